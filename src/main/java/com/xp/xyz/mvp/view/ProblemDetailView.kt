/*
 * A ProblemDetail arrives whole in one callback, and errors arrive separately as text.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.ProblemDetail

interface ProblemDetailView : BaseView {
    fun showError(msg: String)
    fun showProblemDetail(problemDetail: ProblemDetail)
}
