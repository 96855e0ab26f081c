/*
 * Submits an exchange for an id, with a quantity and a phone number, through ExchangeRequest, then
 * tells a SimpleActionView to finish on code 0 or to show a message.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.mvp.view.SimpleActionView
import com.xp.xyz.network.request.ExchangeRequest

class FeedbackPresenter : BasePresenterImpl<SimpleActionView>(), BasePresenter {

    private val model = ExchangeRequest()

    fun submitExchange(id: Int, num: Int, phone: String?) {
        model.submitExchange(id, num, phone, object : RequestDataCallback<String>() {
            override fun onSuccess(result: HttpResult<String>?) {
                mView?.apply {
                    // Code 0 is the only success case, and there result.msg is not read.
                    if (result!!.code == 0) {
                        onFinish()
                    } else {
                        showMessage(result.msg)
                    }
                }
            }

            // The failure code is dropped, so the view sees only a message, just as it does for a
            // non-zero result.
            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showMessage(errorMessage)
            }
        })
    }
}
