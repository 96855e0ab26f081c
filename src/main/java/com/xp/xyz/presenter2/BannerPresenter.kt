/*
 * Fetches the post-bar categories for a PostBarTypeSelectView on each loadPostBarTypes call. A
 * code-0 reply delivers the list to showPostBarTypes. Any other code, or a transport failure,
 * sends a message to showError.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.PostBarCategoryRequest
import com.xp.xyz.compilation.view.PostBarTypeSelectView
import com.xp.xyz.entity.forum.PostBarType

class BannerPresenter : BasePresenterImpl<PostBarTypeSelectView>(), BasePresenter {


    /**
     * Created with the presenter and reused by every load.
     */
    private val model = PostBarCategoryRequest()

    fun loadPostBarTypes() {

        model.fetchPostBarCategories(object : RequestDataCallback<List<PostBarType>>() {
            override fun onSuccess(response: HttpResult<List<PostBarType>>?) {
                // If the view is null when the reply arrives, nothing is shown. A null response
                // still throws on the !! below.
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

            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

        })

    }

}
