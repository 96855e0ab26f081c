/*
 * Shows the wallet under a collapsing app bar: a balance, a withdraw button, a help link, and
 * three history tabs in a ViewPager2. The title row, back button, help link and tab layout each
 * exist twice, one copy for the expanded header and one for the collapsed toolbar, and both tab
 * layouts are bound to the same pager and fragments. The balance text is not loaded here; it is
 * set when a "WALLET" event arrives, and the withdraw button reads it back from the view. The base
 * title bar and status bar setup are turned off, and initAction switches the status bar font as
 * the app bar collapses.
 */
package com.xp.xyz.activity.mine.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.entity.EventEntity
import com.xp.xyz.R
import com.xp.xyz.activity.user.CommonProblemActivity
import com.xp.xyz.fragment.mine.WalletHistoryFragment
import com.xp.xyz.listener.AppBarStateChangeListener
import com.xp.xyz.util.view.ViewPager2Helper
import kotlinx.android.synthetic.main.mine_activity_wallet.*

/**
 * 我的->钱包
 */
class MineWalletActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutResource(): Int {
        return R.layout.mine_activity_wallet
    }

    override fun isSetStateBarDarkFont(): Boolean {
        return  false
    }

    override fun isLoadTitleBar(): Boolean {
        return false
    }

    override fun isSetStateBar(): Boolean {
        return false
    }

    override fun initData() {
        val intent: Intent? = intent
        if (intent != null) {
            val title = intent.getIntExtra("TITLE", 2131886654)
            tvTitle.setText(title)
        }
        // The activity draws under the status bar with no base title bar, so both title rows are
        // pushed down by the status bar height plus a fixed dimension.
        val params1 = rlTitle.layoutParams as ViewGroup.MarginLayoutParams
        params1.topMargin = UiUtil.getStateBarHeight() + UiUtil.getDimens(2131165553)
        val params2 = rlTitleTop.layoutParams as ViewGroup.MarginLayoutParams
        params2.topMargin = UiUtil.getStateBarHeight() + UiUtil.getDimens(2131165553)

        val fragmentList = ArrayList<Fragment>()
        val titleRes = listOf(2131887639, 2131887642, 2131887641)
        // Each WalletHistoryFragment receives its tab index as "TYPE": tab 0 gets TYPE 0, tab 1
        // TYPE 1, and tab 2 TYPE 2.
        for (position in (titleRes.indices)) {
            val fragment = WalletHistoryFragment()
            val data = Bundle()
            data.putInt("TYPE", position)
            fragment.arguments = data
            fragmentList.add(fragment)
        }
        // Both tab layouts are bound to one pager and one fragment list, so choosing a tab in
        // either one moves the same pages.
        ViewPager2Helper.initCustomTabLayoutRes(vpWalletHistory, ctlWallet, fragmentList, titleRes)
        ViewPager2Helper.initCustomTabLayoutRes(vpWalletHistory, ctlWalletTop, fragmentList, titleRes)
    }

    override fun initAction() {
        appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    // Expanded or idle shows the header copy and light status bar icons. Collapsed
                    // shows the toolbar copy with a dark status bar font.
                    State.EXPANDED, State.IDLE -> {
                        toolbar.visibility = View.GONE
                        immersionBar.statusBarDarkFont(false, 0.1f).init()
                    }
                    State.COLLAPSED -> {
                        toolbar.visibility = View.VISIBLE
                        immersionBar.statusBarDarkFont(true, 0.1f).init()
                    }
                }
            }
        })
        ivBack.setOnClickListener(this)
        ivBackTop.setOnClickListener(this)
        tvQuestion.setOnClickListener(this)
        tvQuestionTop.setOnClickListener(this)
        btWithdraw.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack, R.id.ivBackTop -> finish()
            R.id.btWithdraw -> {
                // Withdraw passes the displayed balance text to WithdrawActivity as a Double under
                // "VALUE"; for example, the text "12.50" is sent as 12.5.
                val balance = tvBalance.text ?: return
                val cash = balance.toString()
                val data = Bundle()
                data.putDouble("VALUE", cash.toDouble())
                switchToActivity(WithdrawActivity::class.java, data)
            }
            R.id.tvQuestion, R.id.tvQuestionTop -> switchToActivity(CommonProblemActivity::class.java)
        }
    }

    // Only "WALLET" events are handled; their value is cast to String and shown as the balance
    // exactly as received.
    override fun onReceiveEvent(entity: EventEntity<*>) {
        if ("WALLET" == entity.getKey()) {
            val money: String = entity.getValue() as String
            tvBalance.text = money
        }
    }
}
