package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * showLogoutResult is the only callback declared beyond BaseView.
 */
interface EmptyView : BaseView {
    fun showLogoutResult()
}
