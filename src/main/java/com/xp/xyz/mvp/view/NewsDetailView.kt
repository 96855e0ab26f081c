package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.NewsDetail

/**
 * Comment and like counts update through their own callbacks, apart from the detail.
 */
interface NewsDetailView : BaseView {
    fun showMessage(msg: String)
    fun onEmpty()
    fun showCommentCount(position: Int)
    fun showLikeCount(position: Int)
    fun showError(msg: String)
    fun hideRefresh()
    fun showNewsDetail(page: Int, newsDetail: NewsDetail)
}
