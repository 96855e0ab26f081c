/*
 * Posts coupon type, page and token to the MineApi coupon-list endpoint and has the reply parsed
 * into a CouponList for the callback.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.CouponList

class CouponRequest {
    fun fetchCoupons(type: Int, page: Int, callback: RequestDataCallback<CouponList>?) {
        val params: MutableList<NameValuePair> = ArrayList()
        // Both numbers are sent as decimal strings, so page 3 goes out as "3", and no range check
        // happens here.
        params.add(NameValuePair("type", type.toString()))
        params.add(NameValuePair("page", page.toString()))
        params.add(
            NameValuePair(
                "token",
                DataBaseUtil.loadUserTokenOrZero()
            )
        )
        HTTPCaller.getInstance().post(
            CouponList::class.java,
            MineApi.instance.listCoupons(),
            params,
            callback
        )
    }
}
