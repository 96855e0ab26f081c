/*
 * Builds parameter lists for two question-bank lookups and posts them through the shared
 * HTTPCaller singleton, which parses the reply and passes it to the caller's callback. Both
 * lookups send an id plus the value from DataBaseUtil.loadUserTokenOrZero(). They differ only in
 * the endpoint and in the TypeToken subclass that tells the parser which element type to build.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.BankApi
import com.xp.xyz.api.QuestionApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.ChapterRefinementTitle
import com.xp.xyz.entity.learn.Topic

class ChapterRequest {
    fun fetchTopics(id: String?, callback: RequestDataCallback<List<Topic?>?>?) {
        val params: MutableList<NameValuePair> = ArrayList()
        params.add(
            NameValuePair(
                "token",
                DataBaseUtil.loadUserTokenOrZero()
            )
        )
        params.add(NameValuePair("id", id))
        // TopicListType().type supplies the generic List<Topic?> type, which a plain class literal
        // cannot carry because generic arguments are erased at runtime.
        HTTPCaller.getInstance().post(
            TopicListType().type,
            QuestionApi.instance.getQuestions(), params, callback
        )
    }

    fun fetchChapterTitles(
        id: String?,
        callback: RequestDataCallback<List<ChapterRefinementTitle?>?>?
    ) {
        val params: MutableList<NameValuePair> = ArrayList()
        params.add(NameValuePair("id", id))
        params.add(
            NameValuePair(
                "token",
                DataBaseUtil.loadUserTokenOrZero()
            )
        )
        HTTPCaller.getInstance().post(
            ChapterTitleListType().type,
            BankApi.instance.getClassIndex(), params, callback
        )
    }
}
