package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.BankApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.WrongBookDetail

class WrongBookDetailApi {

    /** The wrong-book detail of one practice; bookId is the practice id. */
    fun getWrongBookDetail(bookId: Int, callback: RequestDataCallback<WrongBookDetail>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("id", bookId.toString()))
        HTTPCaller.getInstance().post(WrongBookDetail::class.java, BankApi.getErrorDetails(), param, callback)
    }
}
