/*
 * Fetches the topic home data for a TopicHomeView. Code 0 hands the TopicHomeData to
 * showTopicHome, and any other code or a transport failure goes to showError.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.learn.TopicHomeData
import com.xp.xyz.api.request.TopicHomeRequest
import com.xp.xyz.compilation.view.TopicHomeView

class TopicHomePresenter : BasePresenterImpl<TopicHomeView>(), BasePresenter {
    /**
     * One request object per presenter, reused on each load.
     */
    private val model = TopicHomeRequest()


    fun loadTopicHome() {

        model.fetchTopicHome(object : RequestDataCallback<TopicHomeData>() {
            override fun onSuccess(response: HttpResult<TopicHomeData>?) {
                // Nothing is shown if the view is null when the reply arrives. A null response, or
                // null data on code 0, throws.
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            mView!!.showTopicHome(response.data!!)
                        }
                        else -> {
                            mView!!.showError(response.msg)
                        }
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

        })

    }

}
