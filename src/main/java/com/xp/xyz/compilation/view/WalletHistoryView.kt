/*
 * Receives one page of wallet history with its page number, or an error message.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.WalletHistoryList

interface WalletHistoryView : BaseView {
    fun showWalletHistory(page: Int, walletHistoryList: WalletHistoryList)
    fun showError(error: String)
}
