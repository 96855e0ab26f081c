package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * Only text messages and showOrderResult are declared beyond BaseView.
 */
interface NoticeView : BaseView {
    fun showMessage(msg: String)
    fun showOrderResult()
}
