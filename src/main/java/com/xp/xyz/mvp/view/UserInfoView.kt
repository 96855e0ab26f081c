package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.login.UserInfo

/**
 * Besides BaseView, implementers must handle the SMS code result and three message kinds.
 */
interface UserInfoView : BaseView {
    fun showSmsCodeResult()
    fun showMessage(msg: String)
    fun showWarning(msg: String)
    fun showUserInfo(userInfo: UserInfo)
}
