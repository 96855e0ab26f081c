/*
 * Sets a password by posting a SetPassword built from both values as its toString text, rather
 * than as a name-value list, with a String reply and no token parameter added.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.UserApi
import com.xp.xyz.entity.httprequest.SetPassword

class PasswordRequest {
    fun setPassword(password: String?, repassword: String?, callback: RequestDataCallback<String>) {
        HTTPCaller.getInstance().post(String::class.java, UserApi.instance.addPassword(), SetPassword(password, repassword).toString(), callback)
    }
}
