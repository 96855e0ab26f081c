package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.entity.mine.OfficialAccountList

class OfficialAccountApi {

    /** The official accounts of one category. */
    fun getOfficialAccountList(cate: Int, callback: RequestDataCallback<OfficialAccountList>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("cate", cate.toString()))
        HTTPCaller.getInstance().post(OfficialAccountList::class.java, MineApi.getWxGzh(), param, callback)
    }
}
