package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.home.SalesServiceList
import com.xp.xyz.entity.mine.MineCourseList

/**
 * Both callbacks pair a type value with the list they deliver.
 */
interface ServiceListView : BaseView {
    fun showSalesServices(type: Int, services: SalesServiceList)
    fun showMineCourses(type: Int, courses: MineCourseList)
}
