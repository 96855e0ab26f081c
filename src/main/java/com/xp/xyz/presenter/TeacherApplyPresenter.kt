/*
 * Sends a feedback text about a MineTeacher through TeacherRequest and either tells the ActionView
 * it is done or shows an error.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.MineTeacher
import com.xp.xyz.mvp.view.ActionView
import com.xp.xyz.network.request.TeacherRequest

/**
 * 老师申请
 */
class TeacherApplyPresenter : BasePresenterImpl<ActionView>(), BasePresenter {

    private val repository = TeacherRequest()

    /**
     * content is nullable and is forwarded without checks.
     */
    fun submitTeacherFeedback(mineTeacher: MineTeacher, content: String?) {
        repository.submitTeacherFeedback(mineTeacher, content, object : RequestDataCallback<String>() {
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result : HttpResult<String>?) {
                if (mView != null) {
                    // Code 0 only signals onComplete, and the String body is not read.
                    if (result!!.code == 0) {
                        mView!!.onComplete()
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }
}
