/*
 * Submits an order through ProductOrderRequest and reports the outcome to a NoticeView. The model
 * is built with the presenter, and submitOrder hands it a RequestDataCallback whose branches
 * decide what the view sees; nothing is stored between calls.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.mvp.view.NoticeView
import com.xp.xyz.network.request.ProductOrderRequest

class AnswerSubmitPresenter : BasePresenterImpl<NoticeView>(),
    BasePresenter{

    private val model = ProductOrderRequest()

    /**
     * Sent through submitOrder, and phone may be null. Success only hides loading. Both failure
     * kinds go to showMessage, not to an error display.
     */
    fun submitOrder(id: Int, num: Int, phone: String?, addressId: Int) {
        model.submitOrder(id,num,phone,addressId, object : RequestDataCallback<String>(){

            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showMessage(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<String>?) {
                if (null != mView){
                    // Only code 0 counts as success and leads to showOrderResult, which gets
                    // nothing from the reply. When mView is null at reply time, the outcome is
                    // dropped.
                    if (result!!.code == 0){
                        mView!!.showOrderResult()
                    }else {
                        mView!!.showMessage(result.msg)
                    }
                }
            }
        })
    }


}
