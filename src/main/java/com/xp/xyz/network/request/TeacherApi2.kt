package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.MineTeacher
import com.xp.xyz.entity.mine.MineTeacherDetail

/**
 * One teacher of a bought course: the detail with its reviews, and the request for the teacher.
 */
class TeacherApi2 {

    fun getTeacherDetail(teacherId: Int, classTimeId: Int, callback: RequestDataCallback<MineTeacherDetail>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("id", teacherId.toString()))
        param.add(NameValuePair("class_time_id", classTimeId.toString()))
        HTTPCaller.getInstance().post(MineTeacherDetail::class.java, MineApi.getClassTeachDetail(), param, callback)
    }

    fun submitMineTeacher(mineTeacher: MineTeacher, callback: RequestDataCallback<String>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("order_id", mineTeacher.order_id.toString()))
        param.add(NameValuePair("order_class_id", mineTeacher.order_class_id.toString()))
        param.add(NameValuePair("teach_id", mineTeacher.teach_id.toString()))
        param.add(NameValuePair("class_time_id", mineTeacher.class_time_id.toString()))
        HTTPCaller.getInstance().post(String::class.java, MineApi.updateClass(), param, callback)
    }
}
