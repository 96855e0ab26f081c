/*
 * Posts a class id and a token to the ClassApi collection-list endpoint and has the reply parsed
 * into a CompilationList for the callback.
 */
package com.xp.xyz.api.request

import android.text.TextUtils
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.ClassApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CompilationList

class CompilationRequest {
    fun fetchCompilations(classId: String, callback: RequestDataCallback<CompilationList>?) {
        val params: MutableList<NameValuePair> = ArrayList()
        params.add(NameValuePair("classId", classId))
        val token = DataBaseUtil.loadUserToken()
        // TextUtils.isEmpty treats null and "" alike, so a missing stored token still produces a
        // token field, sent with an empty value.
        if (!TextUtils.isEmpty(token)) {
            params.add(NameValuePair("token", token))
        } else {
            params.add(NameValuePair("token", ""))
        }
        HTTPCaller.getInstance().post(
            CompilationList::class.java,
            ClassApi.getCollectionList(), params, callback
        )
    }
}
