/*
 * Builds the form parameters for binding a phone number to an account and for requesting an SMS
 * code, then hands each set to the shared HTTPCaller instance along with the type its reply should
 * be parsed into. Neither method adds a stored token; bindMobile instead passes bindMobile.token
 * to UserApi.bindPhoneUrl when building the URL.
 */
package com.xp.xyz.network.request

import com.google.gson.reflect.TypeToken
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.UserApi
import com.xp.xyz.entity.httprequest.BindMobile
import com.xp.xyz.entity.login.UserInfo

class AccountRequest {

    /**
     * Each field is converted with toString, so a field holding null would be sent as the text
     * "null" rather than left out; openid goes out under the key app_openid.
     */
    fun bindMobile(bindMobile: BindMobile, callback: RequestDataCallback<UserInfo>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("uid", bindMobile.uid.toString()))
        param.add(NameValuePair("phone", bindMobile.phone.toString()))
        param.add(NameValuePair("password", bindMobile.password.toString()))
        param.add(NameValuePair("repassword", bindMobile.repassword.toString()))
        param.add(NameValuePair("code", bindMobile.code.toString()))
        param.add(NameValuePair("app_openid", bindMobile.openid.toString()))
        param.add(NameValuePair("prefix", bindMobile.prefix.toString()))
        HTTPCaller.getInstance().post(UserInfo::class.java, UserApi.bindPhoneUrl(bindMobile.token), param, callback)
    }

    /**
     * Uses get rather than post, and the reply is parsed through AnyListTypeToken as a list of
     * unspecified elements.
     */
    fun sendSmsCode(type: Int, prefix: Long, phone: String?, callback: RequestDataCallback<List<*>>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("type", type.toString()))
        param.add(NameValuePair("prefix", prefix.toString()))
        param.add(NameValuePair("phone", phone))
        HTTPCaller.getInstance().get(AnyListTypeToken().type, UserApi.getCode(), param, callback)
    }

    /**
     * Subclassing TypeToken keeps the generic List<*> type at runtime, which a plain class literal
     * would lose to erasure.
     */
    internal class AnyListTypeToken : TypeToken<List<*>>()
}
