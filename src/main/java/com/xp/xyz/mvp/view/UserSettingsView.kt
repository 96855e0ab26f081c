/*
 * Failure, warning and message text arrive apart from the two UserInfo callbacks and a no-argument
 * SMS code result.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.login.UserInfo

interface UserSettingsView : BaseView {
    fun showFailure(msg: String)
    fun showVerified(userInfo: UserInfo)
    fun showWarning(msg: String)
    fun showMessage(msg: String)
    fun showUserSettings(userInfo: UserInfo)
    fun showSmsCodeResult()
}
