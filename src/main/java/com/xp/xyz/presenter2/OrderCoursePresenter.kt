/*
 * Fetches one page of ordered courses through OrderCourseListRequest for an OrderCourseView. The
 * page number goes only to the request. showOrderCourses gets just the OrderCourseList, so the
 * call alone does not say which page it answers.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.OrderCourseListRequest
import com.xp.xyz.compilation.view.OrderCourseView
import com.xp.xyz.entity.mine.OrderCourseList

class OrderCoursePresenter : BasePresenterImpl<OrderCourseView>(), BasePresenter {
    private val model = OrderCourseListRequest()

    fun loadOrderCourses(page: Int) {
        model.fetchOrderCourseList(page, object : RequestDataCallback<OrderCourseList>() {
            override fun onSuccess(result: HttpResult<OrderCourseList>?) {
                if (mView != null) {
                    // Code 0 counts as success, and any other code shows the server's msg in place
                    // of data.
                    if (result!!.code == 0) {
                        mView!!.showOrderCourses(result.data!!)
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
