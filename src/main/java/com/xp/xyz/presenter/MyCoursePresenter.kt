/*
 * Requests paged course lists and sales service lists through MineCourseApi and passes them to the
 * attached ServiceListView. Both callbacks override only onSuccess, and each forwards data only
 * when a view is attached and the reply code is zero, along with the page number that was
 * requested.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.home.SalesServiceList
import com.xp.xyz.entity.mine.MineCourseList
import com.xp.xyz.network.request.MineCourseApi
import com.xp.xyz.mvp.view.ServiceListView

class MyCoursePresenter : BasePresenterImpl<ServiceListView>(),
    BasePresenter {
    private val model = MineCourseApi()
    private val currentView: ServiceListView?
        get() = mView

    fun loadMineCourses(page: Int) {
        model.getMineCourses(page, object :
            RequestDataCallback<MineCourseList>() {
            // Only onSuccess is overridden here, so failures fall to RequestDataCallback's own
            // onFailed and this presenter tells the view nothing about them.
            override fun onSuccess(result: HttpResult<MineCourseList>?) {
                if (currentView != null) {
                    if (result!!.code == 0)
                        // Example: loadMineCourses(2) with a zero code calls showMineCourses(2,
                        // data); with any other code no view method is called.
                        currentView!!.showMineCourses(page, result.data!!)
                }
            }
        })
    }

    fun loadSalesServices(page: Int) {
        model.getSalesServices(page, object :
             RequestDataCallback<SalesServiceList>() {
            override fun onSuccess(result: HttpResult<SalesServiceList>?) {
                if (currentView != null) {
                    if (result!!.code == 0)
                        // The data is shown only when the reply carries a zero code. A nonzero
                        // code shows nothing.
                        currentView!!.showSalesServices(page, result.data!!)
                }
            }
        })
    }
}
