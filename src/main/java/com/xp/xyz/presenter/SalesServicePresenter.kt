/*
 * Fetches one page of sales services through SalesServiceApi for the attached SalesServiceView. A
 * zero reply code passes the list with its page number to showSalesServices; a transport failure
 * or any other code goes to showError with the message, and a reply that finds no attached view is
 * ignored.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.home.SalesServiceList
import com.xp.xyz.network.request.SalesServiceApi
import com.xp.xyz.mvp.view.SalesServiceView

class SalesServicePresenter : BasePresenterImpl<SalesServiceView>(), BasePresenter {
    private val model = SalesServiceApi()
    private val currentView: SalesServiceView?
        get() = mView

    fun loadSalesServices(page: Int) {
        model.getSalesServicePage(page, object: RequestDataCallback<SalesServiceList>() {
            override fun onFailed(errorCode: Int, errorMessage: String) {
                currentView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<SalesServiceList>?) {
                if (currentView != null) {
                    if (result!!.code == 0)
                        // Example: loadSalesServices(3) answered with code 0 ends in
                        // showSalesServices(3, list).
                        currentView!!.showSalesServices(page, result.data!!)
                    else
                        currentView!!.showError(result.msg)
                }
            }
        })
    }

}
