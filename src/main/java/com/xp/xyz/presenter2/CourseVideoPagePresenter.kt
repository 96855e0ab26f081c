/*
 * Fetches course videos through CourseVideoListFetcher for a CourseDetailList and reports to the
 * attached CourseVideoListView. On code 0, showVideoList gets both the request and the data. Other
 * codes show the server msg, failed requests show their message, and replies are dropped when no
 * view is attached.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.course.CourseDetailVideoListResult
import com.xp.xyz.entity.httprequest.CourseDetailList
import com.xp.xyz.api.request.CourseVideoListFetcher
import com.xp.xyz.compilation.view.CourseVideoListView

class CourseVideoPagePresenter : BasePresenterImpl<CourseVideoListView>(), BasePresenter {

    private val model = CourseVideoListFetcher()

    fun loadVideoPage(list: CourseDetailList?) {

        model.fetchVideoList(list, object : RequestDataCallback<CourseDetailVideoListResult>() {
            override fun onSuccess(result: HttpResult<CourseDetailVideoListResult>?) {
                mView?.run {
                    if (result!!.code == 0) {
                        showVideoList(list!!, result.data!!)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                // The failure code is ignored, so the view receives only the message.
                mView?.showError(errorMessage)
            }

        })

    }


}
