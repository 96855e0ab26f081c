/*
 * Loads one page of the training collection with a GET to BankApi's collectionIndex. Only the page
 * is sent, with no token, and the reply is one TrainingList object.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.BankApi
import com.xp.xyz.entity.learn.TrainingList

class TrainingListRequest {
    fun fetchTrainingList(page: Int, callback: RequestDataCallback<TrainingList>?) {
        val getParams = mutableListOf<NameValuePair>().apply {
            add(NameValuePair("page", page.toString()))
        }
        HTTPCaller.getInstance().get(TrainingList::class.java, BankApi.instance.collectionIndex(), getParams, callback)
    }
}
