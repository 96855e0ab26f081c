/*
 * Loads the list of news types for a PostBarTypeView through ForumPostBarTypeRequest, and delivers
 * each loadTabs result only while the view is set.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.ForumPostBarTypeRequest
import com.xp.xyz.compilation.view.PostBarTypeView
import com.xp.xyz.entity.forum.PostBarType

class TabPresenter :  BasePresenterImpl<PostBarTypeView>(), BasePresenter {

    /**
     * Created with the presenter; each loadTabs call reuses it.
     */
    private val model = ForumPostBarTypeRequest()

    /**
     * Requests the news types (the news tabs). On code 0 the list goes to the view. Any other code, or a
     * transport failure, goes to showError.
     */
    fun loadTabs() {
        model.fetchNewsTypes(object : RequestDataCallback<List<PostBarType>>() {
            override fun onSuccess(response: HttpResult<List<PostBarType>>?) {
                // A reply for a detached view is dropped. A null response, or null data on code 0,
                // throws instead.
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            mView!!.showPostBarTypes(response.data!!)
                        }
                        else -> {
                            mView!!.showError(response.msg)
                        }
                    }
                }
            }

            // The failure code is ignored; only errorMessage is shown.
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

        })
    }

}
