package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * showSubmitResult carries no data, and errors arrive as text through showError.
 */
interface RetryView : BaseView {
    fun showError(msg: String)
    fun showSubmitResult()
}
