/*
 * Fetches a course's video list through CourseVideoListRequest and shows it on the attached
 * CourseDetailView. Code 0 goes to showCourseDetail, while other codes and failed requests go to
 * showError. Replies are dropped when no view is attached.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.course.CourseDetailVideoListResult
import com.xp.xyz.entity.httprequest.CourseDetailList
import com.xp.xyz.api.request.CourseVideoListRequest
import com.xp.xyz.compilation.view.CourseDetailView

class CourseVideoListPresenter : BasePresenterImpl<CourseDetailView>(), BasePresenter {

    private val model = CourseVideoListRequest()

    fun loadVideoList(list: CourseDetailList?) {
        model.fetchVideoList(list, object : RequestDataCallback<CourseDetailVideoListResult>() {
            override fun onSuccess(result: HttpResult<CourseDetailVideoListResult>?) {
                mView?.run {
                    if (result!!.code == 0) {
                        // The CourseDetailList that made the request is handed back with the data,
                        // so the view knows which query this result answers.
                        showCourseDetail(list!!, result.data!!)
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
}
