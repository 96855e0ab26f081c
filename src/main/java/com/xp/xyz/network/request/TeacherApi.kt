/*
 * Loads one page of the user's teachers by posting the stored token and the page number to
 * MineApi.getClassTeach, with the reply parsed as a MineTeacherList.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.MineTeacherList

class TeacherApi {

    /**
     * 选择老师
     *
     */
    fun getMineTeachers(page: Int, callback: RequestDataCallback<MineTeacherList>?) {
        val pairs = ArrayList<NameValuePair>()
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        pairs.add(NameValuePair("page", "$page"))
        HTTPCaller.getInstance().post(MineTeacherList::class.java, MineApi.getClassTeach(), pairs, callback)
    }



}
