package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.MineTeacherDetail

/**
 * showSaveTeacherResult is declared apart from the detail and error callbacks.
 */
interface TeacherDetailView : BaseView {
    fun showError(msg: String)
    fun showTeacherDetail(teacherDetail: MineTeacherDetail)
    fun showSaveTeacherResult()
}
