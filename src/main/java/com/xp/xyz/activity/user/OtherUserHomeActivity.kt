/*
 * Shows a user's profile header (avatar, name, signature, and follow, fans and close counts) and
 * two tabs for that user's posts and achievements, and lets the viewer follow or unfollow.
 * initData works out the user id from the intent, passes it to both fragments and asks the
 * presenter to load the profile. The presenter answers through showOtherUserInfo,
 * showFollowResult, showUnfollowResult or showError, and each of these hides the loading view
 * shown before the request. The cached otherUserInfo is the state that the follow button and the
 * avatar preview read. A pull to refresh posts an event through RefreshListener, and
 * onReceiveEvent stops the spinner.
 */
package com.xp.xyz.activity.user

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.forum.OtherUserInfo
import com.xp.xyz.fragment.user.OtherUserAchievementFragment
import com.xp.xyz.fragment.user.OtherUserForumFragment
import com.xp.xyz.listener.AppBarStateChangeListener
import com.xp.xyz.presenter.ForumUserPresenter
import com.xp.xyz.mvp.view.OtherUserInfoView
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.util.view.ViewPager2Helper
import kotlinx.android.synthetic.main.activity_other_user_home.*

/**
 * 他人主页
 */
class OtherUserHomeActivity : MVPBaseActivity<OtherUserInfoView, ForumUserPresenter>(), OtherUserInfoView {

    // Holds the last profile passed to showOtherUserInfo. It is null until the first load, and
    // while it is null, follow clicks return without doing anything.
    private var otherUserInfo: OtherUserInfo? = null

    // Holds -1 when the intent has no "ID" extra. When IS_OTHER is false, it is replaced by the
    // logged-in user's uid.
    private var userId: Int = 0

    override fun showOtherUserInfo(userInfo: OtherUserInfo) {
        hideLoadingView()
        otherUserInfo = userInfo
        val info = userInfo.info
        // If info is null, the header is left unchanged even though otherUserInfo has already been
        // stored.
        if (info != null) {
            ImageUrls.loadImage(info.head_img).placeholder(R.mipmap.ic_app_logo).placeholder(R.mipmap.ic_app_logo).into(ivOtherUserHead)
            val nickname = info.nickname
            // A null or empty nickname falls back to the user_name string formatted with 1.
            tvOtherUserName.text = if (!TextUtils.isEmpty(nickname)) nickname else UiUtil.getString(R.string.user_name, 1)
            val introduction = info.signature
            tvOtherUserIntroduction.text =
                if (!TextUtils.isEmpty(introduction)) introduction else UiUtil.getString(R.string.lazy)
            tvUserFollowTotal.text = "${userInfo.focusCount}"
            tvUserFansTotal.text = "${userInfo.fansCount}"
            tvUserFriendsTotal.text = "${userInfo.closeCount}"
            // Status 1 shows the cancel-follow style with delete_follow text; any other value
            // shows the follow style with white text.
            val isFollow = info.status == 1
            btUserFollow.setBackgroundResource(if (isFollow) R.drawable.shape_cancel_follow_btn else R.drawable.shape_follow_btn)
            btUserFollow.setTextColor(UiUtil.getColor(if (isFollow) R.color.common_text else R.color.white))
            btUserFollow.setText(if (isFollow) R.string.delete_follow else R.string.un_follow)
        }
    }

    override fun showFollowResult() {
        hideLoadingView()
        // Marks the user as followed locally, without reloading, so the next click sends
        // unfollowUser. This requires that a profile with info has already been loaded.
        otherUserInfo!!.info!!.status = 1
        btUserFollow.setBackgroundResource(R.drawable.shape_cancel_follow_btn)
        btUserFollow.setTextColor(UiUtil.getColor(R.color.common_text))
        btUserFollow.setText(R.string.delete_follow)
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_other_user_home
    }

    override fun initAction() {
        // appbar
        appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            // Both EXPANDED and IDLE hide the toolbar and allow refresh. Only COLLAPSED shows the
            // toolbar.
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {
                when (state) {
                    AppBarStateChangeListener.State.EXPANDED -> {
                        toolbar.visibility = View.GONE
                        srlOtherUser.isEnabled = true
                    }
                    AppBarStateChangeListener.State.COLLAPSED -> {
                        toolbar.visibility = View.VISIBLE
                        // 当分类标签置顶的时候，禁止下拉刷新
                        srlOtherUser.isEnabled = false
                    }
                    AppBarStateChangeListener.State.IDLE -> {
                        toolbar.visibility = View.GONE
                        srlOtherUser.isEnabled = true
                    }
                }
            }
        })
        // 关注
        btUserFollow.setOnClickListener {
            LoginCheckUtil.isLogin(this, Runnable {
                // Status 0 sends followUser; any other value sends unfollowUser. The status is
                // flipped later by showFollowResult or showUnfollowResult.
                val followStatus = otherUserInfo?.info?.status ?: return@Runnable
                // The loading view stays up until one of the result or error callbacks hides it.
                showLoadingView()
                if (followStatus == 0) {
                    mPresenter!!.followUser(userId)
                } else {
                    mPresenter!!.unfollowUser(userId)
                }
            })
        }
        // 刷新
        srlOtherUser.setOnRefreshListener(RefreshListener)
        // 头像图片预览
        ivOtherUserHead.setOnClickListener {
            // Sends the avatar URL and nickname under the keys PHOTO and TITLE, which
            // PreviewImageActivity reads. The avatar view is passed as well.
            if (otherUserInfo != null) {
                val bundle = Bundle()
                bundle.putString("PHOTO", otherUserInfo!!.info!!.head_img)
                bundle.putString("TITLE", otherUserInfo!!.info!!.nickname)
                switchToActivity(PreviewImageActivity::class.java, bundle, ivOtherUserHead)
            }
        }
    }

    override fun initData() {
        setTitleStr(R.string.home_title)
        // Tab
        val forumFragment = OtherUserForumFragment()
        val integralFragment = OtherUserAchievementFragment()
        val titles = listOf(R.string.user_trends, R.string.achievement)
        val intent = intent
        // With no intent, no profile load happens, userId stays 0 and the fragments get no
        // arguments.
        if (intent != null) {
            val isOther = intent.getBooleanExtra("IS_OTHER",false)
            userId = intent.getIntExtra("ID", -1)
            // When viewing your own page, the stored uid replaces any "ID" extra and the follow
            // button is hidden.
            if (!isOther) {
                userId = DataBaseUtil.loadUserUid()
            }
            // The same Bundle instance is given to both fragments, so both see the same IS_OTHER
            // flag and ID.
            val bundle = Bundle()
            bundle.putBoolean("IS_OTHER", isOther)
            bundle.putInt("ID", userId)
            forumFragment.arguments = bundle
            integralFragment.arguments = bundle
            if (!isOther) btUserFollow.visibility = View.GONE
            showLoadingView()
            mPresenter!!.loadOtherUserInfo(userId)
        }
        val fragments = listOf(forumFragment, integralFragment)
        // Both tab layouts are set up with the same pager and fragment list, so either one selects
        // the same pages.
        ViewPager2Helper.initCustomTabLayoutRes(vpOtherUserPager, tlOtherUserTab, fragments, titles)
        ViewPager2Helper.initCustomTabLayoutRes(vpOtherUserPager, tlOtherUserTabTop, fragments, titles)
    }

    override fun onReceiveEvent(key: String?) {
        // Other event keys are ignored here.
        if ("OTHER_USER_REFRESH_SUCCESS" == key){
            // 刷新完毕
            srlOtherUser.isRefreshing = false
        }
    }

    override fun showUnfollowResult() {
        hideLoadingView()
        // Marks the user as not followed locally, so the next click sends followUser.
        otherUserInfo!!.info!!.status = 0
        btUserFollow.setBackgroundResource(R.drawable.shape_follow_btn)
        btUserFollow.setTextColor(UiUtil.getColor(R.color.white))
        btUserFollow.setText(R.string.un_follow)
    }

}
