/*
 * Sends the forum news calls for collecting an item, uncollecting it and loading pages of news.
 * The collect and uncollect calls post identical token, tieId and type bodies to NewsApi's
 * createCollect and deleteCollect. The news list instead sends a uid taken from the stored user
 * info.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.NewsApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.forum.NewsList

import java.lang.reflect.Type

class ForumRequest {
    /**
     * newsId is sent as tieId, as its decimal string, and type is always "1".
     */
    fun unlikeNews(newsId: Int, callback: RequestDataCallback<MutableList<Any>>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
            add(NameValuePair("tieId", newsId.toString()))
            add(NameValuePair("type", "1"))
        }
        // The raw List class is the only response type given, so the callback's MutableList<Any>
        // has no declared element type.
        HTTPCaller.getInstance().post(List::class.java as Type, NewsApi.instance.deleteCollect(),
            postParams, callback)
    }

    /**
     * The body is identical to the one unlikeNews sends; only the endpoint, createCollect,
     * differs.
     */
    fun likeNews(newsId: Int, callback: RequestDataCallback<MutableList<Any>>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
            add(NameValuePair("tieId", newsId.toString()))
            add(NameValuePair("type", "1"))
        }
        HTTPCaller.getInstance().post(List::class.java as Type, NewsApi.instance.createCollect(),
            postParams, callback)
    }

    fun fetchNews(page: Int, typeId: Int, callback: RequestDataCallback<NewsList>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("page", page.toString()))
            add(NameValuePair("typeId", typeId.toString()))
            // With no stored user info, uid falls back to "0"; otherwise uid 42 is sent as "42".
            // The size is fixed at 20, so page 2 with typeId 5 for uid 42 posts page=2, typeId=5,
            // uid=42 and size=20, with no token.
            val userInfo = DataBaseUtil.loadUserInfo()
            if(null != userInfo) {
                add(NameValuePair("uid", "${userInfo.uid}"))
            } else {
                add(NameValuePair("uid", "0"))
            }
            add(NameValuePair("size", "20"))
        }
        HTTPCaller.getInstance().post(NewsList::class.java, NewsApi.instance.listNews(),
            postParams, callback)
    }
}
