/*
 * Loads the user's compilation list through CompilationListRequest and hands the outcome to the
 * attached MineCompilationView. loadCompilations starts one request. Its anonymous callback sends
 * a code-0 response to showMineCompilations, and sends any other code or a transport failure to
 * showError.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.CompilationListRequest
import com.xp.xyz.compilation.view.MineCompilationView
import com.xp.xyz.entity.mine.CompilationList

class CompilationPresenter2 : BasePresenterImpl<MineCompilationView>(), BasePresenter {
    private val model = CompilationListRequest()

    fun loadCompilations() {
        model.fetchCompilationList(object : RequestDataCallback<CompilationList>() {
            override fun onSuccess(result: HttpResult<CompilationList>?) {
                // If no view is attached by the time the response arrives, the result is dropped
                // without any view call.
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showMineCompilations(result.data!!)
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
