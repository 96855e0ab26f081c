/*
 * Receipts arrive as a ReceiptData list, alongside a callback for warning text.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.order.ReceiptData

interface ReceiptListView : BaseView {
    fun showWarning(msg: String)
    fun showReceipts(receipts: List<ReceiptData>)

}
