package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.PointDetail

/**
 * The type value comes with each PointDetail delivered to implementers.
 */
interface PointDetailView : BaseView {
    fun showError(msg: String)
    fun showPointDetail(type: Int, data: PointDetail)
}
