/*
 * Fetches one page of wallet history for the given type through WalletHistoryRequest and passes
 * the outcome to the attached WalletHistoryView. Code 0 hands the page number and data to
 * showWalletHistory, and any other code shows the server's msg.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.WalletHistoryList
import com.xp.xyz.api.request.WalletHistoryRequest
import com.xp.xyz.compilation.view.WalletHistoryView

class WalletHistoryPresenter : BasePresenterImpl<WalletHistoryView>(), BasePresenter {
    private val walletModel = WalletHistoryRequest()

    fun loadWalletHistory(page: Int, type: Int) {
        walletModel.fetchWalletHistory(page, type, object : RequestDataCallback<WalletHistoryList>() {

            override fun onSuccess(result: HttpResult<WalletHistoryList>?) {
                // If no view is attached, the response is ignored.
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showWalletHistory(page, result.data!!)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }

            // Only errorMessage reaches the view, and errorCode is not used.
            override fun onFailed(errorCode: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }
        })
    }
}
