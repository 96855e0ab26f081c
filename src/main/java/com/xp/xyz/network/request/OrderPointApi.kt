package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.OrderPointDetail

class OrderPointApi {

    /** The detail of one points-mall order of the user. */
    fun getOrderPointDetail(orderId: Int, callback: RequestDataCallback<OrderPointDetail>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("id", orderId.toString()))
        HTTPCaller.getInstance().post(OrderPointDetail::class.java, MineApi.getOrderDetail(), param, callback)
    }
}
