/*
 * Receives the fast translation orders that were loaded, or an error message to show.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.FastTranslateOrderData

interface FastTranslateOrderView : BaseView {
    fun showFastOrders(fastTranslateOrders: List<FastTranslateOrderData>)
    fun showError(error: String)
}
