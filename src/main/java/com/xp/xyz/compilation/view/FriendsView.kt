package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.Friends

interface FriendsView : BaseView {
    fun showError(error: String)
    /**
     * page tells the receiver which page of the list these friends fill.
     */
    fun showFriends(page: Int, friendsList: List<Friends>)
    fun showFollowResult(position: Int)
    fun showUnfollowResult(position: Int)
}
