package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.PostBarDetail

/**
 * Each follow and like result has its own callback, so one can update without the detail.
 */
interface PostBarDetailView : BaseView {
    fun showError(msg: String)
    fun onFinish()
    fun showLikeResult(position: Int)
    fun showUnfollowResult(position: Int)
    fun showUnlikeResult(position: Int)
    fun showFollowResult(position: Int)
    fun showPostBarDetail(page: Int, detail: PostBarDetail)
}
