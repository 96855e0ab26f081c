/*
 * Sends like, unlike and reply requests for a post through one TieRequest and reports each outcome
 * to an ActionStateView. Each method takes the same path: code 0 calls a result method that
 * carries no data, while a non-zero code or a failed request goes to showError with the server or
 * error message. The presenter holds no state of its own besides the request object.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.mvp.view.ActionStateView
import com.xp.xyz.network.request.TieRequest

class NoticePresenter : BasePresenterImpl<ActionStateView>(), BasePresenter {

    /**
     * All three methods share this object, and each call passes its own new callback, so one
     * request's result is never delivered to another request's handler.
     */
    private val model = TieRequest()

    fun unlikePost(id: Int) {
        // On code 0 showUnlikeResult is called. The returned list is not passed to the view.
        model.unlikeTie(id, object : RequestDataCallback<List<*>>() {
            override fun onSuccess(result: HttpResult<List<*>>?) {
                mView?.apply {
                    // A null mView skips the whole block, so a response that arrives with no view
                    // attached does nothing.
                    if (result!!.code == 0) {
                        showUnlikeResult()
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                // The error code is dropped, and only the message reaches the view.
                mView?.showError(errorMessage)
            }
        })
    }

    fun likePost(id: Int) {
        // On code 0 this calls showLikeResult rather than showUnlikeResult.
        model.likeTie(id, object : RequestDataCallback<List<*>>() {
            override fun onSuccess(result: HttpResult<List<*>>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showLikeResult()
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }

    /**
     * 提交回复
     */
    fun submitComment(id: Int, content: String?) {
        // id and content go to postTieReply in that order. showCommentResult runs only on code 0.
        model.postTieReply(id, content, object : RequestDataCallback<String>() {
            override fun onSuccess(result: HttpResult<String>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showCommentResult()
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                // This works like the other failure handlers, written with apply instead of a
                // single safe call.
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }
}
