package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * clearData takes no arguments, so implementers decide which state it resets.
 */
interface ClearView : BaseView {
    fun clearData()
    fun showError(msg: String)
}
