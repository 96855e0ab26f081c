/*
 * Receives the parsed video list together with the CourseDetailList that requested it, or an
 * error.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.course.CourseDetailVideoListResult
import com.xp.xyz.entity.httprequest.CourseDetailList

interface CourseVideoListView : BaseView {
    fun showVideoList(
        detailList: CourseDetailList,
        result: CourseDetailVideoListResult
    )

    fun showError(error: String)
}
