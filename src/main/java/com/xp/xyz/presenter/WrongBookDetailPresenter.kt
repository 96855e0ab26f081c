/*
 * Loads a WrongBookDetail for a book id through WrongBookDetailApi and shows it on a
 * WrongBookDetailView. loadWrongBookDetail sends one request and keeps no state, and the callback
 * decides what the view sees.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.learn.WrongBookDetail
import com.xp.xyz.mvp.view.WrongBookDetailView
import com.xp.xyz.network.request.WrongBookDetailApi

class WrongBookDetailPresenter : BasePresenterImpl<WrongBookDetailView>(),
    BasePresenter{

    private val model = WrongBookDetailApi()

    fun loadWrongBookDetail(bookId : Int) {
        model.getWrongBookDetail(bookId, object : RequestDataCallback<WrongBookDetail>(){

            override fun onFailed(code: Int, errorMessage: String) {
                if (null != mView) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<WrongBookDetail>?) {
                if (null != mView){
                    // Code 0 sends the detail to showWrongBookDetail. Request failures and any
                    // other code, such as 2, reach showError with their message.
                    if (result!!.code == 0){
                        mView!!.showWrongBookDetail(result.data!!)
                    }else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }
}
