/*
 * Fetches one page of points mall orders through OrderPointsMallRequest and hands the list to an
 * OrderPointsMallView via showPointsOrders, or hands an error text to showError. The requested
 * page is not echoed back to the view.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.OrderPointsMallRequest
import com.xp.xyz.compilation.view.OrderPointsMallView
import com.xp.xyz.entity.mine.OrderPointsMall

class RecordPresenter : BasePresenterImpl<OrderPointsMallView>(), BasePresenter {
    private val model = OrderPointsMallRequest()

    fun loadRecords(page: Int) {
        model.fetchOrderPointsMall(page, object : RequestDataCallback<List<OrderPointsMall>>() {
            override fun onSuccess(result: HttpResult<List<OrderPointsMall>>?) {
                // With no attached view the response is dropped. onFailed likewise calls showError
                // only when mView is set.
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showPointsOrders(result.data!!)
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
