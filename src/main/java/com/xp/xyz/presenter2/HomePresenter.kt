/*
 * Loads the home screen data once through HomeDataRequest and passes it to a HomeView, or passes
 * an error message when the data is missing.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.HomeDataRequest
import com.xp.xyz.compilation.view.HomeView
import com.xp.xyz.entity.home.HomeData

/**
 * 首页 Presenter
 */
class HomePresenter : BasePresenterImpl<HomeView>(), BasePresenter {

    private val model = HomeDataRequest()

    /** 拉取首页数据 */
    fun loadHome() {
        model.fetchHomeData(object : RequestDataCallback<HomeData>() {
            override fun onSuccess(result: HttpResult<HomeData>?) {
                if (mView != null) {
                    // Success is judged by data being non-null, not by code. A response with a
                    // non-zero code but data present still calls showHome, while one with null
                    // data calls showError with msg.
                    if (result!!.data != null) {
                        mView!!.showHome(result.data!!)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }
}
