/*
 * Drives a search screen through SearchApi: one request loads a list of home courses for display,
 * the other sends a search key and returns its results. Each callback checks for an attached
 * SearchView, passes the payload on a zero code and otherwise reports the message. The two
 * requests report problems through different view methods, showWarning for the course list and
 * showMessage for the search.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.home.HomeCourseSimplify
import com.xp.xyz.entity.search.SearchResult
import com.xp.xyz.network.request.SearchApi
import com.xp.xyz.mvp.view.SearchView

class SearchPresenter : BasePresenterImpl<SearchView>(),
    BasePresenter {
    private val model = SearchApi()
    private val currentView: SearchView?
        get() = mView

    fun loadHotCourses() {
        model.getHomeCourses(object :
            RequestDataCallback<MutableList<HomeCourseSimplify>>() {
            override fun onFailed(errorCode: Int, errorMessage: String) {
                currentView?.showWarning(errorMessage)
            }

            override fun onSuccess(result: HttpResult<MutableList<HomeCourseSimplify>>?) {
                if (currentView != null) {
                    if (result!!.code == 0)
                        currentView!!.showCourses(result.data!!)
                    else
                        currentView!!.showWarning(result.msg)
                }
            }
        })
    }

    /**
     * The key is sent as given; an empty or blank key is not filtered out here.
     */
    fun search(searchKey: String) {
        model.searchCourses(
            searchKey,
            object : RequestDataCallback<SearchResult>() {
                override fun onFailed(errorCode: Int,
                    errorMessage: String) {
                    currentView?.showMessage(errorMessage)
                }

                override fun onSuccess(result: HttpResult<SearchResult>?) {
                    if (currentView != null) {
                        if (result!!.code == 0)
                            // No check is made on the result's content here; the view receives it
                            // exactly as the reply carries it.
                            currentView!!.showSearchResult(result.data!!)
                        else
                            currentView!!.showMessage(result.msg)
                    }
                }
            }
        )
    }
}
