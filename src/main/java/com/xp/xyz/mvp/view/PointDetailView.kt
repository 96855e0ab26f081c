package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.PointDetail

/**
 * The page value comes with each PointDetail delivered to implementers.
 */
interface PointDetailView : BaseView {
    fun showError(msg: String)
    fun showPointDetail(page: Int, data: PointDetail)
}
