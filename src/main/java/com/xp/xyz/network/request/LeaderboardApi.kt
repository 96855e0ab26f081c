/*
 * Fetches the paired leaderboard by posting only the stored token to BankApi.getRecord and parsing
 * the reply as a PairedLeaderboard for the callback.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.BankApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.PairedLeaderboard

class LeaderboardApi {
    /**
     * 获取配对排行榜
     */
    fun getPairedLeaderboard(callback: RequestDataCallback<PairedLeaderboard>?) {
        val pairs = ArrayList<NameValuePair>()
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(PairedLeaderboard::class.java, BankApi.getRecord(), pairs, callback)
    }
}
