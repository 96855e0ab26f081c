/*
 * Fetches one page of points mall orders by posting the stored token and the page to MineApi's
 * getOrderList. The reply is a bare List of OrderPointsMall rather than a wrapper object, so a
 * Gson TypeToken is needed to keep the element type.
 */
package com.xp.xyz.api.request

import com.google.gson.reflect.TypeToken
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.OrderPointsMall

class OrderPointsMallRequest {
    fun fetchOrderPointsMall(page: Int, callback: RequestDataCallback<List<OrderPointsMall>>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
            add(NameValuePair("page", page.toString()))
        }
        HTTPCaller.getInstance().post(object: TypeToken<List<OrderPointsMall>>(){}.type, MineApi.instance.getOrderList(), postParams, callback)
    }
}
