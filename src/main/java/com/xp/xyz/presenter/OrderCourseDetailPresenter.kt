/*
 * Loads one OrderCourseDetail for an order id through OrderCourseApi and shows it on an
 * OrderCourseDetailView. loadOrderCourseDetail sends a single request, and its callback passes the
 * data to showOrderCourseDetail when the reply code is 0.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.order.OrderCourseDetail
import com.xp.xyz.mvp.view.OrderCourseDetailView
import com.xp.xyz.network.request.OrderCourseApi

class OrderCourseDetailPresenter : BasePresenterImpl<OrderCourseDetailView>(),
    BasePresenter{

    private val model = OrderCourseApi()

    fun loadOrderCourseDetail(orderId: Int) {
        model.getOrderCourseDetail(orderId,object : RequestDataCallback<OrderCourseDetail>(){

            // Request failures and non-zero reply codes both end in showError. Nothing is shown
            // when mView is null.
            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<OrderCourseDetail>?) {
                if (null != mView){
                    if (result!!.code == 0){
                        mView!!.showOrderCourseDetail(result.data!!)
                    }else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }

}
