/*
 * Sends feedback about a teacher by posting the stored token, the teacher's teach_id and
 * order_class_id, and the content to MineApi's addContent URL, with a String reply.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.MineTeacher

class TeacherRequest {

    /**
     * Both ids are read from mineTeacher and converted with toString, so a null id would go out as
     * the text "null"; only content is taken directly from the caller.
     */
    fun submitTeacherFeedback(mineTeacher: MineTeacher, content: String?, callback: RequestDataCallback<String>) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("teach_id", mineTeacher.teach_id.toString()))
        param.add(NameValuePair("order_class_id", mineTeacher.order_class_id.toString()))
        param.add(NameValuePair("content", content))
        HTTPCaller.getInstance().post(String::class.java, MineApi.instance.addContent(), param, callback)
    }
}
