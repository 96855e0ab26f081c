/*
 * FastTranslatePay and WechatPayData arrive through separate callbacks, and error and message text
 * come apart from both.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.course.WechatPayData
import com.xp.xyz.entity.mine.FastTranslatePay

interface PayView : BaseView {
    fun showTranslatePay(translatePay: FastTranslatePay)
    fun showWechatPay(wechatPayData: WechatPayData)
    fun showError(msg: String)
    fun showMessage(msg: String)
}
