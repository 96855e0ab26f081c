/*
 * Fetches a list of ReceiptData through ReceiptListRequest and shows it on a ReceiptListView.
 * loadReceipts takes no arguments and keeps no state, so each call sends a fresh request whose
 * callback chooses what the view is told.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.order.ReceiptData
import com.xp.xyz.mvp.view.ReceiptListView
import com.xp.xyz.network.request.ReceiptListRequest

class PointsPresenter : BasePresenterImpl<ReceiptListView>(),
    BasePresenter{

    private val model = ReceiptListRequest()

    /**
     * Uses loadReceipts. Request failures and non-zero codes both go to
     * showWarning.
     */
    fun loadReceipts() {
        model.loadReceipts(object : RequestDataCallback<List<ReceiptData>>(){

            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showWarning(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<List<ReceiptData>>?) {
                if (null != mView){
                    if (result!!.code == 0){
                        // Code 0 passes the whole list to showReceipts. An empty list is passed on
                        // as it is, with no special case here.
                        mView!!.showReceipts(result.data!!)
                    }else {
                        mView!!.showWarning(result.msg)
                    }
                }
            }
        })
    }
}
