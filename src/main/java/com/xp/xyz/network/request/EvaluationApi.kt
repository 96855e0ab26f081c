/*
 * Posts a rating for a quick interpretation to MineApi.addFastTranslationEvaluation, with the
 * stored token, and expects a String reply through the callback.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil

class EvaluationApi {
    /**
     * 评价口译
     * @param praise  好评
     * @param evaluation  评价
     * @param id 快速口译id
     */
    fun submitEvaluation(praise: Int, evaluation: String?, id: Int, callback: RequestDataCallback<String>) {
        val pairs = java.util.ArrayList<NameValuePair>()
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        // Numbers are sent as decimal text, so a praise of 1 goes out as "1"; the evaluation text
        // is passed as given.
        pairs.add(NameValuePair("praise", praise.toString() + ""))
        pairs.add(NameValuePair("evaluation", evaluation))
        pairs.add(NameValuePair("id", id.toString() + ""))
        HTTPCaller.getInstance().post(String::class.java, MineApi.addFastTranslationEvaluation(), pairs, callback)
    }


}
