package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.network.request.MiscApi
import com.xp.xyz.mvp.view.EmptyView

class RefreshPresenter : BasePresenterImpl<EmptyView>(), BasePresenter {

    private val model =
        MiscApi()
    private val currentView: EmptyView?
        get() = mView

    /**
     * Success and failure both end in showLogoutResult, so the view learns that the request finished but
     * gets no data.
     */
    fun logout() {
        model.logout(object :
                RequestDataCallback<MutableList<*>>() {
            override fun onFailed(errorCode: Int, errorMessage: String) {
                currentView?.showLogoutResult()
            }

            override fun onSuccess(result: HttpResult<MutableList<*>>?) {
                currentView?.showLogoutResult()
            }
        })
    }
}
