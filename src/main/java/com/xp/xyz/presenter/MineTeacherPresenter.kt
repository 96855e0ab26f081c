/*
 * Loads one page of the user's teacher list through TeacherApi and passes the outcome to the
 * attached TeacherListView: a zero reply code delivers the list, while a transport failure or any
 * other code ends in showError with the message, and a reply that finds no attached view is
 * ignored.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.MineTeacherList
import com.xp.xyz.network.request.TeacherApi
import com.xp.xyz.mvp.view.TeacherListView

class MineTeacherPresenter : BasePresenterImpl<TeacherListView>(), BasePresenter {

    private val model = TeacherApi()
    private val currentView: TeacherListView?
        get() = mView

    fun loadTeacherList(page: Int) {
        model.getMineTeachers(page, object :
                RequestDataCallback<MineTeacherList>() {
            override fun onFailed(errorCode: Int, errorMessage: String) {
                currentView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<MineTeacherList>?) {
                if (currentView != null) {
                    if (result!!.code == 0)
                        // The page number given to loadTeacherList is passed back with the data,
                        // so the view receives the page that was requested alongside its list.
                        currentView!!.showTeacherList(page, result.data!!)
                    else
                        currentView!!.showError(result.msg)
                }
            }
        })
    }
}
