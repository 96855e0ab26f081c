/*
 * Backs another user's home page by loading that user's profile and following or unfollowing them,
 * all through one UserFocusRequest. Every method follows the same pattern. A transport failure or
 * any code other than 0 goes to showError, and code 0 calls the matching view method. Nothing
 * reaches the view while mView is null. Follow state is not tracked here, so the view learns of
 * each change only through showFollowResult or showUnfollowResult.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.forum.OtherUserInfo
import com.xp.xyz.mvp.view.OtherUserInfoView
import com.xp.xyz.network.request.UserFocusRequest

/**
 * @desc 主页Presenter
 */
class ForumUserPresenter : BasePresenterImpl<OtherUserInfoView>(), BasePresenter {

    /**
     * One UserFocusRequest shared by all three methods. No other state is kept between calls.
     */
    private val repository = UserFocusRequest()

    /**
     * Follows user uid. On code 0 the view is told to showFollowResult, and the String body of the
     * response is not read.
     */
    fun followUser(uid : Int) {
        repository.followUser(uid, object : RequestDataCallback<String>() {
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<String>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showFollowResult()
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }

    /**
     * Loads the profile for uid. On code 0 the OtherUserInfo payload, expected non-null, goes to
     * showOtherUserInfo.
     */
    fun loadOtherUserInfo(uid : Int) {
        repository.loadOtherUserInfo(uid, object : RequestDataCallback<OtherUserInfo>() {
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<OtherUserInfo>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showOtherUserInfo(result.data!!)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }

    /**
     * Unfollows user uid. Code 0 only calls showUnfollowResult; any other code and transport
     * failures both go to showError.
     */
    fun unfollowUser(uid : Int) {
        repository.unfollowUser(uid, object : RequestDataCallback<String>() {
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<String>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showUnfollowResult()
                    } else {
                            mView!!.showError(result.msg)
                    }
                }
            }
        })
    }
}
