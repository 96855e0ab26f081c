/*
 * Logs out by posting an empty body to UserApi.logoutUrl, sending no token or parameters, and
 * reads the reply as a raw list.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.UserApi

class MiscApi {
    /**
     * 以空请求体提交
     */
    fun logout(callback: RequestDataCallback<MutableList<*>>?) {
        HTTPCaller.getInstance().post(MutableList::class.java, UserApi.logoutUrl(), "", callback)
    }

}
