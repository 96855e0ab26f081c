/*
 * Posts a numeric id to the ClassApi content endpoint and has the reply parsed into an
 * EvaluationList for the callback.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.ClassApi
import com.xp.xyz.entity.course.EvaluationList

class EvaluationRequest {
    fun fetchEvaluations(id: Int, callback: RequestDataCallback<EvaluationList>?) {
        val params: MutableList<NameValuePair> = ArrayList()
        // Only the id goes out here; unlike most of the other requests in this package, no token
        // is added.
        params.add(NameValuePair("id", id.toString()))
        HTTPCaller.getInstance().post(
            EvaluationList::class.java,
            ClassApi.getContent(), params, callback
        )
    }
}
