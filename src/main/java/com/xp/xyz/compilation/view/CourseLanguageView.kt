/*
 * Receives the language categories or the values of one category, and reports problems through two
 * separate channels, showError and showWarning.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.course.CourseLanguageType
import com.xp.xyz.entity.course.CourseLanguageValue

interface CourseLanguageView : BaseView {
    fun showLanguageTypes(types: List<CourseLanguageType>)
    fun showLanguageValues(values: List<CourseLanguageValue>)
    fun showError(error: String)
    fun showWarning(warning: String)
}
