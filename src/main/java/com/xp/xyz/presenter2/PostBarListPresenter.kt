/*
 * Drives a PostBarActionView through PostBarFocusRequest: liking and unliking posts, following and
 * unfollowing users, and loading a page of posts for one bar. Each call fires one request, and its
 * callback checks the view. Code 0 goes to a per-action show method, other codes go to showError
 * with msg, and transport failures go to showError with errorMessage. The position argument is
 * only carried through to the view, so the caller decides which row it refers to. Apart from the
 * shared request object, no state is kept between calls.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.forum.PostBarResult
import com.xp.xyz.api.request.PostBarFocusRequest
import com.xp.xyz.compilation.view.PostBarActionView

class PostBarListPresenter : BasePresenterImpl<PostBarActionView>(), BasePresenter {

    /**
     * Created with the presenter and shared by all five requests.
     */
    private val model = PostBarFocusRequest()

    /**
     * Only tieId is sent. On code 0, position is handed to showFollowResult and the response list is
     * not read.
     */
    fun unlikePost(position: Int, tieId: Int) {
        model.unlikeTie(tieId, object : RequestDataCallback<MutableList<Any>>() {
            override fun onSuccess(response: HttpResult<MutableList<Any>>?) {
                // Dropped silently when the view is null. A null response throws on the !! below.
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            mView!!.showFollowResult( position)
                        }
                        else -> {
                            mView!!.showError(response.msg)
                        }
                    }
                }
            }

            // The failure code is not passed on; only errorMessage is shown.
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

        })
    }

    /**
     * Only uid is sent. position goes to showLikeResult on code 0.
     */
    fun followUser(position: Int, uid: Int) {
        // Same callback shape as the post actions, but the request is keyed by a user id instead
        // of a post id.
        model.followUser(uid, object : RequestDataCallback<MutableList<Any>>() {
            override fun onSuccess(response: HttpResult<MutableList<Any>>?) {
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            // The reply carries nothing the view uses, so the caller's position is
                            // the only link between this result and a list row.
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
     * Only tieId is sent. position goes to showCollectResult on code 0.
     */
    fun likePost(position: Int, tieId: Int) {
        // tieId is an Int here, while loadPostBarInfo takes a Long barId. Each value is passed to
        // the request unchanged.
        model.likeTie(tieId, object : RequestDataCallback<MutableList<Any>>() {
            override fun onSuccess(response: HttpResult<MutableList<Any>>?) {
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            mView!!.showCollectResult( position)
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
     * Only uid is sent. position goes to showShareResult on code 0.
     */
    fun unfollowUser( position: Int,uid: Int) {
        // Parameter order is position first, then uid, the same as followUser.
        model.unfollowUser(uid, object : RequestDataCallback<MutableList<Any>>() {
            override fun onSuccess(response: HttpResult<MutableList<Any>>?) {
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            mView!!.showShareResult( position)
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
     * Sends both page and barId. page is echoed back, so loadPostBarInfo(1, 42L) ends in
     * showPostBarResult(1, data) on code 0.
     */
    fun loadPostBarInfo(page: Int,barId: Long) {
        model.fetchPostBarSearch( page,barId, object : RequestDataCallback<PostBarResult>() {
            override fun onSuccess(response: HttpResult<PostBarResult>?) {
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            // A code-0 reply with null data throws here instead of reaching the
                            // view.
                            mView!!.showPostBarResult(page, response.data!!)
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
