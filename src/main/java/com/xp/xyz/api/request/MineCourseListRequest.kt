/*
 * Posts the stored token and a page number to MineApi's mineClass endpoint to get one page of the
 * user's courses as a MineCourseList object. The page is sent as its decimal string with no range
 * check.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.MineCourseList

class MineCourseListRequest {
    fun fetchCourseList(page: Int, callback: RequestDataCallback<MineCourseList>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
            add(NameValuePair("page", page.toString()))
        }
        HTTPCaller.getInstance().post(MineCourseList::class.java, MineApi.instance.mineClass(), postParams, callback)
    }
}
