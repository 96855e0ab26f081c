/*
 * Loads an OrderPointDetail for an order id through OrderPointApi and passes it to an
 * OrderPointDetailView. The one request's callback decides the outcome: code 0 shows the detail,
 * and anything else shows an error.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.OrderPointDetail
import com.xp.xyz.mvp.view.OrderPointDetailView
import com.xp.xyz.network.request.OrderPointApi

class OrderPointDetailPresenter : BasePresenterImpl<OrderPointDetailView>(),
    BasePresenter{

    private val model = OrderPointApi()

    fun loadOrderPointDetail(orderId: Int) {
        model.getOrderPointDetail(orderId, object : RequestDataCallback<OrderPointDetail>() {

            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<OrderPointDetail>?) {
                if (null != mView) {
                    // A reply with, say, code 1 shows its msg through showError, the same method
                    // the onFailed path uses.
                    if (result!!.code == 0) {
                        mView!!.showOrderPointDetail(result.data!!)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }

}
