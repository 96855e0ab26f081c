package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.MineCourseList

interface MineCourseView : BaseView {
    fun showError(error: String)
    /**
     * type tells the receiver which course list this result fills.
     */
    fun showMineCourses(type: Int, mineCourseList: MineCourseList)
}
