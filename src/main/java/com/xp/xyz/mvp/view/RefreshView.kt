package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * onRefresh carries no data, and errors arrive as text through showError.
 */
interface RefreshView : BaseView {
    fun showError(msg: String)
    fun onRefresh()
}
