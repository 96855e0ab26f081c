/*
 * Drives a paged friends list and follow toggles for a FriendsView through one FriendsRequest
 * model. loadFriends fetches a page for a given type and returns the page number along with the
 * list. followUser and unfollowUser each send one user id and report back the row position they
 * were given. Every call gets its own callback, and each treats code 0 as success and routes other
 * codes and transport failures to showError.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.FriendsRequest
import com.xp.xyz.compilation.view.FriendsView
import com.xp.xyz.entity.mine.FriendsList

class FriendsPresenter : BasePresenterImpl<FriendsView>(), BasePresenter {
    private val model = FriendsRequest()

    /**
     * type and page are both sent to the request. page is captured by the callback, so each
     * response reports the page it asked for: for example, loadFriends(1, 2) answers with
     * showFriends(2, list).
     */
    fun loadFriends(type: Int, page: Int) {
        model.fetchFriends(type, page, object : RequestDataCallback<FriendsList>() {
            override fun onSuccess(result: HttpResult<FriendsList>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        // Only the list field of FriendsList is forwarded, and no other part of
                        // the response reaches the view.
                        mView!!.showFriends(page, result.data!!.list)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }

    fun followUser(position: Int, userId: Int) {
        // Sends followUser with userId. The position is never sent and only tells showFollowResult which
        // row to update.
        model.followUser(userId, object : RequestDataCallback<String>() {
            override fun onSuccess(result: HttpResult<String>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showFollowResult(position)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }

            // Unlike the success path, this runs through ?. and so does nothing when no view is
            // attached.
            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }

    fun unfollowUser(position: Int, userId: Int) {
        // Sends unfollowUser with userId. The position is only handed back to showUnfollowResult.
        model.unfollowUser(userId, object : RequestDataCallback<String>() {
            override fun onSuccess(result: HttpResult<String>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showUnfollowResult(position)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }
}
