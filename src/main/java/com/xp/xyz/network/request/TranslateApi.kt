/*
 * Submits a teacher interpretation booking by posting the stored token and the fields of an
 * AddTeacherTranslate to MineApi.addTranslation, expecting a String reply.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.AddTeacherTranslate

class TranslateApi {
    /**
     * 提交老师口译预约
     * @param translate 口译预约数据
     */
    fun submitTeacherTranslate(translate: AddTeacherTranslate, callback: RequestDataCallback<String>) {
        val pairs = java.util.ArrayList<NameValuePair>()
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        // The category id and the type are sent as decimal text, so a cate_id of 3 goes out as
        // "3".
        pairs.add(NameValuePair("cate_id", translate.cate_id.toString() + ""))
        pairs.add(NameValuePair("phone", translate.phone))
        pairs.add(NameValuePair("name", translate.name))
        // booking_time is divided by 1000 before it is sent, so the server receives a value one
        // thousandth the size of the stored one.
        pairs.add(NameValuePair("booking_time", (translate.booking_time / 1000).toString() + ""))
        pairs.add(NameValuePair("type", translate.type.toString() + ""))
        HTTPCaller.getInstance().post(String::class.java, MineApi.addTranslation(), pairs, callback)
    }
}
