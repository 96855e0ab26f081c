/*
 * Logs in with phone and password by posting prefix, phone and password to UserApi's phonePwdLogin
 * URL and parsing the reply as UserInfo.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.UserApi
import com.xp.xyz.entity.login.UserInfo

class LoginRequest {

    /**
     * No token is attached, and null arguments are passed straight into their NameValuePair
     * without checks.
     */
    fun loginByPhone(prefix: String?, phone: String?, password: String?, callback: RequestDataCallback<UserInfo>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("phone", phone))
        param.add(NameValuePair("password", password))
        param.add(NameValuePair("prefix", prefix))
        HTTPCaller.getInstance().post(UserInfo::class.java, UserApi.instance.phonePwdLogin(), param, callback)
    }
}
