/*
 * Declares only message text and a no-argument onFinish beyond BaseView.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

interface SimpleActionView : BaseView {
    fun showMessage(msg: String)
    fun onFinish()
}
