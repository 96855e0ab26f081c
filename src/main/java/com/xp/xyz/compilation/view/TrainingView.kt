package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.learn.TrainingList

interface TrainingView : BaseView {
    /**
     * page tells the receiver which page of the training list this result fills.
     */
    fun showTrainings(page: Int, trainingList: TrainingList)
    fun showError(error: String)
}
