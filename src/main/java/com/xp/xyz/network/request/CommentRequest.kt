/*
 * Submits a text comment for an item by posting the stored token, the item id and the content to
 * ClassApi's addClassProblem URL, expecting a plain String reply.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.ClassApi
import com.xp.xyz.database.DataBaseUtil

class CommentRequest {

    /**
     * Unlike most request methods here, the callback is not nullable; content may be null and is
     * passed straight into its NameValuePair.
     */
    fun submitComment(id: Int, content: String?, callback: RequestDataCallback<String>) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("id", id.toString()))
        param.add(NameValuePair("content", content))
        HTTPCaller.getInstance().post(String::class.java, ClassApi.instance.addClassProblem(), param, callback)
    }
}
