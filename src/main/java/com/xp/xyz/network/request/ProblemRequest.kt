/*
 * Loads a page of the problem list with a GET to MineApi's listQuestions URL, parsing the reply as
 * a ProblemList.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.entity.mine.ProblemList

class ProblemRequest {

    /**
     * Only the page number is sent, with no token and no range check on page.
     */
    fun loadProblemList(page: Int, callback: RequestDataCallback<ProblemList>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("page", page.toString()))
        HTTPCaller.getInstance().get(ProblemList::class.java, MineApi.instance.listQuestions(), param, callback)
    }
}
