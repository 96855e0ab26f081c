/*
 * Starts payments through PayApi and reports each outcome to the attached PayView. One request
 * creates a translation payment from text, a target id and a pay type; the other picks one of two
 * order endpoints by pay type, each with its own result type. Every callback keeps the same rule:
 * a transport failure or a nonzero reply code goes to showError with the message, a zero code
 * hands the typed payload to the view, and replies are dropped when no view is attached.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.course.WechatPayData
import com.xp.xyz.entity.mine.FastTranslatePay
import com.xp.xyz.network.request.PayApi
import com.xp.xyz.mvp.view.PayView

class PayPresenter : BasePresenterImpl<PayView>(), BasePresenter {
    private val model = PayApi()
    private val currentView: PayView?
        get() = mView

    fun requestFastPay(text: String?, targetId: Int,
            payType: Int) {
        // The pay type is forwarded unchanged, with no branching on its value in this method.
        model.fastTranslate(text, targetId, payType,
            object: RequestDataCallback<FastTranslatePay>() {
                override fun onFailed(errorCode: Int, errorMessage: String) {
                    currentView?.showError(errorMessage)
                }

                override fun onSuccess(result: HttpResult<FastTranslatePay>?) {
                    if (currentView != null) {
                        if (result!!.code == 0)
                            currentView!!.showTranslatePay(result.data!!)
                        else
                            currentView!!.showError(result.msg)
                    }
                }
            })
    }

    // payType 1 returns a string payload, payType 2 returns WeChat pay data; other values do nothing
    fun requestPayment(orderId: Int, payType: Int) {
        // The same payType both selects the endpoint and is sent to it, so payOrder always
        // receives 1 and payOrderWechat always receives 2.
        when (payType) {
            1 -> model.payOrder(orderId, payType,
                object : RequestDataCallback<String>() {
                    override fun onFailed(errorCode: Int, errorMessage: String) {
                        currentView?.showError(errorMessage)
                    }

                    override fun onSuccess(result: HttpResult<String>?) {
                        if (currentView != null) {
                            if (result!!.code == 0)
                                // The String payload is shown to the user through showMessage
                                // rather than treated as an error.
                                currentView!!.showMessage(result.data!!)
                            else
                                currentView!!.showError(result.msg)
                        }
                    }
                })
            2 -> model.payOrderWechat(orderId, payType,
                object : RequestDataCallback<WechatPayData>() {
                    override fun onFailed(errorCode: Int, errorMessage: String) {
                        currentView?.showError(errorMessage)
                    }

                    override fun onSuccess(result: HttpResult<WechatPayData>?) {
                        if (currentView != null) {
                            if (result!!.code == 0)
                                // The WeChat pay data is handed over as returned; this presenter
                                // does not start the payment itself.
                                currentView!!.showWechatPay(result.data!!)
                            else
                                currentView!!.showError(result.msg)
                        }
                    }
                })
        }
    }
}
