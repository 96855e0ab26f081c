/*
 * Loads one problem's detail by posting its id to MineApi's getQuestionDetail URL and parsing the
 * reply as a ProblemDetail.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.entity.mine.ProblemDetail

class ProblemDetailRequest {

    /**
     * Only the id is sent; no stored token is attached here, unlike most requests in this package.
     */
    fun loadProblemDetail(id: Int, callback: RequestDataCallback<ProblemDetail>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("id", id.toString()))
        HTTPCaller.getInstance().post(ProblemDetail::class.java, MineApi.instance.getQuestionDetail(), param, callback)
    }
}
