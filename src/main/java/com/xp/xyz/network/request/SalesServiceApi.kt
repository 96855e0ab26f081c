/*
 * Fetches one page of sales services by GET from HomeApi.customerUrl, asking for 20 items per page
 * and sending no token.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.HomeApi
import com.xp.xyz.entity.home.SalesServiceList

class SalesServiceApi {
    /**
     * 获取销售服务,简单分页
     */
    fun getSalesServicePage(page: Int, callback: RequestDataCallback<SalesServiceList>?) {
        val pairs = java.util.ArrayList<NameValuePair>()
        pairs.add(NameValuePair("page", "$page"))
        // MineCourseApi.getSalesServices calls this same endpoint with a size of 100.
        pairs.add(NameValuePair("size",  "20"))
        HTTPCaller.getInstance().get(SalesServiceList::class.java, HomeApi.customerUrl(), pairs, callback)
    }
}
