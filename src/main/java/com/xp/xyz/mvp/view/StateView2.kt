package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * A submission either ends in showEmpty2 (done) or in an error.
 */
interface StateView2 : BaseView {
    fun showEmpty2()
    fun showError(msg: String)
}
