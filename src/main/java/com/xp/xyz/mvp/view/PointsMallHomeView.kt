package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.pointsmall.PointsMallHome

interface PointsMallHomeView : BaseView {

    fun showMessage(msg: String)
    /**
     * The row position, page and category id asked for arrive as separate ints, ahead of the home data.
     */
    fun showPointsMallHome(
            position: Int,
            page: Int,
            cateId: Int,
            home: PointsMallHome
    )
}
