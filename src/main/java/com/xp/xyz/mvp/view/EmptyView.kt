package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * onEmpty is the only callback declared beyond BaseView.
 */
interface EmptyView : BaseView {
    fun onEmpty()
}
