/*
 * Posts the token, page and type to MineApi's getMoneyLog to get one page of wallet history as a
 * WalletHistoryList. Both numbers go out as decimal strings, so page 2 of type 1 sends the token,
 * page=2 and type=1.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.WalletHistoryList

class WalletHistoryRequest {
    fun fetchWalletHistory(page: Int, type: Int, callback: RequestDataCallback<WalletHistoryList>?) {
        val postParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
            add(NameValuePair("page", page.toString()))
            add(NameValuePair("type", type.toString()))
        }
        HTTPCaller.getInstance().post(WalletHistoryList::class.java, MineApi.instance.getMoneyLog(), postParams, callback)
    }
}
