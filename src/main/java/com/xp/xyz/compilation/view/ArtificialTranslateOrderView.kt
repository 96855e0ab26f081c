/*
 * Receives either the artificial translation orders that were loaded or an error message to show.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.ArtificialTranslateOrder

interface ArtificialTranslateOrderView : BaseView {
    fun showArtificialOrders(artificialTranslateOrders: List<ArtificialTranslateOrder>)
    fun showError(error: String)
}
