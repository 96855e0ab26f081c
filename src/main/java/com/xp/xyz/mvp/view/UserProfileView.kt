/*
 * A UserInfo arrives through showUserProfile, and other feedback comes as message text.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.login.UserInfo

interface UserProfileView : BaseView {
    fun showMessage(msg: String)
    fun showUserProfile(userInfo: UserInfo)
}
