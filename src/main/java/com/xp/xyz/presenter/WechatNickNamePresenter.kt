/*
 * Fetches a WechatNickName for a user id and submits a withdrawal request through one UserApi
 * instance, reporting each outcome to a NickNameView. Both methods work the same way: the request
 * goes to the model with a callback, and code 0 calls a view method. Any other code shows the
 * server msg, a failed request shows its error message, and replies that arrive while mView is
 * null are dropped.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.WechatNickName
import com.xp.xyz.network.request.UserApi
import com.xp.xyz.mvp.view.NickNameView

class WechatNickNamePresenter : BasePresenterImpl<NickNameView>(), BasePresenter {
    private val model: UserApi = UserApi()

    fun loadNickName(userId: Long){
        model.getWechatNickName(userId, object : RequestDataCallback<WechatNickName>(){
            override fun onSuccess(result: HttpResult<WechatNickName>?) {
                mView?.apply {
                    // A non-zero code passes the server message to showError.
                    if (result!!.code == 0) {
                        // A null data on code 0 throws before the view is called.
                        showNickName(result.data!!)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code : Int, errorMessage: String) {
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }

    fun applyWithdraw(amount: Int){
        model.applyWithdraw(amount, object : RequestDataCallback<String>(){
            override fun onSuccess(result: HttpResult<String>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        // The reply body is not read. The view gets the requested amount as text,
                        // so an amount of 150 shows "150".
                        showMessage(amount.toString())
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code : Int, errorMessage: String) {
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }
}
