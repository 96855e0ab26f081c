/*
 * Drives a PostBarDetailView: it loads PostBarDetail pages, publishes posts, and follows,
 * unfollows, likes or unlikes through one PostBarRequest. Each method sends its request with a new
 * callback and, on code 0, calls the matching view method, while a non-zero code or a failed
 * request goes to showError. The per-item actions keep their position argument in the callback
 * closure and hand it back, so the view can update the row the action came from without the server
 * ever seeing that position. Nothing is stored between calls.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.forum.PostBarDetail
import com.xp.xyz.mvp.view.PostBarDetailView
import com.xp.xyz.network.request.PostBarRequest

/**
 * 贴吧详情
 */
class PostBarPresenter : BasePresenterImpl<PostBarDetailView>(), BasePresenter {

    /**
     * This is the single request object behind every method here. It holds no per-call data,
     * because each call supplies its own callback.
     */
    private val model = PostBarRequest()

    /**
     * On code 0 the view gets only position back, not the list in result.data. A non-zero code and a
     * transport failure both go to showError. The next three methods follow this same shape.
     */
    fun unfollowUser(position: Int, id: Int) {
        model.unfollowUser(id, object : RequestDataCallback<List<*>>() {
            override fun onSuccess(result: HttpResult<List<*>>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showUnfollowResult(position)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }

    fun unlikePost(position: Int, id: Int) {
        // id is the only request argument. position stays local and is handed to the view on success.
        model.unlikeTie(id, object : RequestDataCallback<List<*>>() {
            override fun onSuccess(result: HttpResult<List<*>>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showUnlikeResult(position)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }

    fun followUser(position: Int, id: Int) {
        // followUser and unfollowUser differ only in the request they send and the view method
        // they call on success.
        model.followUser(id, object : RequestDataCallback<List<*>>() {
            override fun onSuccess(result: HttpResult<List<*>>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showFollowResult(position)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }

    fun likePost(position: Int, id: Int) {
        model.likeTie(id, object : RequestDataCallback<List<*>>() {
            override fun onSuccess(result: HttpResult<List<*>>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showLikeResult(position)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }

    /**
     * 加载贴吧详情
     */
    fun loadPostBarDetail(page: Int, id: Int) {
        // page goes to loadTiePage and back to showPostBarDetail with the data, so the view knows
        // which page arrived.
        model.loadTiePage(page, id, object : RequestDataCallback<PostBarDetail>() {
            override fun onSuccess(result: HttpResult<PostBarDetail>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        // On code 0 the data is asserted non-null, and the page handed back is the
                        // one requested: for example, loadPostBarDetail(2, 7) leads to
                        // showPostBarDetail(2, data).
                        showPostBarDetail(page, result.data!!)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }

    /**
     * 发布帖子
     */
    fun publishPost(categoryId: Int, content: String?, followId: Int, isAnnouncement: Int) {
        // The arguments are reordered for the request, with content first, then categoryId,
        // followId and isAnnouncement, which differs from this method's own parameter order.
        model.postTieComment(content, categoryId, followId, isAnnouncement, object : RequestDataCallback<String>() {
            override fun onSuccess(result: HttpResult<String>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        // Success calls onFinish and passes nothing on, so the String in
                        // result.data is never read.
                        onFinish()
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                // A failed publish uses the same showError path as the other methods, and its code
                // is dropped.
                mView?.showError(errorMessage)
            }
        })
    }
}
