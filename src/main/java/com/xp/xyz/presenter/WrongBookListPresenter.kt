/*
 * Loads a list of ServiceWrongBookList for a given type through ServiceWrongBookApi and shows it
 * on a WrongBookListView. loadWrongBookList sends one request, and its callback shows the list on
 * code 0 and an error otherwise.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.learn.ServiceWrongBookList
import com.xp.xyz.mvp.view.WrongBookListView
import com.xp.xyz.network.request.ServiceWrongBookApi

class WrongBookListPresenter : BasePresenterImpl<WrongBookListView>(),
    BasePresenter {

    private val model = ServiceWrongBookApi()

    fun loadWrongBookList(type: Int) {
        model.getServiceWrongBookList(type,object : RequestDataCallback<List<ServiceWrongBookList>>(){

            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<List<ServiceWrongBookList>>?) {
                if (null != mView){
                    if (result!!.code == 0){
                        // type is handed back with the list, so a call with type 1 ends in
                        // showWrongBooks(1, list). Failures and non-zero codes go to showError
                        // instead.
                        mView!!.showWrongBooks(type,result.data!!)
                    }else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }
}
