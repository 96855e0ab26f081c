/*
 * Fetches one page of fast translate orders through FastTranslateOrderRequest and shows them on a
 * FastTranslateOrderView. loadHistory passes the page number to the request but not to the view.
 * As a result, showFastOrders receives only the list, and the call alone does not say which page
 * it answers.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.FastTranslateOrderRequest
import com.xp.xyz.compilation.view.FastTranslateOrderView
import com.xp.xyz.entity.mine.FastTranslateOrderData

class HistoryPresenter : BasePresenterImpl<FastTranslateOrderView>(), BasePresenter {
    private val model = FastTranslateOrderRequest()

    fun loadHistory(page: Int) {
        model.fetchFastTranslateOrders(page, object : RequestDataCallback<List<FastTranslateOrderData>>() {
            override fun onSuccess(result: HttpResult<List<FastTranslateOrderData>>?) {
                // Nothing is shown if the view detached before the response came back.
                if (mView != null) {
                    // Code 0 forwards the list. Other codes show msg, and transport
                    // failures show errorMessage.
                    if (result!!.code == 0) {
                        mView!!.showFastOrders(result.data!!)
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
