/*
 * Submits feedback content with a phone value through FeedbackApi and reports the outcome to an
 * InputView. Transport failures and nonzero codes appear through showMessage, and code 0 triggers
 * showFeedbackResult. mView is checked before a successful reply is handled, so a detached view
 * receives nothing.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.mvp.view.InputView
import com.xp.xyz.network.request.FeedbackApi

/**
 * 反馈提交 Presenter
 */
class ListPresenter : BasePresenterImpl<InputView>(), BasePresenter {

    private val model = FeedbackApi()

    /** 提交反馈 */
    fun submitFeedback(phone: String?, content: String?) {
        // Phone and content are both nullable and are passed on as given; this method does not
        // check them.
        model.submitFeedback(phone, content, object : RequestDataCallback<List<*>>() {
            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showMessage(errorMessage)
            }

            override fun onSuccess(result: HttpResult<List<*>>?) {
                if (mView == null) return
                if (result!!.code == 0) {
                    // Code 0 only triggers showFeedbackResult; the returned list is not passed to the
                    // view.
                    mView!!.showFeedbackResult()
                } else {
                    mView!!.showMessage(result.msg)
                }
            }
        })
    }
}
