package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.MineCourseList

interface MineCourseView : BaseView {
    fun showError(error: String)
    /**
     * page tells the receiver which page of the course list this result fills.
     */
    fun showMineCourses(page: Int, mineCourseList: MineCourseList)
}
