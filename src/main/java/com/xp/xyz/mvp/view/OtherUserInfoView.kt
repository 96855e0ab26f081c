package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.forum.OtherUserInfo

/**
 * An empty result has its own callback, separate from showError.
 */
interface OtherUserInfoView : BaseView {
    fun showError(msg: String)
    fun hideLoading()
    fun showEmpty4()
    fun showOtherUserInfo(otherUserInfo: OtherUserInfo)
}
