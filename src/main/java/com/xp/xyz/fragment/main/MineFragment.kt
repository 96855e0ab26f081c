/*
 * Shows the signed-in user's profile header and a menu of account entries, with each header view
 * present twice (an expanded copy and a toolbar copy with the "Top" suffix). Each start, onStart
 * first fills the header from the cached user info through updateUserViews. While no MineDetail is
 * held and a token exists, it also asks the presenter for one. The presenter answers through
 * showMineDetail, which writes the fetched fields back into the cache and re-renders, or through
 * showError. loadMenuList rebuilds the whole menu from scratch, and the item click listener
 * dispatches on each entry's itemName, so the two must stay in step. Views are looked up through
 * getChildView, whose cache is emptied in onDestroyView.
 */
package com.xp.xyz.fragment.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.lib.image.ImageUrls
import com.xp.lib.widget.CircleImageView
import com.xp.xyz.R
import com.xp.xyz.adapter4.MineMenuListAdapter
import com.xp.xyz.activity.login.LoginActivity
import com.xp.xyz.activity.mine.course.MineCertActivity
import com.xp.xyz.activity.mine.course.MineCourseActivity
import com.xp.xyz.activity.mine.course.MineOfflineActivity
import com.xp.xyz.activity.mine.course.MineTeacherListActivity
import com.xp.xyz.activity.mine.course.MineWorkActivity
import com.xp.xyz.activity.mine.translate.TranslateActivity
import com.xp.xyz.activity.mine.translate.TranslateSalesOrdersActivity
import com.xp.xyz.activity.mine.translate.TranslatorOrdersListActivity
import com.xp.xyz.activity.mine.wallet.InvitationWithPrizeActivity
import com.xp.xyz.activity.mine.wallet.MineCouponActivity
import com.xp.xyz.activity.mine.wallet.MineExchangeRateActivity
import com.xp.xyz.activity.mine.wallet.MineOrderActivity
import com.xp.xyz.activity.mine.wallet.MinePointsActivity
import com.xp.xyz.activity.mine.wallet.MineTeamActivity
import com.xp.xyz.activity.mine.wallet.MineWalletActivity
import com.xp.xyz.activity.mine.wallet.ShoppingCarActivity
import com.xp.xyz.activity.user.FriendsActivity
import com.xp.xyz.activity.user.MessageActivity
import com.xp.xyz.activity.user.OtherUserHomeActivity
import com.xp.xyz.activity.user.SettingActivity
import com.xp.xyz.activity.user.UserIntroductionSettingActivity
import com.xp.xyz.compilation.view.MineDetailView
import com.xp.xyz.presenter2.MineDetailPresenter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.MineDetail
import com.xp.xyz.entity.mine.MineMenuList
import com.xp.xyz.listener.AppBarStateChangeListener
import com.xp.xyz.util.view.LoginCheckUtil

class MineFragment : MVPBaseFragment<MineDetailView, MineDetailPresenter>(), MineDetailView, View.OnClickListener {
    /**
     * Null until showMineDetail runs; the introduction click checks it, and onStart uses it to
     * decide whether a fetch is still needed.
     */
    private var mineDetail: MineDetail? = null
    private val menuAdapter = MineMenuListAdapter()
    /**
     * Passed to loadMenuList on each rebuild; within the menu only the translate-orders entry
     * receives it.
     */
    private var currentType = 0

    /**
     * Stores the type so later rebuilds (events, updateUserViews) keep using it, then rebuilds the
     * menu at once.
     */
    fun setCurrentType(type: Int) {
        currentType = type
        loadMenuList(type)
    }

    override fun initAction() {
        // The toolbar is shown only when the app bar is fully collapsed and hidden in the EXPANDED
        // and IDLE states; any other state leaves it as it was.
        getChildView<AppBarLayout>(R.id.appBar)
            ?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
                override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                    when (state) {
                        State.COLLAPSED -> getChildView<Toolbar>(R.id.toolbar)
                            ?.setVisibility(View.VISIBLE)
                        State.EXPANDED, State.IDLE -> getChildView<Toolbar>(R.id.toolbar)
                            ?.setVisibility(View.GONE)
                        else -> {}
                    }
                }
            })
        // Dispatches on the tapped item's itemName, which must match the first argument given to
        // MineMenuList.getMenu in loadMenuList; an itemName with no branch here does nothing.
        menuAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = menuAdapter.getItem(position)
                // Items of any other itemType are ignored; getSpace entries are included in the
                // positions, so position indexes the full list.
                if (item.itemType == 1) {
                    // One bundle carrying the itemName under "TITLE" is shared by most branches;
                    // the TranslateActivity, ShoppingCarActivity and InvitationWithPrizeActivity
                    // branches open without it.
                    val b = Bundle()
                    b.putInt("TITLE", item.itemName)
                    when (item.itemName) {
                        // Most branches put switchToActivity inside the block given to
                        // LoginCheckUtil.isLogin; the offline, translate, cart, exchange-rate and
                        // invitation branches call switchToActivity directly instead.
                        2131886599 -> LoginCheckUtil.isLogin(baseActivity) {
                            switchToActivity(
                                MineOrderActivity::class.java,
                                b
                            )
                        }
                        2131886631 -> LoginCheckUtil.isLogin(baseActivity) {
                            switchToActivity(
                                MineTeamActivity::class.java,
                                b
                            )
                        }
                        2131886598 -> switchToActivity(
                            MineOfflineActivity::class.java,
                            b
                        )
                        2131886580 -> LoginCheckUtil.isLogin(baseActivity) {
                            switchToActivity(
                                MineCourseActivity::class.java,
                                b
                            )
                        }
                        2131886655 -> LoginCheckUtil.isLogin(baseActivity) {
                            switchToActivity(
                                MineWorkActivity::class.java,
                                b
                            )
                        }
                        2131886632 -> switchToActivity(TranslateActivity::class.java)
                        2131886630 -> LoginCheckUtil.isLogin(baseActivity) {
                            switchToActivity(
                                MineTeacherListActivity::class.java,
                                b
                            )
                        }
                        2131886578 -> LoginCheckUtil.isLogin(baseActivity) {
                            switchToActivity(
                                MineCertActivity::class.java,
                                b
                            )
                        }
                        2131886591 -> LoginCheckUtil.isLogin(baseActivity) {
                            switchToActivity(
                                FriendsActivity::class.java,
                                b
                            )
                        }
                        2131886579 -> LoginCheckUtil.isLogin(baseActivity) {
                            switchToActivity(
                                MineCouponActivity::class.java,
                                b
                            )
                        }
                        2131886621 -> LoginCheckUtil.isLogin(baseActivity) {
                            switchToActivity(
                                MinePointsActivity::class.java,
                                b
                            )
                        }
                        2131886654 -> LoginCheckUtil.isLogin(baseActivity) {
                            switchToActivity(
                                MineWalletActivity::class.java,
                                b
                            )
                        }
                        2131886629 -> switchToActivity(ShoppingCarActivity::class.java)
                        // IS_OTHER is added to the shared bundle only inside this block; unlike
                        // the header click in onClick, no "ID" is put here.
                        2131886627 -> LoginCheckUtil.isLogin(baseActivity) {
                            b.putBoolean(
                                "IS_OTHER",
                                false
                            )
                            switchToActivity(
                                OtherUserHomeActivity::class.java,
                                b
                            )
                        }
                        2131886588 -> switchToActivity(MineExchangeRateActivity::class.java, b)
                        2131886628 -> switchToActivity(InvitationWithPrizeActivity::class.java)
                        2131886647 -> {
                            // user type 1 sees sales orders, user type 3 sees translator orders
                            val type = DataBaseUtil.loadUserType()
                            // For any user type other than 1 or 3 the tap opens nothing.
                            if (type == 1) {
                                switchToActivity(TranslateSalesOrdersActivity::class.java)
                            } else if (type == 3) {
                                switchToActivity(TranslatorOrdersListActivity::class.java)
                            }
                        }
                    }
                }
            }
        })
        // Every lookup here is non-null asserted, so the layout must contain all these ids and the
        // fragment's view must already exist, or this throws.
        val mineSetting = getChildView<ImageView>(R.id.ivMineSetting)!!
        mineSetting.setOnClickListener(this)
        val mineMessage = getChildView<ImageView>(R.id.ivMineMessage)!!
        mineMessage.setOnClickListener(this)
        val mineSettingTop = getChildView<ImageView>(R.id.ivMineSettingTop)!!
        mineSettingTop.setOnClickListener(this)
        val mineMessageTop = getChildView<ImageView>(R.id.ivMineMessageTop)!!
        mineMessageTop.setOnClickListener(this)
        // Avatar, name, introduction and all six follow/fans/friends views share the one onClick
        // handler, which branches on the view id.
        val headView = getChildView<CircleImageView>(R.id.ivMineUserHead)!!
        headView.setOnClickListener(this)
        val headViewTop = getChildView<CircleImageView>(R.id.ivMineUserHeadTop)!!
        headViewTop.setOnClickListener(this)
        val userName = getChildView<TextView>(R.id.tvMineUserName)!!
        userName.setOnClickListener(this)
        val userNameTop = getChildView<TextView>(R.id.tvMineUserNameTop)!!
        userNameTop.setOnClickListener(this)
        val introductionView = getChildView<TextView>(R.id.tvMineUserIntroduction)!!
        introductionView.setOnClickListener(this)
        val followCountView = getChildView<TextView>(R.id.tvMineFollowCount)!!
        followCountView.setOnClickListener(this)
        val fansCountView = getChildView<TextView>(R.id.tvMineFansCount)!!
        fansCountView.setOnClickListener(this)
        val friendsCountView = getChildView<TextView>(R.id.tvMineFriendsCount)!!
        friendsCountView.setOnClickListener(this)
        val followCountTextView = getChildView<TextView>(R.id.tvMineFollow)!!
        followCountTextView.setOnClickListener(this)
        val fansCountTextView = getChildView<TextView>(R.id.tvMineFans)!!
        fansCountTextView.setOnClickListener(this)
        val friendsCountTextView = getChildView<TextView>(R.id.tvMineFriends)!!
        friendsCountTextView.setOnClickListener(this)
    }

    override fun initData() {
        val mineSettingTop = getChildView<ImageView>(R.id.ivMineSettingTop)
        // All four setting and message icons get the same colour filter.
        mineSettingTop?.setColorFilter(UiUtil.getColor(2131099679))
        val mineMessageTop = getChildView<ImageView>(R.id.ivMineMessageTop)
        mineMessageTop?.setColorFilter(UiUtil.getColor(2131099679))
        getChildView<ImageView>(R.id.ivMineSetting)!!.setColorFilter(UiUtil.getColor(2131099679))
        getChildView<ImageView>(R.id.ivMineMessage)!!.setColorFilter(UiUtil.getColor(2131099679))
        val toolbar = getChildView<Toolbar>(R.id.toolbar)
        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        toolbar!!.setPadding(0, UiUtil.getStateBarHeight(), 0, 0)
        val topSettingView = getChildView<ImageView>(R.id.ivMineSetting)!!
        // The margins are changed on the views' existing layout params objects; both icons end up
        // at status bar height plus the same dimension.
        var layoutParams = topSettingView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = UiUtil.getStateBarHeight() + UiUtil.getDimens(2131165553)
        val topMessageView = getChildView<ImageView>(R.id.ivMineMessage)!!
        layoutParams = topMessageView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = UiUtil.getStateBarHeight() + UiUtil.getDimens(2131165553)
        // Fills the header from the cache before the menu is attached; when a token is cached this
        // also calls loadMenuList.
        updateUserViews()
        val recyclerView = getChildView<RecyclerView>(R.id.rvMineMenu)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = menuAdapter
        // The footer is a blank view whose height comes from a dimension, which adds empty space
        // after the last menu entry.
        loadMenuList(currentType)
        val footerView = View(context)
        footerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            UiUtil.getDimens(2131166330)
        )
        menuAdapter.addFooterView(footerView)
    }

    override fun onClick(v: View) {
        val b = Bundle()
        // The first when handles the settings, message, avatar/name and introduction ids. Each
        // branch returns, so only the follow/fans/friends ids reach the second when.
        when (v.id) {
            R.id.ivMineSettingTop, R.id.ivMineSetting -> {
                switchToActivity(SettingActivity::class.java)
                return
            }
            R.id.ivMineMessageTop, R.id.ivMineMessage -> {
                LoginCheckUtil.isLogin(baseActivity) {
                    switchToActivity(
                        MessageActivity::class.java
                    )
                }
                return
            }
            R.id.ivMineUserHeadTop, R.id.ivMineUserHead, R.id.tvMineUserNameTop, R.id.tvMineUserName -> {
                // With a token cached, the user's own home page opens with the cached uid and
                // IS_OTHER false; without one, the login screen opens instead.
                if (DataBaseUtil.loadUserToken() != null) {
                    b.putInt("ID", DataBaseUtil.loadUserUid())
                    b.putBoolean("IS_OTHER", false)
                    switchToActivity(OtherUserHomeActivity::class.java, b)
                } else {
                    switchToActivity(LoginActivity::class.java)
                }
                return
            }
            R.id.tvMineUserIntroduction -> {
                LoginCheckUtil.isLogin(baseActivity) {
                    // Before showMineDetail has run, the tap does nothing; afterwards the current
                    // signature is passed under "CONTENT".
                    if (mineDetail != null) {
                        b.putString("CONTENT", mineDetail!!.signature)
                        switchToActivity(
                            UserIntroductionSettingActivity::class.java,
                            b
                        )
                    }
                }
                return
            }
        }
        when (v.id) {
            R.id.tvMineFans, R.id.tvMineFansCount -> {
                LoginCheckUtil.isLogin(baseActivity) {
                    // FriendsActivity opens with POSITION 1 for the fans views and POSITION 0 for
                    // the follow and friends views.
                    b.putInt("POSITION", 1)
                    switchToActivity(
                        FriendsActivity::class.java,
                        b
                    )
                }
                return
            }
            R.id.tvMineFollow, R.id.tvMineFollowCount, R.id.tvMineFriends, R.id.tvMineFriendsCount -> {
                LoginCheckUtil.isLogin(baseActivity) {
                    b.putInt("POSITION", 0)
                    switchToActivity(
                        FriendsActivity::class.java,
                        b
                    )
                }
                return
            }
        }
    }

    override fun onReceiveEvent(key: String?) {
        // LOGIN and FRIEND_CHANGE fetch fresh details from the presenter, while LOGOUT and
        // UPDATE_USERINFO only re-render from the cache. Null or unknown keys are ignored.
        when (key) {
            "LOGIN" -> {
                mPresenter?.loadMineDetail()
            }
            "LOGOUT", "UPDATE_USERINFO" -> {
                updateUserViews()
                loadMenuList(currentType)
            }
            "FRIEND_CHANGE" -> {
                mPresenter?.loadMineDetail()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        updateUserViews()
        // Fetches only while no detail is held, so after the first successful load later starts
        // just re-render from the cache.
        if (mineDetail == null && DataBaseUtil.loadUserToken() != null) {
            showInnerLoading()
            mPresenter?.loadMineDetail()
        }
    }

    override fun showError(errorMessage: String) {
        // Clears the inner loading view shown in onStart before the error toast appears.
        hideStateView()
        this.toastError(errorMessage)
    }

    override fun showMineDetail(mineDetail: MineDetail) {
        hideStateView()
        this.mineDetail = mineDetail
        // Both avatar copies get the same image and placeholder; the two name views change only
        // for a non-empty nickname, otherwise they keep their current text.
        ImageUrls.loadImage(mineDetail.headImg)
            .placeholder(2131689512)
            .into(getChildView<CircleImageView>(R.id.ivMineUserHead))
        ImageUrls.loadImage(mineDetail.headImg)
            .placeholder(2131689512)
            .into(getChildView<CircleImageView>(R.id.ivMineUserHeadTop))
        val nickname = mineDetail.nickname
        if (!TextUtils.isEmpty(nickname)) {
            getChildView<TextView>(R.id.tvMineUserName)?.text = nickname
            getChildView<TextView>(R.id.tvMineUserNameTop)?.text = nickname
        }
        // The fetched signature, head image, type and non-empty nickname are written back to the cached user info
        // before updateUserViews reads it again, so the cache and the views agree. With no cached
        // user info nothing is saved.
        val userInfo = DataBaseUtil.loadUserInfo()
        if (userInfo != null) {
            userInfo.introduction = mineDetail.signature
            userInfo.headImg = mineDetail.headImg
            userInfo.userType = mineDetail.type
            if (!TextUtils.isEmpty(nickname)) {
                userInfo.nickname = nickname
            }
            DataBaseUtil.cacheUserInfo(userInfo, false)   // a refresh: the login screens still open stay
        }
        // Re-reads the cache that was just updated, so the name fallback chain in updateUserViews
        // now sees the fetched nickname.
        updateUserViews()
        val introduction = mineDetail.signature
        // An empty signature leaves whatever text updateUserViews set, which is the default
        // introduction text when the cached introduction is also empty.
        if (!TextUtils.isEmpty(introduction)) {
            getChildView<TextView>(R.id.tvMineUserIntroduction)?.text = introduction
        }
        // focusCount fills the follow count, fansCount the fans count and closeCount the friends
        // count; updateUserViews never sets these when logged in, so they change only here.
        getChildView<TextView>(R.id.tvMineFollowCount)?.text = mineDetail.focusCount.toString()
        getChildView<TextView>(R.id.tvMineFansCount)?.text = mineDetail.fansCount.toString()
        getChildView<TextView>(R.id.tvMineFriendsCount)?.text = mineDetail.closeCount.toString()
    }

    private fun updateUserViews() {
        val userInfo = DataBaseUtil.loadUserInfo()
        // A missing user info or an empty token counts as logged out. Both avatars get the
        // placeholder, the introduction and both names share one text, and all counts become "0".
        // It returns without rebuilding the menu.
        if (userInfo == null || TextUtils.isEmpty(userInfo.token)) {
            getChildView<CircleImageView>(R.id.ivMineUserHead)?.setImageResource(2131689512)
            getChildView<CircleImageView>(R.id.ivMineUserHeadTop)?.setImageResource(2131689512)
            getChildView<TextView>(R.id.tvMineUserIntroduction)?.setText(2131886597)
            getChildView<TextView>(R.id.tvMineUserName)?.setText(2131886597)
            getChildView<TextView>(R.id.tvMineUserNameTop)?.setText(2131886597)
            getChildView<TextView>(R.id.tvMineFollowCount)?.text = 0.toString()
            getChildView<TextView>(R.id.tvMineFansCount)?.text = 0.toString()
            getChildView<TextView>(R.id.tvMineFriendsCount)?.text = 0.toString()
            return
        }
        loadMenuList(currentType)
        val headImg = userInfo.headImg
        // The image is loaded only when headImg is non-null and both avatar views are found, so an
        // empty state leaves the current images in place.
        if (headImg != null && getChildView<CircleImageView>(R.id.ivMineUserHead) != null && getChildView<CircleImageView>(
                R.id.ivMineUserHeadTop
            ) != null
        ) {
            ImageUrls.loadImage(headImg)
                .placeholder(2131689512)
                .into(getChildView<CircleImageView>(R.id.ivMineUserHead)!!)
            ImageUrls.loadImage(headImg)
                .placeholder(2131689512)
                .into(getChildView<CircleImageView>(R.id.ivMineUserHeadTop)!!)
        }
        var nickname = userInfo.nickname
        val phoneNumber = userInfo.phone
        val nameView = getChildView<TextView>(R.id.tvMineUserName)
        // The name falls back from nickname to formatted phone to a formatted string with the uid.
        // For example, an empty nickname with a non-empty phone shows
        // DataFormatUtil.formatMobile(phone).
        nameView?.text =
            if (!TextUtils.isEmpty(nickname)) nickname else if (!TextUtils.isEmpty(phoneNumber)) {
                DataFormatUtil.formatMobile(phoneNumber)
            } else {
                UiUtil.getString(2131886297, userInfo.uid)
            }
        val nameTopView = getChildView<TextView>(R.id.tvMineUserNameTop)
        if (nameTopView != null) {
            // The top name repeats the same fallback chain, reusing the nickname variable to hold
            // the chosen text.
            if (TextUtils.isEmpty(nickname)) {
                nickname =
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        DataFormatUtil.formatMobile(phoneNumber)
                    } else {
                        UiUtil.getString(2131886297, userInfo.uid)
                    }
            }
            nameTopView.text = nickname
        }
        val introductionView = getChildView<TextView>(R.id.tvMineUserIntroduction)
        if (introductionView != null) {
            if (!TextUtils.isEmpty(userInfo.introduction)) {
                introductionView.text = userInfo.introduction
            } else {
                introductionView.setText(2131886596)
            }
        }
    }

    override fun getLayoutResource(): Int {
        // The layout this returns must define every id that initAction looks up with a non-null
        // assertion.
        return 2131558617
    }

    private fun loadMenuList(userType: Int) {
        // A new list is built on each call and swapped in with setList, so entries come and go
        // with the user type without any diffing.
        val menus: MutableList<MineMenuList> = ArrayList()
        val course = MineMenuList.getMenu(2131886580, 2131689561, true, true)
        menus.add(course)
        val offline =
            MineMenuList.getMenu(2131886598, 2131689564, true, false)
        menus.add(offline)
        menus.add(MineMenuList.getMenu(2131886655, 2131689561, true, false))   // My Homework: its handler is above
        val teacher = MineMenuList.getMenu(
            2131886630, 2131689570, false, false
        )
        menus.add(teacher)
        // getSpace entries separate the groups and take up list positions just like menu entries.
        menus.add(MineMenuList.getSpace())
        val translate =
            MineMenuList.getMenu(2131886632, 2131689571, true, true)
        menus.add(translate)
        // Visibility of the translate-orders entry is decided by the cached user type from
        // DataBaseUtil, not by the userType parameter. The parameter only reaches that entry's
        // extra argument and the log line.
        val type = DataBaseUtil.loadUserType()
        Logs.i("type == $type,=====$userType")
        // the translate order entry is only shown to user types 1 and 3
        if (type == 1 || type == 3) {
            val translateOrders = MineMenuList.getMenu(
                2131886647,
                2131689572,
                false,
                false,
                userType
            )
            menus.add(translateOrders)
        }
        menus.add(MineMenuList.getSpace())
        val homePage = MineMenuList.getMenu(2131886627, 2131689567, true, true)
        menus.add(homePage)
        val cert =
            MineMenuList.getMenu(2131886578, 2131689559, false, false)
        menus.add(cert)
        menus.add(MineMenuList.getSpace())
        val wallet =
            MineMenuList.getMenu(2131886654, 2131689573, true, true)
        menus.add(wallet)
        val points = MineMenuList.getMenu(
            2131886621, 2131689566, true, false
        )
        menus.add(points)
        val order =
            MineMenuList.getMenu(2131886599, 2131689565, true, false)
        menus.add(order)
        val coupon = MineMenuList.getMenu(2131886579, 2131689560, true, false)
        menus.add(coupon)
        val cart =
            MineMenuList.getMenu(2131886629, 2131689558, true, false)
        menus.add(cart)
        menus.add(MineMenuList.getSpace())
        val exchangeRate = MineMenuList.getMenu(
            2131886588,
            2131689562,
            false,
            true
        )
        menus.add(exchangeRate)
        menus.add(MineMenuList.getSpace())
        val share = MineMenuList.getMenu(2131886628, 2131689569, false, true)
        menus.add(share)
        menus.add(MineMenuList.getMenu(2131886631, 2131689569, false, false))  // My Team: its handler is above
        menuAdapter.setList(menus)
    }

    /**
     * Created lazily on the first lookup and emptied in onDestroyView, so views from a destroyed
     * hierarchy are not handed out after the view is recreated.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun <T : View> getChildView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry is treated as not cached, so a lookup that found nothing is tried again on
        // the next call.
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            // Before the view is created or after it is destroyed, this returns null without
            // touching the cache.
            val root = getView() ?: return null
            cachedView = root.findViewById<View>(id)
            viewCache!![id] = cachedView
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller's use of the result.
        @Suppress("UNCHECKED_CAST")
        return cachedView as T?
    }

    /**
     * 清除界面缓存控件
     */
    fun clearViewCache() {
        // Safe to call before any lookup has created the map; the map itself is kept and only its
        // entries are removed.
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base class destroys the view, so the next getChildView call finds views
        // in the new hierarchy.
        clearViewCache()
    }

}
