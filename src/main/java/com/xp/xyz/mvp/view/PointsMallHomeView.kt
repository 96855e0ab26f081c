package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.pointsmall.PointsMallHome

interface PointsMallHomeView : BaseView {

    fun showMessage(msg: String)
    /**
     * The three dot positions arrive as separate ints, ahead of the home data.
     */
    fun showPointsMallHome(
            itemDotPosition1: Int,
            itemDotPosition2: Int,
            itemDotPosition3: Int,
            home: PointsMallHome
    )
}
