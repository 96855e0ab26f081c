/*
 * Builds the login, phone-code, password, WeChat-binding and logout addresses. Server paths go
 * through BaseUrls, using the token form for actions on the signed-in account. The two WeChat
 * OAuth addresses are fixed absolute URLs that only fill in their arguments, so they bypass both
 * the base and the server switch.
 */
package com.xp.xyz.api

import java.io.File

object UserApi {

    // Callers also reach these URLs through instance, which stands for this object.
    val instance: UserApi get() = this

    @JvmStatic
    fun bindWechat(): String {
        return BaseUrls.buildUrlWithToken("/userinfo/bindWechat")
    }

    @JvmStatic
    fun authorizePhone(): String {
        return BaseUrls.buildUrl("/api/phone/authorize")
    }

    @JvmStatic
    fun wechatAccessTokenUrl(code: String?): String {
        // String.format renders a null code as the text "null" in the query.
        return String.format(
            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=%s&grant_type=authorization_code",
            code
        )
    }

    @JvmStatic
    fun wechatUserInfoUrl(accessToken: String?, openId: String?): String {
        return String.format(
            "https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s",
            accessToken,
            openId
        )
    }

    fun bindPhoneUrl(token: String): String {
        // Unlike the token form, here the caller supplies the token and a separator is always
        // added: token t gives base + "/userinfo/bindPhone/t.html".
        return BaseUrls.buildUrl("/userinfo/bindPhone") + File.separator + token + ".html"
    }

    fun phoneCodeLogin(): String {
        return BaseUrls.buildUrl("/api/phone/phoneCodeLogin")
    }

    fun phoneFingerprint(): String {
        return BaseUrls.buildUrl("/api/phone/phoneFingerprint")
    }

    fun forgetCode(): String {
        return BaseUrls.buildUrl("/api/phone/forgetCode")
    }

    fun getCode(): String {
        return BaseUrls.buildUrl("/api/phone/getCode")
    }

    fun isBindWechat(): String {
        return BaseUrls.buildUrlWithToken("/userinfo/isBindWechat")
    }

    fun keyLogin(): String {
        return BaseUrls.buildUrl("/api/phone/keylogin")
    }

    fun logoutUrl(): String {
        // The trailing slash prevents a doubled separator; with no stored token, the plain address
        // ending in the slash is returned.
        return BaseUrls.buildUrlWithToken("/loginout/loginout/")
    }

    fun updatePassword(): String {
        return BaseUrls.buildUrlWithToken("/userinfo/updatepwd")
    }

    fun phonePwdLogin(): String {
        return BaseUrls.buildUrl("/api/phone/phonePwdLogin")
    }

    fun addPassword(): String {
        // This account path carries an /api prefix, while the other userinfo paths here do not.
        return BaseUrls.buildUrlWithToken("/api/userinfo/addpwd")
    }

    fun untieWechat(): String {
        return BaseUrls.buildUrlWithToken("/userinfo/untieWechat")
    }

    fun userAgreement(): String {
        return BaseUrls.buildUrl("/user_agreement.html")
    }

}
