/*
 * Posts the stored token and page number to MineApi's getOrder endpoint and expects one
 * OrderCourseList per page. It has the same shape as MineCourseListRequest; only the endpoint and
 * the response type differ.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.OrderCourseList

class OrderCourseListRequest {
    fun fetchOrderCourseList(page: Int, callback: RequestDataCallback<OrderCourseList>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
            add(NameValuePair("page", page.toString()))
        }
        HTTPCaller.getInstance().post(OrderCourseList::class.java, MineApi.instance.getOrder(), postParams, callback)
    }
}
