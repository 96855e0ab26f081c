package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * The count arrives as a bare Int, so implementers do any formatting.
 */
interface StatusView : BaseView {
    fun showMessage(msg: String)
    fun showCount(count: Int)
}
