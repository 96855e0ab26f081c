/*
 * Fetches the compilation list for a class id through CompilationRequest and hands it to the
 * attached CompilationView. Code 0 passes the data to showCompilations. Any other code shows the
 * server msg, a failed request shows its message, and replies are dropped when no view is
 * attached.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.course.CompilationList
import com.xp.xyz.api.request.CompilationRequest
import com.xp.xyz.compilation.view.CompilationView

class CompilationPresenter : BasePresenterImpl<CompilationView>(), BasePresenter {

    private val model = CompilationRequest()

    fun loadCompilations(classId: String) {
        model.fetchCompilations(classId, object : RequestDataCallback<CompilationList>() {
            override fun onSuccess(result: HttpResult<CompilationList>?) {
                mView?.run {
                    if (result!!.code == 0) {
                        showCompilations(result.data!!)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                // The failure code is not used, so only the message reaches the view.
                mView?.showError(errorMessage)
            }

        })
    }
}
