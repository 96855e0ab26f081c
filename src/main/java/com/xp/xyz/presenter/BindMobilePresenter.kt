/*
 * Drives the mobile-binding screen. Each method forwards to AccountRequest and routes the response
 * back to the UserInfoView. Transport failures and any response code other than 0 end as a text
 * for the view, while code 0 delivers the result. While mView is null, every response is dropped.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.httprequest.BindMobile
import com.xp.xyz.entity.login.UserInfo
import com.xp.xyz.mvp.view.UserInfoView
import com.xp.xyz.network.request.AccountRequest

/**
 * @desc 绑定手机号
 */
class BindMobilePresenter : BasePresenterImpl<UserInfoView>(), BasePresenter {

    /**
     * One AccountRequest per presenter, shared by both calls.
     */
    private val repository = AccountRequest()

    /**
     * On code 0 the returned UserInfo goes to showUserInfo, and data is expected to be non-null in
     * that case.
     */
    fun bindMobile(bindMobile: BindMobile) {
        repository.bindMobile(bindMobile, object : RequestDataCallback<UserInfo>() {
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showMessage(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<UserInfo>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showUserInfo(result.data!!)
                    } else {
                        mView!!.showMessage(result.msg)
                    }
                }
            }
        })
    }

    /**
     * Requests an SMS code for type, prefix and phone. Code 0 only dismisses the loading indicator,
     * and the returned list is never read.
     */
    fun sendSmsCode(type: Int, prefix: Long, phone: String?) {
        repository.sendSmsCode(type, prefix, phone, object : RequestDataCallback<List<*>>() {
            // SMS errors use showWarning, while bindMobile reports its errors through showMessage.
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showWarning(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<List<*>>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showSmsCodeResult()
                    } else {
                        mView!!.showWarning(result.msg)
                    }
                }
            }
        })
    }
}
