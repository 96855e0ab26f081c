package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * Implementers update the like state through both showLikeResult and showUnlikeResult.
 */
interface ActionStateView : BaseView {
    fun showLikeResult()
    fun showUnlikeResult()
    fun showCommentResult()
    fun showError(msg: String)
}
