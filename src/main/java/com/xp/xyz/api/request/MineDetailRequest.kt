/*
 * Loads the user's detail with a GET to MineApi's mineIndexUrl only when a token is stored; the
 * token itself is not placed in this request.
 */
package com.xp.xyz.api.request

import android.text.TextUtils
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.MineDetail

class MineDetailRequest {
    fun fetchMineDetail(callback: RequestDataCallback<MineDetail>?) {
        // TextUtils.isEmpty is true for a null or zero-length token, and in that case nothing is
        // sent and the callback is never invoked.
        if (!TextUtils.isEmpty(DataBaseUtil.loadUserToken())) {
            HTTPCaller.getInstance().get(MineDetail::class.java, MineApi.instance.mineIndexUrl(), callback)
        }
    }
}
