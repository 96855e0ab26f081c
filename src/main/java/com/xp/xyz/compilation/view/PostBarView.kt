package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.PostBarResult

/**
 * Like, collect and delete results carry the list position of the post, so the receiver can
 * update that row; the post bar result carries its page number.
 */
interface PostBarView : BaseView {
    fun showLikeResult(position: Int)
    fun showError(error: String)
    fun showCollectResult(position: Int)
    fun showPostBarResult(page: Int, postBarResult: PostBarResult)
    fun showDeleteResult(position: Int)
}
