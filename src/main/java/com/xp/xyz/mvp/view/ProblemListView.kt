package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.ProblemList

/**
 * The page value comes with the problem list for implementers to interpret.
 */
interface ProblemListView : BaseView {
    fun showError(msg: String)
    fun showProblemList(page: Int, data: ProblemList)
}
