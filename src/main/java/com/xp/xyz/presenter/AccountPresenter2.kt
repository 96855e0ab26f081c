/*
 * Sends three SMS-code account requests through one AccountApi and routes each reply to the
 * attached UserSettingsView: a code login, a request for a code, and a check of a
 * forgotten-password code. Each call passes an anonymous RequestDataCallback. Transport failures
 * go straight to the view through safe calls. Successful replies are split by their data or code,
 * and each success handler returns early when mView is null, so a reply arriving after the view is
 * detached reaches nothing. Every reply is logged with Logs.i under a tag specific to its method.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseutil.Logs
import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.login.UserInfo
import com.xp.xyz.mvp.view.UserSettingsView
import com.xp.xyz.network.request.AccountApi

/**
 * 账号管理 Presenter - 验证码相关请求
 */
class AccountPresenter2 : BasePresenterImpl<UserSettingsView>(), BasePresenter {

    /**
     * One AccountApi instance is shared by all three requests; the presenter keeps no other state
     * between calls.
     */
    private val model = AccountApi()

    /** 验证码登录 */
    fun codeLogin(countryCode: Long, account: String?, verificationCode: String?) {
        model.loginWithCode(countryCode, account, verificationCode, object : RequestDataCallback<UserInfo>() {
            override fun onFailed(code: Int, errorMessage: String) {
                Logs.i("doCodeLogin", code.toString() + " , " + errorMessage)
                mView?.showFailure(errorMessage)
            }

            override fun onSuccess(result: HttpResult<UserInfo>?) {
                Logs.i("doCodeLogin", result.toString())
                if (mView == null) return
                // The login counts as successful only when data is present, whatever the code
                // field holds; with no data, msg is shown as a failure.
                if (result!!.data != null) {
                    mView!!.showUserSettings(result.data!!)
                } else {
                    mView!!.showFailure(result.msg)
                }
            }
        })
    }

    /** 请求验证码 */
    fun requestCode(type: Int, countryCode: Long, mobile: String?) {
        model.sendSmsCode(type, countryCode, mobile, object : RequestDataCallback<List<*>>() {
            override fun onFailed(code: Int, errorMessage: String) {
                Logs.i("doGetCode", code.toString() + " , " + errorMessage)
                mView?.showMessage(errorMessage)
            }

            override fun onSuccess(result: HttpResult<List<*>>?) {
                Logs.i("doGetCode", result.toString())
                if (mView == null) return
                // The reply is typed as a list but only its code is checked: code 0 just calls
                // showSmsCodeResult, and other codes show msg.
                if (result!!.code == 0) {
                    mView!!.showSmsCodeResult()
                } else {
                    mView!!.showMessage(result.msg)
                }
            }
        })
    }

    /** 验证忘记密码验证码 */
    // Step one of two: the number and its code are checked; the new password is set on the next screen with the token returned.
    fun verifyForgetCode(countryCode: String?, account: String?, verificationCode: String?) {
        // Only account and verificationCode are forwarded, with null in the third position; the
        // countryCode parameter is not read by this method.
        model.resetPassword(account, verificationCode, null, object : RequestDataCallback<UserInfo>() {
            override fun onFailed(code: Int, errorMessage: String) {
                Logs.i("doVerifyForgetCode", code.toString() + " , " + errorMessage)
                // This method reports failures as warnings, whereas codeLogin uses showFailure.
                mView?.showWarning(errorMessage)
            }

            override fun onSuccess(result: HttpResult<UserInfo>?) {
                Logs.i("doVerifyForgetCode", result.toString())
                if (mView == null) return
                // As in codeLogin, data decides the branch: a UserInfo goes to showVerified,
                // otherwise msg is shown as a warning.
                if (result!!.data != null) {
                    mView!!.showVerified(result.data!!)
                } else {
                    mView!!.showWarning(result.msg)
                }
            }
        })
    }
}
