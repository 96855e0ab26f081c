package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * onRetry carries no data, and errors arrive as text through showError.
 */
interface RetryView : BaseView {
    fun showError(msg: String)
    fun onRetry()
}
