package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.home.SalesServiceList
import com.xp.xyz.entity.mine.MineCourseList

/**
 * Both callbacks pair a page value with the list they deliver.
 */
interface ServiceListView : BaseView {
    fun showSalesServices(page: Int, services: SalesServiceList)
    fun showMineCourses(page: Int, courses: MineCourseList)
}
