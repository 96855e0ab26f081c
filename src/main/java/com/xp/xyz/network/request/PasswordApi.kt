package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.UserApi

class PasswordApi {

    /** Changes the password; the token travels in the URL. */
    fun changePassword(oldPass: String?, newPass: String?, confirmPass: String?, callback: RequestDataCallback<String>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("password", oldPass))
        param.add(NameValuePair("new_password", newPass))
        param.add(NameValuePair("repassword", confirmPass))
        HTTPCaller.getInstance().post(String::class.java, UserApi.updatePassword(), param, callback)
    }
}
