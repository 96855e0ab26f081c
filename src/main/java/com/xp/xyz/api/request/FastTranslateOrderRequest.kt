/*
 * Requests one page of fast translation orders by posting the page number and the stored token to
 * MineApi's listFastTranslations endpoint. The reply is typed as a List of FastTranslateOrderData
 * through a Gson TypeToken.
 */
package com.xp.xyz.api.request

import com.google.gson.reflect.TypeToken
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.FastTranslateOrderData

class FastTranslateOrderRequest {
    fun fetchFastTranslateOrders(page: Int, callback: RequestDataCallback<List<FastTranslateOrderData>>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            // The page is sent as its decimal string, so page 3 goes out as "3". No lower bound is
            // checked, so 0 or negative pages are sent as given.
            add(NameValuePair("page", page.toString()))
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        }
        HTTPCaller.getInstance().post(object: TypeToken<List<FastTranslateOrderData>>() {}.type,
            MineApi.instance.listFastTranslations(), postParams, callback)
    }
}
