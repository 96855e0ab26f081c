package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * The flow type arrives as a bare Int, so implementers decide what each value means.
 */
interface StatusView : BaseView {
    fun showMessage(msg: String)
    fun showPasswordSetResult(flowType: Int)
}
