/*
 * Search results and a HomeCourseSimplify course list come through separate callbacks, and message
 * and warning text are delivered apart.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.home.HomeCourseSimplify
import com.xp.xyz.entity.search.SearchResult

interface SearchView : BaseView {
    fun showMessage(msg: String)
    fun showWarning(msg: String)
    fun showSearchResult(searchResult: SearchResult)
    fun showCourses(courses: List<HomeCourseSimplify>)
}
