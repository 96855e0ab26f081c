package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * showReviewResult carries no data, and errors arrive as text through showError.
 */
interface RefreshView : BaseView {
    fun showError(msg: String)
    fun showReviewResult()
}
