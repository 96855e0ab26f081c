/*
 * Loads the points mall home data by posting page, category id and the stored token to
 * OrderApi.getHomeGoods, parsing the reply as a PointsMallHome.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.OrderApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.pointsmall.PointsMallHome

class PointsMallRequest {

    /**
     * cateId goes out under the key cate_id; both numbers are sent as decimal text with no range
     * check.
     */
    fun loadPointsMallHome(page: Int, cateId: Int, callback: RequestDataCallback<PointsMallHome>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("page", page.toString()))
        param.add(NameValuePair("cate_id", cateId.toString()))
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(PointsMallHome::class.java, OrderApi.getHomeGoods(), param, callback)
    }
}
