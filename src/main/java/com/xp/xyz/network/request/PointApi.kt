/*
 * Fetches one page of the points usage record by posting the page number and the stored token to
 * MineApi.listIntegral, with the reply parsed as a PointDetail.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.PointDetail

class PointApi {

    /**
     * 消耗积分记录页
     */
    fun getPointDetails(page: Int, callback: RequestDataCallback<PointDetail>?) {
        val pairs = java.util.ArrayList<NameValuePair>()
        // The page number is sent as text, so page 2 goes out as "2".
        pairs.add(NameValuePair("page", "$page"))
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(PointDetail::class.java, MineApi.listIntegral(), pairs, callback)
    }
}
