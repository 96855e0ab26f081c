/*
 * Course detail and its customer list arrive through separate callbacks, so implementers can
 * update each on its own.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.CustomerData

interface CourseDetailView : BaseView {
    fun showError(msg: String)
    fun showCourseDetail(courseDetail: CourseDetail)
    fun showCustomers(customers: List<CustomerData>)
}
