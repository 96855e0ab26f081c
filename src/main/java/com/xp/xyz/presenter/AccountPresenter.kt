/*
 * Sends a comment with an id through CommentRequest and reports the outcome to a StateView2:
 * showCommentResult on code 0, and showError with the server message otherwise.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.mvp.view.StateView2
import com.xp.xyz.network.request.CommentRequest

class AccountPresenter : BasePresenterImpl<StateView2>(), BasePresenter {

    private val model = CommentRequest()

    fun submitComment(id: Int, content: String?) {
        // id and content go to submitComment in that order. showCommentResult runs only when the
        // response code is 0.
        model.submitComment(id, content, object : RequestDataCallback<String>() {
            override fun onSuccess(result: HttpResult<String>?) {
                // When mView is null, the response is dropped and no view method runs.
                mView?.apply {
                    if (result!!.code == 0) {
                        showCommentResult()
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                // A transport failure also ends in showError, but its code is not passed on.
                mView?.showError(errorMessage)
            }
        })
    }
}
