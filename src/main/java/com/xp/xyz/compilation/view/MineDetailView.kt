/*
 * Receives the loaded MineDetail, or an error message when the load fails.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.MineDetail

interface MineDetailView : BaseView {
    fun showError(error: String)

    fun showMineDetail(mineDetail: MineDetail)
}
