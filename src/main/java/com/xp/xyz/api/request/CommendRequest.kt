/*
 * Posts a token and a numeric id to the ClassApi class-problem endpoint and has the reply parsed
 * into a CommendList for the callback.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.ClassApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CommendList

class CommendRequest {
    fun fetchCommends(id: Int, callback: RequestDataCallback<CommendList>?) {
        val params: MutableList<NameValuePair> = ArrayList()
        params.add(
            NameValuePair(
                "token",
                DataBaseUtil.loadUserTokenOrZero()
            )
        )
        // The Int id is sent as its decimal string, so 42 goes out as "42".
        params.add(NameValuePair("id", id.toString()))
        HTTPCaller.getInstance().post(
            CommendList::class.java,
            ClassApi.getClassProblem(), params, callback
        )
    }
}
