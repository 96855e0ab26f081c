package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.course.EvaluationList
import com.xp.xyz.api.request.EvaluationRequest
import com.xp.xyz.compilation.view.EvaluationView

class EvaluationPresenter : BasePresenterImpl<EvaluationView>(), BasePresenter {

    private val model = EvaluationRequest()

    /**
     * Code 0 shows this course's evaluations. Any other code or a failed request shows an error, and
     * a reply is ignored when no view is attached.
     */
    fun loadEvaluations(courseId: Int) {

        model.fetchEvaluations(courseId, object : RequestDataCallback<EvaluationList>() {
            override fun onSuccess(result: HttpResult<EvaluationList>?) {
                mView?.run {
                    if (result!!.code == 0) {
                        showEvaluations(result.data!!)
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
