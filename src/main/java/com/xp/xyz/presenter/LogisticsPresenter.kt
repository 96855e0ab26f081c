/*
 * Loads one logistics record by its id through OrderApi and shows it on a LogisticsView. Transport
 * failures and nonzero codes go to showError. Success handling stops if the view has been
 * detached.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.order.LogisticsDetail
import com.xp.xyz.mvp.view.LogisticsView
import com.xp.xyz.network.request.OrderApi

class LogisticsPresenter : BasePresenterImpl<LogisticsView>(), BasePresenter {

    private val model = OrderApi()

    fun loadLogisticsDetail(logisticsId: Int) {
        model.getLogisticsDetail(logisticsId, object : RequestDataCallback<LogisticsDetail>() {
            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<LogisticsDetail>?) {
                if (mView == null) return
                // On code 0 the detail is handed over with !!, so the view always receives a
                // non-null LogisticsDetail.
                if (result!!.code == 0) {
                    mView!!.showLogisticsDetail(result.data!!)
                } else {
                    mView!!.showError(result.msg)
                }
            }
        })
    }
}
