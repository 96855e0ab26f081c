package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.PostBarDetail

/**
 * Each counter has its own callback, so one can update without the detail.
 */
interface PostBarDetailView : BaseView {
    fun showError(msg: String)
    fun onFinish()
    fun showShareCount(position: Int)
    fun showCollectCount(position: Int)
    fun showCommentCount(position: Int)
    fun showLikeCount(position: Int)
    fun showPostBarDetail(page: Int, detail: PostBarDetail)
}
