package com.xp.xyz.compilation.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.mine.Friends

interface FriendsView : BaseView {
    fun showError(error: String)
    /**
     * type tells the receiver which list these friends belong to.
     */
    fun showFriends(type: Int, friendsList: List<Friends>)
    fun showFollowResult(userId: Int)
    fun showUnfollowResult(userId: Int)
}
