package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * showEvaluationResult takes no arguments, so implementers decide which state it changes.
 */
interface ClearView : BaseView {
    fun showEvaluationResult()
    fun showError(msg: String)
}
