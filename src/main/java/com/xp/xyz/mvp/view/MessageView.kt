/*
 * Three text callbacks share the same String signature, and implementers choose how each kind
 * looks.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

interface MessageView : BaseView {
    fun showMessage(msg: String)
    fun showError(msg: String)
    fun showWarning(msg: String)
}
