/*
 * showUserInfo and showAccount both take a UserInfo, so implementers choose how each one is
 * displayed.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.login.UserInfo

interface UserAccountView : BaseView {
    fun showError(msg: String)
    fun showMessage(msg: String)
    fun showUserInfo(userInfo: UserInfo)
    fun showAccount(userInfo: UserInfo)
}
