/*
 * Fetches the user's certificate list and the details of one certificate. Both post the stored
 * token from DataBaseUtil as a form pair to a MineApi endpoint. The list call passes a
 * TypeToken-derived type so that the reply is parsed as a list of CertItem rather than as a raw
 * list.
 */
package com.xp.xyz.network.request

import com.google.gson.reflect.TypeToken
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.CertDetail
import com.xp.xyz.entity.mine.CertItem

class CertApi {
    /**
     * 证书
     */
    class CertItemListType : TypeToken<List<CertItem>>()

    /**
     * 获取证书列表
     */
    fun getCertList(callback: RequestDataCallback<MutableList<CertItem>>?) {
        val pairs = ArrayList<NameValuePair>()
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        /**
         * Creating an instance of the TypeToken subclass keeps List<CertItem> available at
         * runtime; a plain class literal would lose the element type.
         */
        val typeToken = CertItemListType()
        HTTPCaller.getInstance().post(typeToken.type, MineApi.getCertificate(), pairs, callback)
    }

    /**
     * 获取证书详情
     */
    fun getCertDetail(id: Long, callback: RequestDataCallback<CertDetail>?) {
        val pairs = ArrayList<NameValuePair>()
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        // The id is sent as decimal text, so 42 goes out as "42".
        pairs.add(NameValuePair("id", id.toString()))
        HTTPCaller.getInstance().post(CertDetail::class.java, MineApi.getCertificateDetails(), pairs, callback)
    }

}
