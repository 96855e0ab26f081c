/*
 * Posts only the stored user token to MineApi's mineCollection endpoint and asks HTTPCaller for a
 * single CompilationList object rather than a list, so a plain class literal is enough as the
 * response type.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.CompilationList

class CompilationListRequest {
    fun fetchCompilationList(callback: RequestDataCallback<CompilationList>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        }
        HTTPCaller.getInstance().post(CompilationList::class.java,
            MineApi.instance.mineCollection(), postParams, callback)
    }
}
