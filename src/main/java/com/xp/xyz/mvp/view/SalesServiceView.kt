package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.home.SalesServiceList

/**
 * The page value comes with each sales service list delivered here.
 */
interface SalesServiceView : BaseView {
    fun showError(msg: String)
    fun showSalesServices(page: Int, services: SalesServiceList)
}
