/*
 * Places an exchange order by posting the item id, the quantity, an optional phone and the stored
 * token to OrderApi.getGoodsOrder, with a String reply.
 */
package com.xp.xyz.network.request

import android.text.TextUtils
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.OrderApi
import com.xp.xyz.database.DataBaseUtil

class ExchangeRequest {
    fun submitExchange(id: Int, num: Int, phone: String?, callback: RequestDataCallback<String>) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("id", id.toString()))
        param.add(NameValuePair("num", num.toString()))
        // TextUtils.isEmpty is true for both null and "", so phone is included only when it has at
        // least one character; for example, a phone of "" sends just id, num and token.
        if (!TextUtils.isEmpty(phone)) {
            param.add(NameValuePair("phone", phone))
        }
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(String::class.java, OrderApi.getGoodsOrder(), param, callback)
    }
}
