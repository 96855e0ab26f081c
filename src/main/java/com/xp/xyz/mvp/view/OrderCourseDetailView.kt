/*
 * Implementers receive one OrderCourseDetail per call, and error text arrives through showError.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.order.OrderCourseDetail

interface OrderCourseDetailView : BaseView {
    fun showError(msg: String)
    fun showOrderCourseDetail(orderCourseDetail: OrderCourseDetail)
}
