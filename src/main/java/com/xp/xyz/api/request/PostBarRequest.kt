/*
 * Sends the post bar calls for deleting a post, collecting and uncollecting it, and listing posts
 * by user. All four post the stored token to TieApi endpoints. The three action calls type their
 * reply as the raw List, while the list call expects a PostBarResult object.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.TieApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.forum.PostBarResult

import java.lang.reflect.Type

class PostBarRequest {

    /**
     * Unlike the collect calls, this body has no type field, and tieId is a Long here while the
     * other methods take an Int.
     */
    fun deleteTie(tieId: Long, callback: RequestDataCallback<MutableList<Any>>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
            add(NameValuePair("tieId", tieId.toString()))
        }
        // The raw List type gives the callback elements with no declared type.
        HTTPCaller.getInstance().post(List::class.java as Type, TieApi.instance.deleteTie(),
            postParams, callback)
    }

    /**
     * type is always "1". The body matches PostBarFocusRequest.unlikeTie.
     */
    fun unlikeTie(tieId: Int, callback: RequestDataCallback<MutableList<Any>>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
            add(NameValuePair("tieId", tieId.toString()))
            add(NameValuePair("type", "1"))
        }
        HTTPCaller.getInstance().post(List::class.java as Type, TieApi.instance.deleteTieCollect(),
            postParams, callback)
    }

    /**
     * type is always "1". The body matches PostBarFocusRequest.likeTie.
     */
    fun likeTie(tieId: Int, callback: RequestDataCallback<MutableList<Any>>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
            add(NameValuePair("tieId", tieId.toString()))
            add(NameValuePair("type", "1"))
        }
        HTTPCaller.getInstance().post(List::class.java as Type, TieApi.instance.createTieCollect(),
            postParams, callback)
    }

    /**
     * typeId is fixed at "0" and uid varies, so uid 15 on page 3 posts page=3, typeId=0, size=20
     * and uid=15, plus the token. PostBarFocusRequest.fetchPostBarSearch fixes uid instead.
     */
    fun fetchPostBarResults(page: Int, uid: Int, callback: RequestDataCallback<PostBarResult>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("page", page.toString()))
            add(NameValuePair("typeId", "0"))
            add(NameValuePair("size", "20"))
            add(NameValuePair("uid", uid.toString()))
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        }
        HTTPCaller.getInstance().post(PostBarResult::class.java, TieApi.instance.listTies(),
            postParams, callback)
    }
}
