/*
 * Submits a starred review by posting the stored token, the item id, the content and the star
 * count to ClassApi's addClassContent URL, expecting a String reply.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.ClassApi
import com.xp.xyz.database.DataBaseUtil

class ReviewRequest {

    /**
     * star is sent as decimal text without a range check; content may be null and is passed
     * through unchanged.
     */
    fun submitReview(id: Int, content: String?, star: Int, callback: RequestDataCallback<String>) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("id", id.toString()))
        param.add(NameValuePair("content", content))
        param.add(NameValuePair("star", star.toString()))
        HTTPCaller.getInstance().post(String::class.java, ClassApi.instance.addClassContent(), param, callback)
    }
}
