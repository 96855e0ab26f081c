package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * onLoadMore has no arguments, so it carries no page information.
 */
interface InputView : BaseView {
    fun showMessage(msg: String)
    fun onLoadMore()
}
