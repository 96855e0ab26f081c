/*
 * onSubmit carries no data, and errors arrive separately as text through showError.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

interface SubmitView : BaseView {
    fun showError(msg: String)
    fun onSubmit()
}
