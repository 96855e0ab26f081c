/*
 * Fetches the question set counts for the topic home screen by posting the token to BankApi's
 * countQuestionset.
 */
package com.xp.xyz.api.request

import android.text.TextUtils
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.BankApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.TopicHomeData

class TopicHomeRequest {
    fun fetchTopicHome(callback: RequestDataCallback<TopicHomeData>?) {
        val postParams = mutableListOf<NameValuePair>()
        // This reads the token with loadUserToken rather than loadUserTokenOrZero. When the token
        // is null or zero-length, no request is sent and the callback is never invoked.
        val token = DataBaseUtil.loadUserToken()
        if (!TextUtils.isEmpty(token)) {
            postParams.add(NameValuePair("token", token))
            HTTPCaller.getInstance().post(TopicHomeData::class.java, BankApi.instance.countQuestionset(), postParams, callback)
        }
    }
}
