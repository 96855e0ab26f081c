/*
 * An OrderPointDetail arrives whole in one callback, and error text is delivered separately.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.OrderPointDetail

interface OrderPointDetailView : BaseView {
    fun showError(msg: String)
    fun showOrderPointDetail(orderPointDetail: OrderPointDetail)
}
