/*
 * Builds the form for placing a goods order and posts it through the shared HTTPCaller to the
 * OrderApi order endpoint. The response is parsed as a String and handed to the caller's callback.
 */
package com.xp.xyz.network.request

import android.text.TextUtils
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.OrderApi
import com.xp.xyz.database.DataBaseUtil
import java.util.ArrayList

class ProductOrderRequest {

    /**
     * 提交订单
     */
    fun submitOrder(id: Int, num: Int, phone: String?, addressId: Int, callback: RequestDataCallback<String>) {
        val params = ArrayList<NameValuePair>()
        params.add(NameValuePair("id", id.toString()))
        params.add(NameValuePair("num", num.toString()))
        params.add(NameValuePair("address_id", addressId.toString()))
        // Phone is optional. TextUtils.isEmpty is true for both null and an empty string, so in
        // either case the phone field is left out of the form.
        if (!TextUtils.isEmpty(phone))
            params.add(NameValuePair("phone", phone))
        params.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(String::class.java, OrderApi.getGoodsOrder(), params, callback)
    }

}
