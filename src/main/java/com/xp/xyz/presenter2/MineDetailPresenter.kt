/*
 * Loads the user's detail record once through MineDetailRequest and passes it to a MineDetailView.
 * A code-0 response calls showMineDetail, any other code shows msg, and a transport failure shows
 * errorMessage.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.MineDetailRequest
import com.xp.xyz.compilation.view.MineDetailView
import com.xp.xyz.entity.mine.MineDetail

class MineDetailPresenter : BasePresenterImpl<MineDetailView>(), BasePresenter {
    private val model = MineDetailRequest()

    fun loadMineDetail() {
        model.fetchMineDetail(object : RequestDataCallback<MineDetail>() {
            override fun onSuccess(result: HttpResult<MineDetail>?) {
                // If the view has been detached when the response arrives, the result is
                // discarded.
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showMineDetail(result.data!!)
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
