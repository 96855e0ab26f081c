/*
 * Receives the loaded course order list, or an error message to show.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.OrderCourseList

interface OrderCourseView : BaseView {
    fun showOrderCourses(orderCourseList: OrderCourseList)
    fun showError(error: String)
}
