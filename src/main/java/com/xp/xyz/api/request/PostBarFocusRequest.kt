/*
 * Groups the follow, unfollow, collect and uncollect calls with the post bar search. Follow and
 * unfollow post the same focusId and token to MineApi endpoints, while the collect pair posts to
 * TieApi. The search shares TieApi's listTies with PostBarRequest.fetchPostBarResults, and every
 * method reads the token when it is called and keeps nothing between calls.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.api.TieApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.forum.PostBarResult

import java.lang.reflect.Type

class PostBarFocusRequest {
    /**
     * Posts focusId and then the token to MineApi's deleteFocus. The reply is typed only as the
     * raw List, so callers get elements with no declared type.
     */
    fun unfollowUser(focusId: Int, callback: RequestDataCallback<MutableList<Any>>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("focusId", focusId.toString()))
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        }
        HTTPCaller.getInstance().post(List::class.java as Type, MineApi.instance.deleteFocus(),
            postParams, callback)
    }

    /**
     * This sends the same endpoint and body as PostBarRequest.unlikeTie, with type always
     * "1".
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
     * The body matches unfollowUser, with focusId then token; only the endpoint differs.
     */
    fun followUser(focusId: Int, callback: RequestDataCallback<MutableList<Any>>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("focusId", focusId.toString()))
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        }
        HTTPCaller.getInstance().post(List::class.java as Type, MineApi.instance.createFocus(),
            postParams, callback)
    }

    /**
     * This sends the same endpoint and body as PostBarRequest.likeTie, with type always "1".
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
     * Here uid is fixed at "0" and typeId varies, the reverse of
     * PostBarRequest.fetchPostBarResults, which fixes typeId at "0" and varies uid. For example,
     * page 1 with typeId 7 posts page=1, typeId=7, size=20 and uid=0, plus the token.
     */
    fun fetchPostBarSearch(page: Int, typeId: Long, callback: RequestDataCallback<PostBarResult>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("page", page.toString()))
            // typeId is a Long, so large ids keep their full decimal value in the request.
            add(NameValuePair("typeId", typeId.toString()))
            add(NameValuePair("size", "20"))
            add(NameValuePair("uid", "0"))
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        }
        HTTPCaller.getInstance().post(PostBarResult::class.java, TieApi.instance.listTies(),
            postParams, callback)
    }
}
