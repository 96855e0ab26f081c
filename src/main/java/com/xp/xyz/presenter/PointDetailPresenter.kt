/*
 * Loads one page of point records through PointApi and shows the result on the attached
 * PointDetailView. A zero reply code delivers that page's detail together with the requested page
 * number; a transport failure or any other code ends in showError with the message, and replies
 * that arrive with no view attached are dropped.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.PointDetail
import com.xp.xyz.network.request.PointApi
import com.xp.xyz.mvp.view.PointDetailView

class PointDetailPresenter : BasePresenterImpl<PointDetailView>(), BasePresenter {

    private val model = PointApi()
    private val currentView: PointDetailView?
        get() = mView

    fun loadPointDetail(page: Int) {
        // The callback captures page, so the value used in the request is the same one later
        // passed to the view.
        model.getPointDetails(page, object : RequestDataCallback<PointDetail>() {
            override fun onFailed(errorCode: Int, errorMessage: String) {
                currentView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<PointDetail>?) {
                if (currentView != null) {
                    if (result!!.code == 0)
                        // The requested page is handed back with the detail, so the view gets both
                        // together.
                        currentView!!.showPointDetail(page, result.data!!)
                    else
                        currentView!!.showError(result.msg)
                }
            }
        })
    }
}
