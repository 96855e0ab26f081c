/*
 * Posts the stored user token to the GoodsApi address endpoint and hands the parsed list of
 * ReceiptData to the callback.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.GoodsApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.order.ReceiptData
import java.util.ArrayList

/**
 * 获取收货信息列表
 */
class ReceiptListRequest {

    fun loadReceipts(callback: RequestDataCallback<List<ReceiptData>>?) {
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        // A TypeToken subclass is passed instead of a class, so the generic List<ReceiptData>
        // element type survives erasure for parsing.
        HTTPCaller.getInstance().post(ReceiptListTypeToken().type, GoodsApi.getAddress(), params, callback)
    }
}
