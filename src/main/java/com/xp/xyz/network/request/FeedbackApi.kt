/*
 * Posts user feedback, made up of phone, content and token, to MineApi.createFeedback.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import java.lang.reflect.Type

class FeedbackApi {

    /**
     * 提交意见反馈
     *
     * @param phone
     * @param content
     * @param callback
     */
    fun submitFeedback(phone: String?, content: String?, callback: RequestDataCallback<List<*>>?) {
        val pairs = java.util.ArrayList<NameValuePair>()
        pairs.add(NameValuePair("phone", phone))
        pairs.add(NameValuePair("content", content))
        // Unlike most request classes here, this one reads loadUserToken rather than
        // loadUserTokenOrZero.
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserToken()))
        // The response type is the raw List class cast to Type, so no element type is given for
        // parsing.
        HTTPCaller.getInstance().post(List::class.java as Type, MineApi.createFeedback(), pairs, callback)
    }
}
