package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.OtherUserInfo

/**
 * The follow and unfollow results have their own callbacks, separate from showError.
 */
interface OtherUserInfoView : BaseView {
    fun showError(msg: String)
    fun showUnfollowResult()
    fun showFollowResult()
    fun showOtherUserInfo(otherUserInfo: OtherUserInfo)
}
