package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.course.CommendList
import com.xp.xyz.api.request.CommendRequest
import com.xp.xyz.compilation.view.CommendView

class CommendPresenter : BasePresenterImpl<CommendView>(), BasePresenter {

    private val model = CommendRequest()

    /**
     * courseId is sent to the request only, and showCommends gets the data without it. Code 0 means
     * success. Otherwise the server msg goes to showError.
     */
    fun loadCommends(courseId: Int) {
        model.fetchCommends(courseId, object : RequestDataCallback<CommendList>() {
            override fun onSuccess(result: HttpResult<CommendList>?) {
                mView?.run {
                    if (result!!.code == 0) {
                        showCommends(result.data!!)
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
