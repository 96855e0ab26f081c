/*
 * Each showLogisticsDetail call delivers one LogisticsDetail, and errors come separately as text.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.order.LogisticsDetail

interface LogisticsView : BaseView {
    fun showError(msg: String)
    fun showLogisticsDetail(logistics: LogisticsDetail)
}
