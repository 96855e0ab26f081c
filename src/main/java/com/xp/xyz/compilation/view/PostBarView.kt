package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.PostBarResult

/**
 * Each result carries the post id it belongs to, so the receiver can update that post.
 */
interface PostBarView : BaseView {
    fun showLikeResult(id: Int)
    fun showError(error: String)
    fun showCollectResult(id: Int)
    fun showPostBarResult(id: Int, postBarResult: PostBarResult)
    fun showDeleteResult(id: Int)
}
