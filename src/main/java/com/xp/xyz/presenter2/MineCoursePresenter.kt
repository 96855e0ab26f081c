/*
 * Fetches one page of the user's courses through MineCourseListRequest and delivers it to a
 * MineCourseView together with the requested page number. Code 0 goes to showMineCourses, and
 * other codes and transport failures go to showError.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.MineCourseListRequest
import com.xp.xyz.compilation.view.MineCourseView
import com.xp.xyz.entity.mine.MineCourseList

class MineCoursePresenter : BasePresenterImpl<MineCourseView>(), BasePresenter {
    private val model = MineCourseListRequest()

    fun loadMineCourses(page: Int) {
        model.fetchCourseList(page, object : RequestDataCallback<MineCourseList>() {
            override fun onSuccess(result: HttpResult<MineCourseList>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        // page comes from the enclosing call, so each response carries the page it
                        // was requested for: for example, loadMineCourses(3) ends in
                        // showMineCourses(3, data).
                        mView!!.showMineCourses(page, result.data!!)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }
}
