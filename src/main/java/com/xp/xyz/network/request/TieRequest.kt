/*
 * Likes, unlikes and replies to a tie by building name-value lists that include the stored token
 * and posting them to TieApi URLs. The like and unlike methods differ only in the URL they target,
 * and both send the same fixed type entry.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.TieApi
import com.xp.xyz.database.DataBaseUtil

class TieRequest {

    /**
     * Puts the token first, then tieId; apart from the extra type entry and the reply class, this
     * matches the keys and URL of PostBarRequest.unlikeTie.
     */
    fun unlikeTie(id: Int, callback: RequestDataCallback<List<*>>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("tieId", id.toString()))
        // Both calls fix type at "1" and parse the reply as a raw MutableList, so the
        // elements are untyped.
        param.add(NameValuePair("type", "1"))
        HTTPCaller.getInstance().post(MutableList::class.java, TieApi.instance.deleteTieCollect(), param, callback)
    }

    /**
     * Counterpart of unlikeTie that targets createTieCollect with identical parameters.
     */
    fun likeTie(id: Int, callback: RequestDataCallback<List<*>>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("tieId", id.toString()))
        param.add(NameValuePair("type", "1"))
        HTTPCaller.getInstance().post(MutableList::class.java, TieApi.instance.createTieCollect(), param, callback)
    }

    /**
     * Same keys and URL as PostBarRequest.postTieComment, but toUid and comment_id are fixed at
     * "0", so only the tie id and the content vary.
     */
    fun postTieReply(id: Int, content: String?, callback: RequestDataCallback<String>) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("tieId", id.toString()))
        param.add(NameValuePair("content", content))
        param.add(NameValuePair("toUid", "0"))
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("comment_id", "0"))
        HTTPCaller.getInstance().post(String::class.java, TieApi.instance.commentTie(), param, callback)
    }
}
