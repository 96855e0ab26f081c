/*
 * Leaderboard data arrives as one PairedLeaderboard, and error messages come as plain text.
 */
package com.xp.xyz.mvp.view

import com.xp.lib.baseview.BaseView
import com.xp.xyz.entity.learn.PairedLeaderboard

interface LeaderboardView : BaseView {
    fun showError(msg: String)
    fun showLeaderboard(leaderboard: PairedLeaderboard)
}
