/*
 * Loads two paged lists. The user's courses are posted with the stored token to MineApi.mineClass,
 * and the sales services are fetched by GET from HomeApi.customerUrl without a token.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.HomeApi
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.home.SalesServiceList
import com.xp.xyz.entity.mine.MineCourseList

class MineCourseApi {

    /**
     * 我的课程
     *
     * @param page     页码
     * @param callback
     */
    fun getMineCourses(page: Int, callback: RequestDataCallback<MineCourseList>?) {
        val pairs = java.util.ArrayList<NameValuePair>()
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        // The page number goes out as text, so page 3 is sent as "3".
        pairs.add(NameValuePair("page", "$page"))
        HTTPCaller.getInstance().post(MineCourseList::class.java, MineApi.mineClass(), pairs, callback)
    }

    /**
     * 获取销售服务
     */
    fun getSalesServices(page: Int, callback: RequestDataCallback<SalesServiceList>?) {
        val pairs = java.util.ArrayList<NameValuePair>()
        pairs.add(NameValuePair("page", "$page"))
        // A fixed page size of 100 is requested, whereas SalesServiceApi calls the same endpoint
        // with a size of 20.
        pairs.add(NameValuePair("size", "100"))
        HTTPCaller.getInstance().get(SalesServiceList::class.java, HomeApi.customerUrl(), pairs, callback)
    }

}
