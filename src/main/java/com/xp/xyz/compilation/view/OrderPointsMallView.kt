/*
 * Receives the points mall orders that were loaded, or an error message to show.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.OrderPointsMall

interface OrderPointsMallView : BaseView {
    fun showPointsOrders(pointsOrders: List<OrderPointsMall>)
    fun showError(error: String)
}
