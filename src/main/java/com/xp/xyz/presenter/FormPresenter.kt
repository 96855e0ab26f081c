/*
 * Submits a new password and its confirmation through PasswordRequest and tells the StatusView
 * whether the password was set.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.mvp.view.StatusView
import com.xp.xyz.network.request.PasswordRequest

/**
 * @desc 设置密码
 */
class FormPresenter : BasePresenterImpl<StatusView>(), BasePresenter {

    private val repository = PasswordRequest()

    /**
     * flowType is never sent to the server; it is only passed to showPasswordSetResult after a code-0 result.
     */
    fun submitForm(flowType: Int, newPass: String?, confirmPass: String?) {
        // The two values are not compared here. Both nullable strings go to the request as given.
        repository.setPassword(newPass, confirmPass, object : RequestDataCallback<String>() {
            override fun onFailed(code: Int, errorMessage: String) {
                // Transport failures and non-zero codes both surface as a plain message through
                // showMessage.
                if (mView != null) {
                    mView!!.showMessage(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<String>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showPasswordSetResult(flowType)
                    } else {
                        mView!!.showMessage(result.msg)
                    }
                }
            }
        })
    }

}
