/*
 * Groups the forum detail actions: following and unfollowing a user, liking and unliking a tie,
 * loading a page of a tie and posting a comment on it. Every method builds a fresh parameter list
 * ending with the value from DataBaseUtil.loadUserTokenOrZero and posts it to a MineApi or TieApi
 * URL, passing the class the reply should be parsed into. The follow pair and the like pair each
 * differ only in the URL they target.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.api.TieApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.forum.PostBarDetail

class PostBarRequest {

    /**
     * Parses the reply with the raw MutableList class, so the parser knows no element type; the
     * result reaches a callback typed List<*>.
     */
    fun unfollowUser(id: Int, callback: RequestDataCallback<List<*>>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("focusId", id.toString()))
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(MutableList::class.java, MineApi.instance.deleteFocus(), param, callback)
    }

    /**
     * Sends the tie id under the key tieId and, unlike TieRequest.unlikeTie, adds no type
     * parameter.
     */
    fun unlikeTie(id: Int, callback: RequestDataCallback<List<*>>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("tieId", id.toString()))
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(PostBarDetail::class.java, TieApi.instance.deleteTieCollect(), param, callback)
    }

    /**
     * Same parameters as unfollowUser but sent to createFocus; UserFocusRequest.followUser hits
     * the same URL but parses the reply as a String.
     */
    fun followUser(id: Int, callback: RequestDataCallback<List<*>>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("focusId", id.toString()))
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(MutableList::class.java, MineApi.instance.createFocus(), param, callback)
    }

    /**
     * Mirrors unlikeTie against createTieCollect, with the same tieId key and no type parameter.
     */
    fun likeTie(id: Int, callback: RequestDataCallback<List<*>>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("tieId", id.toString()))
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(PostBarDetail::class.java, TieApi.instance.createTieCollect(), param, callback)
    }

    /**
     * tieId is added before page, and page is sent as given without a range check.
     */
    fun loadTiePage(page: Int, tieId: Int, callback: RequestDataCallback<PostBarDetail>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("tieId", tieId.toString()))
        param.add(NameValuePair("page", page.toString()))
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(PostBarDetail::class.java, TieApi.getTieDetail(), param, callback)
    }

    /**
     * toUid and commentId are sent as decimal text even when zero, with commentId under the key
     * comment_id; TieRequest.postTieReply posts to the same URL with both fixed at "0".
     */
    fun postTieComment(content: String?, tieId: Int, toUid: Int, commentId: Int, callback: RequestDataCallback<String>) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("tieId", tieId.toString()))
        param.add(NameValuePair("content", content))
        param.add(NameValuePair("toUid", toUid.toString()))
        param.add(NameValuePair("comment_id", commentId.toString()))
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(String::class.java, TieApi.instance.commentTie(), param, callback)
    }
}
