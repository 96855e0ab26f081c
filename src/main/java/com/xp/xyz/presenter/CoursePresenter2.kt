/*
 * Handles course purchase and the data a payment screen needs: buying a course, starting a WeChat
 * payment, and loading course detail, coupons and points, all through one CoursePayApi and a
 * PaymentView. Each method sends one request and answers in its callback, where code 0 sends the
 * data to a show method and anything else goes to an error path. The two payment methods report
 * failures through showPayResult, passing the order's payType along with the message. The three
 * loaders report through showError. No state is kept besides the model, so the calls can be made
 * in any order.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.WechatPayData
import com.xp.xyz.entity.httprequest.BuyCourse
import com.xp.xyz.entity.mine.CouponList
import com.xp.xyz.entity.mine.PointDetail
import com.xp.xyz.mvp.view.PaymentView
import com.xp.xyz.network.request.CoursePayApi

/**
 * description ：购买课程
 */
class CoursePresenter2 : BasePresenterImpl<PaymentView>(),
    BasePresenter{

    /**
     * One CoursePayApi instance serves all five requests of this presenter.
     */
    private val model = CoursePayApi()

    /**
     * On code 0 the reply's data string goes to showMessage, not to showPayResult. Request
     * failures and non-zero codes both reach showPayResult with buyCourse.payType.
     */
    fun payCourse(buyCourse: BuyCourse) {
        model.buyCourse(buyCourse,object : RequestDataCallback<String>() {

            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showPayResult(buyCourse.payType,errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<String>?) {
                if (null != mView) {
                    if (result!!.code == 0){
                        mView!!.showMessage(result.data!!)
                    }else {
                        mView!!.showPayResult(buyCourse.payType,result.msg)
                    }
                }
            }
        })
    }

    fun payCourseByWechat(buyCourse: BuyCourse) {
        // Unlike payCourse, success here yields a WechatPayData that goes to showWechatPay.
        // Failures follow the same showPayResult path with buyCourse.payType.
        model.payCourseByWechat(buyCourse, object : RequestDataCallback<WechatPayData>() {

            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showPayResult(buyCourse.payType,errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<WechatPayData>?) {
                if (null != mView) {
                    if (result!!.code == 0){
                        mView!!.showWechatPay(result.data!!)
                    }else {
                        mView!!.showPayResult(buyCourse.payType,result.msg)
                    }
                }
            }
        })
    }

    /**
     * courseId may be null and is passed through unchanged. Errors use showError, not showPayResult.
     */
    fun loadCourseDetail(type: Int, courseId: String?) {
        model.getCourseDetail(type,courseId,object : RequestDataCallback<CourseDetail>(){

            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<CourseDetail>?) {
                if (null != mView){
                    if (result!!.code == 0){
                        mView!!.showCourseDetail(result.data!!)
                    }else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }

    fun loadCoupons(type: Int, page: Int) {
        model.getCouponList(type,page,object : RequestDataCallback<CouponList>(){

            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<CouponList>?) {
                if (null != mView){
                    if (result!!.code == 0){
                        // page is sent with the request and handed back with the data, so a call
                        // with page 2 ends in showCoupons(2, list).
                        mView!!.showCoupons(page,result.data!!)
                    }else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }

    fun loadPointDetail() {
        // Takes no arguments. The PointDetail from a code 0 reply goes to showPointDetail, and any
        // failure goes to showError.
        model.getPointDetail(object : RequestDataCallback<PointDetail>(){

            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<PointDetail>?) {
                if (null != mView){
                    if (result!!.code == 0){
                        mView!!.showPointDetail(result.data!!)
                    }else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }
}
