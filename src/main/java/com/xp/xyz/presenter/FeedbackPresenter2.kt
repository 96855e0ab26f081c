package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.network.request.EvaluationApi
import com.xp.xyz.mvp.view.ClearView

class FeedbackPresenter2 : BasePresenterImpl<ClearView>(), BasePresenter {
    private val model: EvaluationApi = EvaluationApi()

    /**
     * Submits praise and the optional evaluation text for id. Code 0 clears the view; any other
     * code shows the server msg. Replies that arrive after the view detaches are dropped.
     */
    fun submitFeedback(praise: Int, evaluation: String?, id: Int){
        model.submitEvaluation(praise, evaluation, id, object : RequestDataCallback<String>(){
            override fun onSuccess(result: HttpResult<String>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showEvaluationResult()
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code : Int, errorMessage: String) {
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }
}
