package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * A submission either ends in showCommentResult (done) or in an error.
 */
interface StateView2 : BaseView {
    fun showCommentResult()
    fun showError(msg: String)
}
