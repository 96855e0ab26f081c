/*
 * Sends a password change through PasswordApi and reports the outcome to a SubmitView. The three
 * strings go to the model unchanged along with a callback. Code 0 calls onSubmit, and any other
 * code or a failed request goes to showError. A reply that arrives while mView is null is dropped.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.network.request.PasswordApi
import com.xp.xyz.mvp.view.SubmitView

class AccountBindPresenter : BasePresenterImpl<SubmitView>(), BasePresenter {
    private val model: PasswordApi = PasswordApi()

    fun changePassword(oldPass: String?, newPass: String?, confirmPass: String?){
        model.changePassword(oldPass, newPass, confirmPass, object : RequestDataCallback<String>(){
            override fun onSuccess(result: HttpResult<String>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        onSubmit()
                    } else {
                        showError(result.msg)
                    }
                }
            }

            // The failure code is not passed on; only errorMessage reaches the view.
            override fun onFailed(code : Int, errorMessage: String) {
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }
}
