/*
 * Shows the paired-challenge leaderboard, with the current user's name and avatar read from the
 * local database and two record numbers from the server. initData sets up the list and header and
 * asks the presenter for the leaderboard, and the presenter answers through showLeaderboard or
 * showError. Tapping a ranked user opens OtherUserHomeActivity for that user. The challenge button
 * and the empty view's action both just finish this screen.
 */
package com.xp.xyz.activity.learn

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.lib.widget.CircleImageView
import com.xp.xyz.R
import com.xp.xyz.activity.user.OtherUserHomeActivity
import com.xp.xyz.adapter2.PairedRankingAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.PairedLeaderboard
import com.xp.xyz.entity.learn.PairedRankingBean
import com.xp.xyz.mvp.view.LeaderboardView
import com.xp.xyz.presenter.LeaderboardPresenter
import com.xp.xyz.widget.EmptyViewHelper
import com.xp.xyz.widget.SpaceItemDecoration

/**
 * 配对挑战排行榜
 */
class RightChallengeActivity : MVPBaseActivity<LeaderboardView, LeaderboardPresenter>(), LeaderboardView {

    /**
     * Null until initData runs, and initAction's listener uses !!, so initData must come first.
     */
    private var adapter: PairedRankingAdapter? = null

    override fun initAction() {
        adapter!!.setOnItemClickListener { _, _, position ->
            val item: PairedRankingBean? = adapter!!.getItem(position)
            if (item != null) {
                val bundle = Bundle()
                // Passes the ranked user's id, nickname, avatar and signature, with IS_OTHER set,
                // so the next screen shows that user rather than the current one.
                bundle.putInt("ID", item.oauth_id)
                bundle.putString("NAME", item.nickname)
                bundle.putString("AVATAR", item.head_img)
                bundle.putString("INTRODUCTION", item.signature)
                bundle.putBoolean("IS_OTHER", true)
                switchToActivity(OtherUserHomeActivity::class.java, bundle)
            }
        }
        // Finishing closes the leaderboard and goes back to the previous screen.
        findViewById<TextView>(R.id.tvChallenge).setOnClickListener { finish() }
    }

    override fun initData() {
        setTitleStr(R.string.right_challenge_title)
        adapter = PairedRankingAdapter()
        // Nested scrolling is turned off for this list.
        findViewById<RecyclerView>(R.id.rvChallengeTotalList)!!.apply { isNestedScrollingEnabled = false }
        findViewById<RecyclerView>(R.id.rvChallengeTotalList)!!.apply { layoutManager = LinearLayoutManager(this@RightChallengeActivity) }
        findViewById<RecyclerView>(R.id.rvChallengeTotalList)!!.addItemDecoration(SpaceItemDecoration())
        findViewById<RecyclerView>(R.id.rvChallengeTotalList)!!.apply { adapter = this@RightChallengeActivity.adapter }
        // When there are no rankings, this view shows the challenge message, and its action closes
        // the screen like the challenge button does.
        adapter!!.setEmptyView(
            EmptyViewHelper.createActionView(
                this, R.string.challenge_message, R.string.challenge_now,
                Runnable { finish() }
            )
        )
        val userInfo = DataBaseUtil.loadUserInfo()
        if (userInfo != null) {
            // TextUtils.isEmpty is true for both null and "", and in either case the phone number
            // is shown instead of the nickname.
            if (!TextUtils.isEmpty(userInfo.nickname)) {
                findViewById<TextView>(R.id.tvRightChallengeUserName)!!.apply { text = userInfo.nickname }
            } else {
                findViewById<TextView>(R.id.tvRightChallengeUserName)!!.apply { text = userInfo.phone }
            }
            // The placeholder is shown while the avatar loads.
            ImageUrls.loadImage(userInfo.headImg)
                    .placeholder(R.mipmap.default_user_head_view_ic)
                    .into(findViewById<CircleImageView>(R.id.ivChallengeUserHead))
        }
        showLoadingView()
        mPresenter!!.loadLeaderboard()
    }

    override fun showLeaderboard(pairedLeaderboard: PairedLeaderboard) {
        hideLoadingView()
        // Puts the action view back, because an earlier showError may have replaced it with the
        // retry view.
        adapter!!.setEmptyView(
            EmptyViewHelper.createActionView(
                this, R.string.challenge_message, R.string.challenge_now,
                Runnable { finish() }
            )
        )
        val ranking = pairedLeaderboard.ranking
        // A null or empty ranking leaves the adapter unchanged, so any rows from before stay.
        if (ranking != null && ranking.isNotEmpty()) {
            adapter!!.setList(ranking)
        }
        // count goes to tvRightChallengeHighest and record to tvRightChallengeHighestForDay.
        findViewById<TextView>(R.id.tvRightChallengeHighest)!!.apply { text = pairedLeaderboard.count.toString() }
        findViewById<TextView>(R.id.tvRightChallengeHighestForDay)!!.apply { text = pairedLeaderboard.record.toString() }
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
        adapter!!.setEmptyView(
            EmptyViewHelper.createRetryView(
                this,
                Runnable {
                    // Retrying shows the loading view again before the reload, and the next
                    // showLeaderboard or showError hides it.
                    showLoadingView()
                    mPresenter!!.loadLeaderboard()
                }
            )
        )
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_challenge
    }
}
