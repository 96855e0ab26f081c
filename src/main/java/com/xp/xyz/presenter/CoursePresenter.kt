/*
 * Loads a course detail and a class customer list into a CourseDetailView, and uploads watch
 * records without reporting back. Both loading methods send transport failures and nonzero codes
 * to showError, and on code 0 they hand the payload to the view. The upload uses SilentCallback,
 * so its outcome never reaches the view and it does not depend on one being attached.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.CustomerData
import com.xp.xyz.mvp.view.CourseDetailView
import com.xp.xyz.network.request.CourseApi

/**
 * 课程 Presenter
 */
class CoursePresenter : BasePresenterImpl<CourseDetailView>(), BasePresenter {

    private val model = CourseApi()

    /** 加载课程详情 */
    fun loadCourseDetail(type: Int, courseId: String?) {
        model.getCourseDetail(type, courseId, object : RequestDataCallback<CourseDetail>() {
            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<CourseDetail>?) {
                if (mView == null) return
                // On code 0 the detail is passed on with !!, so the view is only ever called with
                // a non-null CourseDetail.
                if (result!!.code == 0) {
                    mView!!.showCourseDetail(result.data!!)
                } else {
                    mView!!.showError(result.msg)
                }
            }
        })
    }

    /**
     * 加载课程列表，列表为空时不回调 View。
     */
    fun loadCustomers(classId: Int, type: Int) {
        model.getClassCustomers(classId, type, object : RequestDataCallback<MutableList<CustomerData>>() {
            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<MutableList<CustomerData>>?) {
                if (mView == null) return
                if (result!!.code == 0) {
                    // A null or empty list on code 0 leaves the view untouched. For example, an
                    // empty list triggers neither showCustomers nor showError.
                    if (result.data != null && !result.data!!.isEmpty()) {
                        mView!!.showCustomers(result.data!!)
                    }
                } else {
                    mView!!.showError(result.msg)
                }
            }
        })
    }

    /** 处理课程文件（不需要 View 回调，直接用空 callback） */
    fun savePlayRecord(classId: Int, fileId: Int, fileName: String) {
        // Each call creates a new SilentCallback that discards both outcomes, so mView is never
        // consulted.
        model.uploadWatchRecord(classId, fileId, fileName, SilentCallback())
    }

    /** 静默回调——忽略请求结果 */
    class SilentCallback internal constructor() : RequestDataCallback<String>() {
        override fun onFailed(code: Int, errorMessage: String) {}
        override fun onSuccess(result: HttpResult<String>?) {}
    }
}
