/*
 * Posts the stored user token to MineApi's listTranslations endpoint and gives HTTPCaller a
 * response type of List of ArtificialTranslateOrder. The class keeps no state, so the token is
 * read again on every call.
 */
package com.xp.xyz.api.request

import com.google.gson.reflect.TypeToken
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.ArtificialTranslateOrder

class ArtificialTranslateOrderRequest {
    fun fetchArtificialTranslateOrders(callback: RequestDataCallback<List<ArtificialTranslateOrder>>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        }
        // An anonymous Gson TypeToken subclass keeps the List element type, which a plain class
        // literal would erase.
        HTTPCaller.getInstance().post(object: TypeToken<List<ArtificialTranslateOrder>>() {}.type,
            MineApi.instance.listTranslations(), postParams, callback)
    }
}
