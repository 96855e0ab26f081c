/*
 * Sends like and unlike requests for news items and paged news fetches through one ForumRequest,
 * and reports each outcome to a NewsView. Every method has the same shape: the callback checks
 * that the view is still set, maps code 0 to a method-specific show call, and maps any other code
 * to showError with the server's msg. Transport failures also go to showError. Values the view
 * needs back, such as position or page, come from the call's own arguments held by the callback,
 * not from the reply.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.forum.NewsList
import com.xp.xyz.api.request.ForumRequest
import com.xp.xyz.compilation.view.NewsView

class NewsPresenter : BasePresenterImpl<NewsView>(), BasePresenter {

    /**
     * Created with the presenter and shared by all three methods.
     */
    private val model = ForumRequest()

    /**
     * Only newsId is sent. On code 0 the view gets the caller's position back unchanged, and the
     * response list is not read.
     */
    fun unlikeNews(position: Int, newsId: Int) {
        model.unlikeNews(newsId, object : RequestDataCallback<MutableList<Any>>() {
            override fun onSuccess(response: HttpResult<MutableList<Any>>?) {
                // A reply that arrives while the view is null is dropped silently. A null response
                // throws on the !! below.
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            mView!!.showUnlikeResult( position)
                        }
                        else -> {
                            mView!!.showError(response.msg)
                        }
                    }
                }
            }

            // The numeric failure code is dropped; only errorMessage reaches the view.
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

        })
    }

    /**
     * Only id is sent. position is handed to the view on code 0, and the response list is not
     * read.
     */
    fun likeNews( position: Int, id: Int) {
        model.likeNews(id, object : RequestDataCallback<MutableList<Any>>() {
            override fun onSuccess(response: HttpResult<MutableList<Any>>?) {
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            mView!!.showLikeResult(position)
                        }
                        else -> {
                            mView!!.showError(response.msg)
                        }
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

        })
    }

    /**
     * page is echoed back with the data, so loadNewsData(2, 5) ends in showNews(2, data) whatever
     * the reply holds. typeId is only sent.
     */
    fun loadNewsData( page: Int, typeId: Int) {
        model.fetchNews(page,typeId, object : RequestDataCallback<NewsList>() {
            override fun onSuccess(response: HttpResult<NewsList>?) {
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            // A code-0 reply with null data throws here instead of reaching the
                            // view.
                            mView!!.showNews(page,response.data!!)
                        }
                        else -> {
                            mView!!.showError(response.msg)
                        }
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

        })
    }
}
