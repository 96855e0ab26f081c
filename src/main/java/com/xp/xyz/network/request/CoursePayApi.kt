package com.xp.xyz.network.request

import android.text.TextUtils
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.ClassApi
import com.xp.xyz.api.request.CouponRequest
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.WechatPayData
import com.xp.xyz.entity.httprequest.BuyCourse
import com.xp.xyz.entity.mine.CouponList
import com.xp.xyz.entity.mine.PointDetail

/**
 * Buying courses: the course, the usable coupons, the points, and the prepay order. A
 * collection (courseType 2) is paid on its own endpoint; classes go to the class prepay.
 */
class CoursePayApi {

    /** The reply is the pay order string. */
    fun buyCourse(buyCourse: BuyCourse, callback: RequestDataCallback<String>?) {
        HTTPCaller.getInstance().post(String::class.java, payUrl(buyCourse), payParams(buyCourse), callback)
    }

    /** The same order as buyCourse, parsed as the data of a WeChat payment. */
    fun payCourseByWechat(buyCourse: BuyCourse, callback: RequestDataCallback<WechatPayData>?) {
        HTTPCaller.getInstance().post(WechatPayData::class.java, payUrl(buyCourse), payParams(buyCourse), callback)
    }

    fun getCourseDetail(type: Int, courseId: String?, callback: RequestDataCallback<CourseDetail>?) {
        CourseApi().getCourseDetail(type, courseId, callback)
    }

    fun getCouponList(type: Int, page: Int, callback: RequestDataCallback<CouponList>?) {
        CouponRequest().fetchCoupons(type, page, callback)
    }

    /** The first page of the points record, which carries the points the user holds. */
    fun getPointDetail(callback: RequestDataCallback<PointDetail>?) {
        PointApi().getPointDetails(1, callback)
    }

    private fun payUrl(buyCourse: BuyCourse): String {
        return if (buyCourse.courseType == 2) ClassApi.payCollection() else ClassApi.prepayClassApp()
    }

    private fun payParams(buyCourse: BuyCourse): List<NameValuePair> {
        val ids = TextUtils.join(",", buyCourse.classIds)
        val pairs = ArrayList<NameValuePair>()
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        pairs.add(NameValuePair("id", ids))
        pairs.add(NameValuePair("classIds", ids))
        pairs.add(NameValuePair("code", buyCourse.code.toString()))
        pairs.add(NameValuePair("courseType", buyCourse.courseType.toString()))
        pairs.add(NameValuePair("payType", buyCourse.payType.toString()))
        pairs.add(NameValuePair("couponId", buyCourse.couponId.toString()))
        pairs.add(NameValuePair("reduceMoney", buyCourse.reduceMoney.toString()))
        pairs.add(NameValuePair("shop_type", buyCourse.shop_type.toString()))
        return pairs
    }
}
