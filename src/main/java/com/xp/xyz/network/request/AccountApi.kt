/*
 * Sends the account requests that carry no stored token. Code login and the SMS code request go
 * out as GET query pairs, while password reset posts the string form of a ForgetCode object as the
 * body. Each method only assembles its parameters and hands them, together with a UserApi endpoint
 * and the expected response type, to the shared HTTPCaller instance. The methods return nothing,
 * so the result reaches the caller only through the callback.
 */
package com.xp.xyz.network.request

import com.google.gson.reflect.TypeToken
import com.xp.lib.baseutil.AndroidUtil
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.UserApi
import com.xp.xyz.entity.login.ForgetCode
import com.xp.xyz.entity.login.UserInfo

class AccountApi {
    /**
     * Subclassing TypeToken keeps the generic list type available at runtime, and sendSmsCode
     * passes that type to HTTPCaller to parse its reply.
     */
    class AreaCodeListType : TypeToken<List<*>>()

    /**
     * 验证码登陆
     */
    fun loginWithCode(prefix: Long, phone: String?, code: String?, callback: RequestDataCallback<UserInfo>?) {
        val pairs = java.util.ArrayList<NameValuePair>()
        pairs.add(NameValuePair("code", code))
        pairs.add(NameValuePair("phone", phone))
        /**
         * The numeric prefix is sent as text, so 86 goes out as "86".
         */
        pairs.add(NameValuePair("prefix", prefix.toString() + ""))
        pairs.add(NameValuePair("device", AndroidUtil.getUniqueIdentificationCode()))
        HTTPCaller.getInstance().get(UserInfo::class.java, UserApi.phoneCodeLogin(), pairs, callback)
    }

    /**
     * 发送验证码
     */
    fun sendSmsCode(type: Int, prefix: Long, phone: String?, callback: RequestDataCallback<List<*>>?) {
        val pairs = java.util.ArrayList<NameValuePair>()
        pairs.add(NameValuePair("type", type.toString() + ""))
        pairs.add(NameValuePair("prefix", prefix.toString() + ""))
        pairs.add(NameValuePair("phone", phone))
        val listType = AreaCodeListType().type
        HTTPCaller.getInstance().get(listType, UserApi.getCode(), pairs, callback)
    }

    /**
     * 找回密码
     */
    fun resetPassword(phone: String?, code: String?, password: String?, callback: RequestDataCallback<UserInfo>?) {
        // ForgetCode takes code, password and phone in that order, which differs from this
        // method's parameter order.
        val forgetCode = ForgetCode(code, password, phone)
        HTTPCaller.getInstance().post(UserInfo::class.java, UserApi.forgetCode(), forgetCode.toString(), callback)
    }

}
