package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.GoodsApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.order.OrderCourseDetail

class OrderCourseApi {

    /** The detail of one course order of the user. */
    fun getOrderCourseDetail(orderId: Int, callback: RequestDataCallback<OrderCourseDetail>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("id", orderId.toString()))
        HTTPCaller.getInstance().post(OrderCourseDetail::class.java, GoodsApi.getOrderDetails(), param, callback)
    }
}
