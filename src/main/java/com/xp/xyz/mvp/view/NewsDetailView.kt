package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.NewsDetail

/**
 * Follow and like results update through their own callbacks, apart from the detail.
 */
interface NewsDetailView : BaseView {
    fun showMessage(msg: String)
    fun showLikeResult()
    fun showUnfollowResult(position: Int)
    fun showFollowResult(position: Int)
    fun showError(msg: String)
    fun showUnlikeResult()
    fun showNewsDetail(page: Int, newsDetail: NewsDetail)
}
