/*
 * Fetches logistics details for an order by posting the stored token and the order id to
 * GoodsApi.kdnUrl, then parsing the reply as a LogisticsDetail.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.GoodsApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.order.LogisticsDetail

class OrderApi {
    /**
     * 获取物流信息
     */
    fun getLogisticsDetail(id: Int, callback: RequestDataCallback<LogisticsDetail>?) {
        val pairs = ArrayList<NameValuePair>()
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        pairs.add(NameValuePair("id", id.toString()))
        HTTPCaller.getInstance().post(LogisticsDetail::class.java, GoodsApi.kdnUrl(), pairs, callback)
    }
}
