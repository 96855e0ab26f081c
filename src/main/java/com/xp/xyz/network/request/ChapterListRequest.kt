/*
 * Fetches the chapter list by posting only the value from DataBaseUtil.loadUserTokenOrZero to
 * BankApi's classCategory URL, with the reply parsed as a list of ChapterData.
 */
package com.xp.xyz.network.request

import com.google.gson.reflect.TypeToken
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.BankApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.ChapterData

class ChapterListRequest {

    fun loadChapterList(callback: RequestDataCallback<List<ChapterData>>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(ChapterListTypeToken().type, BankApi.instance.classCategory, param, callback)
    }

    /**
     * Subclassing TypeToken lets the ChapterData element type survive erasure, so the reply parses
     * into a typed list.
     */
    internal class ChapterListTypeToken : TypeToken<List<ChapterData>>()
}
