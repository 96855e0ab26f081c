/*
 * Offers two login routes, and both post to a UserApi endpoint and deliver a UserInfo through the
 * callback. Fingerprint login sends the phone and the device code as form pairs. Key login sends
 * the string form of a KeyLogin object as the request body.
 */
package com.xp.xyz.network.request

import com.xp.lib.baseutil.AndroidUtil
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.UserApi
import com.xp.xyz.entity.httprequest.KeyLogin
import com.xp.xyz.entity.login.UserInfo

class LoginApi {

    /**
     * 指纹登录
     */
    fun loginWithFingerprint(prefix: String?, phone: String?, callback: RequestDataCallback<UserInfo>?) {
        val pairs = java.util.ArrayList<NameValuePair>()
        pairs.add(NameValuePair("phone", phone))
        // The device code is sent with the phone so the login is tied to this device.
        pairs.add(NameValuePair("device", AndroidUtil.getUniqueIdentificationCode()))
        HTTPCaller.getInstance().post(UserInfo::class.java, UserApi.phoneFingerprint(), pairs, callback)
    }

    /**
     * 使用验证码登陆
     */
    fun loginWithKey(phone: String?, key: String?, callback: RequestDataCallback<UserInfo>?) {
        // KeyLogin takes the key first and the phone second, the reverse of this method's
        // parameter order.
        val keyLogin = KeyLogin(key, phone)
        HTTPCaller.getInstance().post(UserInfo::class.java, UserApi.keyLogin(), keyLogin.toString(), callback)
    }

}
