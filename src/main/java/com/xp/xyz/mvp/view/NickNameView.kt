/*
 * A WechatNickName arrives through its own callback, separate from the error and message text.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.WechatNickName

interface NickNameView : BaseView {
    fun showNickName(nickName: WechatNickName)
    fun showError(msg: String)
    fun showMessage(msg: String)
}
