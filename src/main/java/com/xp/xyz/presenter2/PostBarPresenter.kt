/*
 * Handles a PostBarView's post actions (delete, like, unlike) and paged loading of post-bar
 * results for a user id, all through one PostBarRequest. Each method registers an anonymous
 * callback. When the reply comes, the callback checks that the view is still set, then sends code
 * 0 to a method-specific show call and any other code or a transport failure to showError. The
 * position or page each result carries comes from its own call's arguments, not from the server.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.forum.PostBarResult
import com.xp.xyz.api.request.PostBarRequest
import com.xp.xyz.compilation.view.PostBarView

class PostBarPresenter : BasePresenterImpl<PostBarView>(), BasePresenter {

    /**
     * One request object per presenter instance, shared by all four methods.
     */
    private val model = PostBarRequest()

    /**
     * Only tieId is sent. On code 0, position is handed to showDeleteResult unchanged and the
     * response list is ignored.
     */
    fun deletePost(position: Int, tieId: Long) {
        // deletePost takes a Long tieId, while the like calls take an Int. Each value goes to the
        // request unchanged.
        model.deleteTie(tieId, object : RequestDataCallback<MutableList<Any>>() {
            override fun onSuccess(response: HttpResult<MutableList<Any>>?) {
                // A null view means the reply is dropped. A null response throws on the !! below.
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            mView!!.showDeleteResult( position)
                        }
                        else -> {
                            mView!!.showError(response.msg)
                        }
                    }
                }
            }

            // Only errorMessage is passed on; the numeric code is ignored.
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

        })
    }

    /**
     * Only tieId is sent. position reaches showLikeResult on code 0.
     */
    fun unlikePost(position: Int, tieId: Int) {
        model.unlikeTie(tieId, object : RequestDataCallback<MutableList<Any>>() {
            override fun onSuccess(response: HttpResult<MutableList<Any>>?) {
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            // The list reply is not read, so the view learns only which position
                            // the caller named.
                            mView!!.showLikeResult( position)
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
     * Only tieId is sent. position reaches showCollectResult on code 0.
     */
    fun likePost(position: Int, tieId: Int) {
        model.likeTie(tieId, object : RequestDataCallback<MutableList<Any>>() {
            override fun onSuccess(response: HttpResult<MutableList<Any>>?) {
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            mView!!.showCollectResult(position)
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
     * This is the only request in this presenter that sends page as well as uid.
     */
    fun loadPostBarDetail(page: Int, uid: Int) {
        // page is echoed back, so loadPostBarDetail(3, uid) ends in showPostBarResult(3, data) on
        // code 0. page is not checked here.
        model.fetchPostBarResults(page, uid, object : RequestDataCallback<PostBarResult>() {
            override fun onSuccess(response: HttpResult<PostBarResult>?) {
                if (mView != null) {
                    when (response!!.code) {
                        0 -> {
                            // A code-0 reply with null data throws here.
                            mView!!.showPostBarResult(page,response.data!!)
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
