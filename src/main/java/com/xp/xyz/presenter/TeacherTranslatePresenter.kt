/*
 * Submits a teacher translation request through TranslateApi and tells the attached RetryView how
 * it went. A zero reply code calls showSubmitResult; a transport failure or any other code calls
 * showError with the message, and nothing happens when no view is attached.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.AddTeacherTranslate
import com.xp.xyz.network.request.TranslateApi
import com.xp.xyz.mvp.view.RetryView

class TeacherTranslatePresenter: BasePresenterImpl<RetryView>(), BasePresenter {

    private val model = TranslateApi()
    private val currentView: RetryView?
        get() = mView

    /**
     * On success the view gets showSubmitResult with no data, and the String payload is not read.
     */
    fun submitTranslate(translate: AddTeacherTranslate) {
        // The translate object is passed straight to the API, with no checks on its fields in this
        // presenter.
        model.submitTeacherTranslate(translate, object : RequestDataCallback<String>() {
            override fun onFailed(errorCode: Int, errorMessage: String) {
                currentView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<String>?) {
                if (currentView != null) {
                    if (result!!.code == 0)
                        currentView!!.showSubmitResult()
                    else
                        currentView!!.showError(result.msg)
                }
            }
        })
    }
}
