/*
 * Drives a news detail screen through one ForumApi instance and reports each outcome to a
 * NewsDetailView. It loads a page of detail and sends like, unlike, follow, unfollow and review
 * requests. Every method passes its arguments to the model with a callback, and code 0 calls a
 * view method for that action. Any other code shows the server msg, a failed request shows its
 * error message, and replies that arrive while mView is null are dropped. The like, follow and
 * review replies are typed as List<*> and their payloads are never read. The view receives only
 * what the caller passed in, such as a position or the review text.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.forum.NewsDetail
import com.xp.xyz.network.request.ForumApi
import com.xp.xyz.mvp.view.NewsDetailView

class NewsPresenter : BasePresenterImpl<NewsDetailView>(), BasePresenter {
    /**
     * Created with the presenter and shared by all six request methods. No request state is kept
     * here, and each call builds its own callback, so overlapping requests do not interfere in
     * this class.
     */
    private val model: ForumApi = ForumApi()

    /**
     * The returned list is ignored; success only calls showUnlikeResult.
     */
    fun unlikeNews(id: Int){
        model.unlikeNews(id, object : RequestDataCallback<List<*>>(){
            override fun onSuccess(result: HttpResult<List<*>>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showUnlikeResult()
                    } else {
                        showError(result.msg)
                    }
                }
            }

            // The failure code is dropped here and in every other onFailed below; only
            // errorMessage reaches the view.
            override fun onFailed(code : Int, errorMessage: String) {
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }

    /**
     * Only uid is sent. position never reaches the request and is only passed to showUnfollowResult on
     * success.
     */
    fun unfollowUser(position: Int, uid: Int){
        model.unfollowUser(uid, object : RequestDataCallback<List<*>>(){
            override fun onSuccess(result: HttpResult<List<*>>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showUnfollowResult(position)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code : Int, errorMessage: String) {
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }

    /**
     * The callback captures page as a fixed parameter value, so each call reports the page it
     * asked for even if a later call starts first. For example, loads for pages 1 and 2 report 1
     * and 2 whichever reply arrives first.
     */
    fun loadNewsDetail(page: Int, newsId: Int){
        model.getNewsDetail(page, newsId, object : RequestDataCallback<NewsDetail>(){
            override fun onSuccess(result: HttpResult<NewsDetail>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        // page is echoed with the detail so the view knows which page it got. Null
                        // data on code 0 throws.
                        showNewsDetail(page, result.data!!)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code : Int, errorMessage: String) {
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }

    /**
     * Calls followUser with uid. position is not sent and is only handed to showFollowResult.
     */
    fun followUser(position: Int, uid: Int){
        // followUser and unfollowUser have the same shape; only the model call and the view method
        // differ, so a change to one likely applies to the other.
        model.followUser(uid, object : RequestDataCallback<List<*>>(){
            override fun onSuccess(result: HttpResult<List<*>>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showFollowResult(position)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code : Int, errorMessage: String) {
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }

    /**
     * Requests likeNews for id. Code 0 calls showLikeResult, and the returned
     * list is not read.
     */
    fun likeNews(id: Int){
        model.likeNews(id, object : RequestDataCallback<List<*>>(){
            override fun onSuccess(result: HttpResult<List<*>>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showLikeResult()
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code : Int, errorMessage: String) {
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }

    /**
     * The review text goes to postNewsReview as given. On success the same captured text, not
     * anything from the reply, is passed to showMessage.
     */
    fun postReview(id: Int, content: String?){
        model.postNewsReview(id, content, object : RequestDataCallback<List<*>>(){
            override fun onSuccess(result: HttpResult<List<*>>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        // content may be null in the request, but a code 0 reply with a null
                        // content throws here.
                        showMessage(content!!)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code : Int, errorMessage: String) {
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }
}
