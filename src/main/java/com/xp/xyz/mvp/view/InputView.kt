package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * showFeedbackResult has no arguments; it only reports that the feedback was accepted.
 */
interface InputView : BaseView {
    fun showMessage(msg: String)
    fun showFeedbackResult()
}
