/*
 * Performs a phone-and-password login through LoginRequest and passes either the resulting
 * UserInfo or a message to the UserProfileView. Both outcomes are logged under the tag
 * doPasswordLogin.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseutil.Logs
import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.login.UserInfo
import com.xp.xyz.mvp.view.UserProfileView
import com.xp.xyz.network.request.LoginRequest

/**
 * @desc 执行登录操作的类
 */
class PasswordLoginPresenter : BasePresenterImpl<UserProfileView>(), BasePresenter {

    private val repository = LoginRequest()

    fun passwordLogin(prefix: String?, phone: String?, password: String?) {
        repository.loginByPhone(prefix, phone, password, object : RequestDataCallback<UserInfo>() {
            // code here is the failure code, which the log line shows.
            override fun onFailed(code: Int, errorMessage: String) {
                Logs.i("doPasswordLogin", "$code , $errorMessage")
                if (mView != null) {
                    mView!!.showMessage(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<UserInfo>?) {
                // The result is logged before the mView check, so it is logged even when no view
                // is attached.
                Logs.i("doPasswordLogin", result.toString())
                if (mView != null) {
                    // Success here is decided by a non-null data field, not by code 0. A response
                    // with code 0 but no data shows msg instead.
                    if (result!!.data != null) {
                        mView!!.showUserProfile(result.data!!)
                    } else {
                        mView!!.showMessage(result.msg)
                    }
                }
            }
        })
    }
}
