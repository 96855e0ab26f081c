/*
 * Adds, deletes and updates receipts through ReceiptApi and reports to a ReceiptView. Each of the
 * three methods sends one request. Its callback treats code 0 as success and sends request
 * failures and other codes to showError. What the view gets on success differs by method: a finish
 * call, the deleted id, or the submitted receipt.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.order.ReceiptData
import com.xp.xyz.mvp.view.ReceiptView
import com.xp.xyz.network.request.ReceiptApi

class ReceiptPresenter : BasePresenterImpl<ReceiptView>(),
    BasePresenter {

    private val model = ReceiptApi()

    /**
     * On success onFinish is called, and the reply's String data is never read.
     */
    fun submitReceipt(receiptData: ReceiptData) {
        model.addReceipt(receiptData, object : RequestDataCallback<String>() {

            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<String>?) {
                if (null != mView) {
                    if (result!!.code == 0) {
                        mView!!.onFinish()
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }

    fun deleteReceipt(receiptId: String?) {
        model.deleteReceipt(receiptId, object : RequestDataCallback<String>() {

            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<String>?) {
                if (null != mView) {
                    if (result!!.code == 0) {
                        // On code 0 the id the caller passed in goes to showWarning, not anything
                        // taken from the reply.
                        mView!!.showWarning(receiptId!!)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }

    fun updateReceipt(receiptData: ReceiptData) {
        model.updateReceipt(receiptData, object : RequestDataCallback<ReceiptData>() {
            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<ReceiptData>?) {
                if (null != mView) {
                    if (result!!.code == 0) {
                        // The view receives receiptData as it was sent, not the ReceiptData
                        // returned in result.data.
                        mView!!.showReceipt(receiptData)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }
}
