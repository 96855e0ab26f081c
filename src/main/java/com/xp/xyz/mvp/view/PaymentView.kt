/*
 * Implementers receive course detail, coupons, point detail and WechatPayData through separate
 * callbacks, plus error, message and pay-result text.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.WechatPayData
import com.xp.xyz.entity.mine.CouponList
import com.xp.xyz.entity.mine.PointDetail

interface PaymentView : BaseView {
    fun showError(msg: String)
    fun showMessage(msg: String)
    /**
     * msg is a plain String, paired here with a type value.
     */
    fun showPayResult(type: Int, msg: String)
    fun showCourseDetail(courseDetail: CourseDetail)
    /**
     * The coupon list comes with a page Int, and callers define its values.
     */
    fun showCoupons(page: Int, couponList: CouponList)
    fun showPointDetail(pointDetail: PointDetail)
    fun showWechatPay(wechatPayData: WechatPayData)
}
