/*
 * Loads course detail data along two paths. loadCourseDetail fetches a video list for a
 * CourseDetailList and reports to the attached CourseVideoView, passing the request back with the
 * data so the view can match them. loadCourseDetailForFragment skips the presenter's view and
 * reports straight to the given fragment through CourseDetailCallback.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseutil.Logs
import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.CourseDetailVideoListResult
import com.xp.xyz.entity.httprequest.CourseDetailList
import com.xp.xyz.fragment.course.CourseDetailListFragment
import com.xp.xyz.api.request.CourseDetailRequest
import com.xp.xyz.compilation.view.CourseVideoView

class CourseDetailListPresenter : BasePresenterImpl<CourseVideoView>(), BasePresenter {

    private val model = CourseDetailRequest()

    fun loadCourseDetail(courseDetailList: CourseDetailList) {
        // Logs the whole request under the tag doLoadCourseDetailList before it is sent.
        Logs.i("doLoadCourseDetailList", courseDetailList.toString())
        model.fetchVideoList(courseDetailList, object : RequestDataCallback<CourseDetailVideoListResult>() {
            override fun onSuccess(result: HttpResult<CourseDetailVideoListResult>?) {
                mView?.run {
                    if (result!!.code == 0) {
                        showVideoList(courseDetailList, result.data!!)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }

        })
    }

    fun loadCourseDetailForFragment(type: Int, word: String?, fragment: CourseDetailListFragment?) {
        model.fetchCourseDetail(type, word, CourseDetailCallback(fragment))
    }

    /**
     * Reports to the fragment it was built with, so its replies do not depend on mView being
     * attached. A null fragment means the reply is dropped. Code 0 calls updateCourseDetail, and
     * any other code or a failed request calls showError on the fragment.
     */
    class CourseDetailCallback(private val fragment: CourseDetailListFragment?) :
        RequestDataCallback<CourseDetail>() {
        override fun onSuccess(result: HttpResult<CourseDetail>?) {
            fragment?.run {
                if (result!!.code == 0) {
                    updateCourseDetail(result.data!!)
                } else {
                    showError(result.msg)
                }
            }
        }

        override fun onFailed(code: Int, errorMessage: String) {
            fragment?.showError(errorMessage)
        }

    }

}
