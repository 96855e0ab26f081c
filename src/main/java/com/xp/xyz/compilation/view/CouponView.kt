/*
 * Receives one page of coupons together with its page number, or an error message.
 */
package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.CouponList

interface CouponView : BaseView {
    fun showCoupons(page: Int, couponList: CouponList)
    fun showError(error: String)
}
