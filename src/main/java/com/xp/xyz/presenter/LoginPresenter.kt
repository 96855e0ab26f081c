/*
 * Runs key and fingerprint logins through LoginApi and sends the outcome to a UserAccountView.
 * keyLogin branches on the reply code, while fingerprintLogin branches first on whether data
 * arrived. In both, code -2 goes to showMessage and other failures go to showError. Successful
 * replies are ignored once the view is detached.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseutil.Logs
import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.login.UserInfo
import com.xp.xyz.mvp.view.UserAccountView
import com.xp.xyz.network.request.LoginApi

/**
 * 登录 Presenter
 */
class LoginPresenter : BasePresenterImpl<UserAccountView>(), BasePresenter {

    private val model = LoginApi()

    /** 密钥登录 */
    fun keyLogin(prefix: String?, account: String?) {
        model.loginWithKey(prefix, account, object : RequestDataCallback<UserInfo>() {
            override fun onFailed(code: Int, errorMessage: String) {
                Logs.i("doKeyLogin", code.toString() + "   ,   " + errorMessage)
                mView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<UserInfo>?) {
                Logs.i("doKeyLogin", result.toString())
                // The data is read before the mView check; the result itself is dereferenced with
                // !!.
                val userInfo = result!!.data
                if (mView == null) return
                // For example, code 201 calls showAccount with the same UserInfo that code 0 would
                // send to showUserInfo, code -2 shows msg as a plain message, and any other code,
                // such as 500, goes to showError.
                when (result.code) {
                    0 -> mView!!.showUserInfo(userInfo!!)
                    201 -> mView!!.showAccount(result.data!!)
                    -2 -> mView!!.showMessage(result.msg)
                    else -> mView!!.showError(result.msg)
                }
            }
        })
    }

    /** 指纹登录 */
    fun fingerprintLogin(prefix: String?, account: String?) {
        model.loginWithFingerprint(prefix, account, object : RequestDataCallback<UserInfo>() {
            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<UserInfo>?) {
                val userInfo = result!!.data
                if (mView == null) return
                // Data takes priority over code, so a UserInfo with code -2 still goes to
                // showUserInfo. Only when no data arrives is -2 shown as a message.
                if (userInfo != null) {
                    mView!!.showUserInfo(userInfo)
                } else if (result.code == -2) {
                    mView!!.showMessage(result.msg)
                } else {
                    mView!!.showError(result.msg)
                }
            }
        })
    }
}
