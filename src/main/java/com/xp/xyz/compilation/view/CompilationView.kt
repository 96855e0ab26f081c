/*
 * Receives the course compilation list that was loaded, or an error message to show.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.course.CompilationList

interface CompilationView : BaseView {
    fun showCompilations(compilationList: CompilationList)
    fun showError(error: String)
}
