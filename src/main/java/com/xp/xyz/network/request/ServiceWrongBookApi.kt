package com.xp.xyz.network.request

import com.google.gson.reflect.TypeToken
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.BankApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.ServiceWrongBookList

class ServiceWrongBookApi {

    /** Keeps the element type of the list for parsing. */
    private class ServiceWrongBookListType : TypeToken<List<ServiceWrongBookList>>()

    /** The user's wrong book, one entry per course. */
    fun getServiceWrongBookList(type: Int, callback: RequestDataCallback<List<ServiceWrongBookList>>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("type", type.toString()))
        HTTPCaller.getInstance().post(ServiceWrongBookListType().type, BankApi.getError(), param, callback)
    }
}
