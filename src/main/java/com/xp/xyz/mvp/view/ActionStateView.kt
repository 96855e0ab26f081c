package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView

/**
 * Implementers drive the loading indicator through both showLoading and hideLoading.
 */
interface ActionStateView : BaseView {
    fun showLoading()
    fun hideLoading()
    fun showEmpty3()
    fun showError(msg: String)
}
