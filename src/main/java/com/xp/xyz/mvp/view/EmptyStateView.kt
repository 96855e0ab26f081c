/*
 * showEmpty carries no data, and errors arrive separately as text.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

interface EmptyStateView : BaseView {
    fun showEmpty()
    fun showError(msg: String)
}
