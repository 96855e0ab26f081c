package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.learn.TrainingList

interface TrainingView : BaseView {
    /**
     * type tells the receiver which training list this result fills.
     */
    fun showTrainings(type: Int, trainingList: TrainingList)
    fun showError(error: String)
}
