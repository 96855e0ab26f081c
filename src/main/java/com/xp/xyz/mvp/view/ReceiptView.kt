/*
 * One ReceiptData arrives per call, along with error text, warning text and a no-argument
 * onFinish.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.order.ReceiptData

interface ReceiptView : BaseView {
    fun showError(msg: String)
    fun showWarning(msg: String)
    fun showReceipt(receipt: ReceiptData)
    fun onFinish()

}
