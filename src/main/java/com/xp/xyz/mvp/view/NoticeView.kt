package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * Only text messages and hideLoading are declared beyond BaseView.
 */
interface NoticeView : BaseView {
    fun showMessage(msg: String)
    fun hideLoading()
}
