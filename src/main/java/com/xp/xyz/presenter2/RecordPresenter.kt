package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.OrderPointsMallRequest
import com.xp.xyz.compilation.view.OrderPointsMallView

class RecordPresenter : BasePresenterImpl<OrderPointsMallView>(), BasePresenter {
    private val model = OrderPointsMallRequest()

    fun loadRecords(page: Int) {
        // The payload is an untyped List<*>, so how to read its elements is left to
        // showPointsOrders.
        model.fetchOrderPointsMall(page, object : RequestDataCallback<List<*>>() {
            override fun onSuccess(result: HttpResult<List<*>>?) {
                if (mView != null) {
                    // Code 0 passes the list on. Other codes and request failures both go to
                    // showError.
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
