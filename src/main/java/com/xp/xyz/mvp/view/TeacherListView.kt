package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.MineTeacherList

/**
 * The page value comes with each teacher list delivered to implementers.
 */
interface TeacherListView : BaseView {
    fun showTeacherList(page: Int, teacherList: MineTeacherList)
    fun showError(msg: String)
}
