package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.home.SalesServiceList

/**
 * The type value comes with each sales service list delivered here.
 */
interface SalesServiceView : BaseView {
    fun showError(msg: String)
    fun showSalesServices(type: Int, services: SalesServiceList)
}
