/*
 * Loads one page of collected topics by posting the page number and the stored token to
 * BankApi.getBank, parsing the reply as a list of ServiceCollectTopic.
 */
package com.xp.xyz.network.request

import com.google.gson.reflect.TypeToken
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.BankApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.ServiceCollectTopic

class CollectTopicRequest {

    /**
     * page is sent as decimal text exactly as given, with no range check here.
     */
    fun loadCollectTopics(page: Int, callback: RequestDataCallback<MutableList<ServiceCollectTopic>>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("page", page.toString()))
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(CollectTopicTypeToken().type, BankApi.getBank(), param, callback)
    }

    /**
     * Captures List<ServiceCollectTopic> at runtime for the parser, since a class literal cannot
     * carry the element type.
     */
    internal class CollectTopicTypeToken : TypeToken<List<ServiceCollectTopic>>()
}
