package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.api.NewsApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.forum.NewsDetail

/**
 * News detail requests: the detail with a page of its reviews, liking the news, following a
 * reviewer and posting a review.
 */
class ForumApi {

    /** Removes the like of news id. */
    fun unlikeNews(id: Int, callback: RequestDataCallback<List<*>>?) {
        HTTPCaller.getInstance().post(MutableList::class.java, NewsApi.deleteCollect(), newsParams(id), callback)
    }

    /** Likes news id. */
    fun likeNews(id: Int, callback: RequestDataCallback<List<*>>?) {
        HTTPCaller.getInstance().post(MutableList::class.java, NewsApi.createCollect(), newsParams(id), callback)
    }

    /** Follows the user uid. */
    fun followUser(uid: Int, callback: RequestDataCallback<List<*>>?) {
        HTTPCaller.getInstance().post(MutableList::class.java, MineApi.createFocus(), focusParams(uid), callback)
    }

    /** Stops following the user uid. */
    fun unfollowUser(uid: Int, callback: RequestDataCallback<List<*>>?) {
        HTTPCaller.getInstance().post(MutableList::class.java, MineApi.deleteFocus(), focusParams(uid), callback)
    }

    /** One page of the news detail; the reviews come in pages. */
    fun getNewsDetail(page: Int, id: Int, callback: RequestDataCallback<NewsDetail>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("id", id.toString()))
        param.add(NameValuePair("page", page.toString()))
        HTTPCaller.getInstance().post(NewsDetail::class.java, NewsApi.newsDetails(), param, callback)
    }

    /** Posts content as a review of news id. */
    fun postNewsReview(id: Int, content: String?, callback: RequestDataCallback<List<*>>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("id", id.toString()))
        param.add(NameValuePair("content", content))
        HTTPCaller.getInstance().post(MutableList::class.java, NewsApi.createNewsCollect(), param, callback)
    }

    private fun newsParams(id: Int): List<NameValuePair> {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("tieId", id.toString()))
        param.add(NameValuePair("type", "1"))
        return param
    }

    private fun focusParams(uid: Int): List<NameValuePair> {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("focusId", uid.toString()))
        return param
    }
}
