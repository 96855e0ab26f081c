/*
 * Receives a loaded EvaluationList, or an error message when the load fails.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.course.EvaluationList

interface EvaluationView : BaseView {
    fun showEvaluations(evaluationList: EvaluationList)
    fun showError(error: String)
}
