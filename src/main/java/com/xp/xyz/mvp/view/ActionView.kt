/*
 * Declares two callbacks beyond BaseView: error text and a no-argument completion signal.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

interface ActionView : BaseView {
    fun showError(msg: String)
    fun onComplete()
}
