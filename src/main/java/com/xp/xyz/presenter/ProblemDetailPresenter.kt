/*
 * Loads one ProblemDetail by id through ProblemDetailRequest and passes it to a ProblemDetailView,
 * or shows the server message or failure message as an error.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.ProblemDetail
import com.xp.xyz.mvp.view.ProblemDetailView
import com.xp.xyz.network.request.ProblemDetailRequest

/**
 * 问题单详情模块
 */
class ProblemDetailPresenter : BasePresenterImpl<ProblemDetailView>(), BasePresenter {

    /**
     * One request object serves this presenter for its whole life and is reused on every load.
     */
    private val model = ProblemDetailRequest()

    /**
     * 加载问题单详情
     */
    fun loadProblemDetail(id: Int) {
        model.loadProblemDetail(id, object : RequestDataCallback<ProblemDetail>() {
            override fun onSuccess(result: HttpResult<ProblemDetail>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        // On code 0 the data is asserted non-null before it reaches
                        // showProblemDetail.
                        showProblemDetail(result.data!!)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                // Only the message is forwarded, not the failure code.
                mView?.showError(errorMessage)
            }
        })
    }
}
