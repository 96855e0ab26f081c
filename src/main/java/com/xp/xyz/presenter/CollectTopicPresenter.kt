/*
 * Loads one page of the user's collected topics through CollectTopicRequest and reports either the
 * list or an error text to the CollectTopicListView.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.learn.ServiceCollectTopic
import com.xp.xyz.mvp.view.CollectTopicListView
import com.xp.xyz.network.request.CollectTopicRequest

/**
 * @desc 我的收藏Presenter
 */
class CollectTopicPresenter : BasePresenterImpl<CollectTopicListView>(), BasePresenter {

    private val repository = CollectTopicRequest()

    /**
     * page is sent as given. Nothing here checks its range or remembers the last page, so the
     * caller owns the paging state.
     */
    fun loadCollectTopics(page: Int) {
        repository.loadCollectTopics(page, object : RequestDataCallback<MutableList<ServiceCollectTopic>>() {
            // Transport failures and non-zero codes both go to showError, so the view receives
            // only the text.
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<MutableList<ServiceCollectTopic>>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        // The requested page is passed back with the topics so the view knows which
                        // page the list belongs to.
                        mView!!.showCollectTopics(page, result.data!!)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }

}
