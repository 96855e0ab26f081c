package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.WebUrls
import com.xp.xyz.entity.common.Translate

/**
 * Machine translation through the external translate service. Its reply is not the app's
 * envelope, so the whole body becomes the Translate and the code is the HTTP status.
 */
class TranslateApi2 {

    fun translate(content: String, from: String?, to: String?, callback: RequestDataCallback<Translate>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("q", content))
        param.add(NameValuePair("from", from))
        param.add(NameValuePair("to", to))
        HTTPCaller.getInstance().post(Translate::class.java, WebUrls.getTranslateUrl(), param, callback)
    }
}
