/*
 * Shows the user's orders as four tabbed pages in a ViewPager2, one fragment per order kind, with
 * the tab labels given as string resource IDs in the same order as the fragments. initData builds
 * the fragment list and binds it to the pager and tab layout through ViewPager2Helper. It then
 * reads the launching intent to set the title, pick the starting tab, and pass a sub-tab index to
 * that tab's fragment.
 */
package com.xp.xyz.activity.mine.wallet

import android.content.Intent
import android.os.Bundle
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.fragment.mine.MineOrderCourseFragment
import com.xp.xyz.fragment.mine.MineOrderPointFragment
import com.xp.xyz.fragment.mine.MineOrderTranslateFragment
import com.xp.xyz.fragment.mine.MineOrderVideoFragment
import com.xp.xyz.util.view.ViewPager2Helper
import kotlinx.android.synthetic.main.mine_activity_order.*

/**
 * 我的->课程、点选等订单
 *
 */
class MineOrderActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.mine_activity_order
    }

    override fun initData() {
        val fragmentList = listOf(
            MineOrderCourseFragment(),
            MineOrderVideoFragment(),
            MineOrderPointFragment(),
            MineOrderTranslateFragment()
        )
        ViewPager2Helper.initCustomTabLayoutRes(
            vpMineOrder,
            tlMineOrder,
            fragmentList,
            listOf(
                2131886614,
                2131886617,
                2131886615,
                2131886616
            )
        )
        val intent: Intent? = intent
        if (intent != null) {
            val title = intent.getIntExtra("TITLE", 2131886599)
            setTitleStr(title)
            val position = intent.getIntExtra("POSITION", 0)
            val childPosition = intent.getIntExtra("CHILD_POSITION", 0)
            // "POSITION" indexes fragmentList directly, so callers must send 0 to 3; for example,
            // POSITION 2 picks the third fragment and also becomes the pager's current item.
            val fragment = fragmentList[position]
            val data = Bundle()
            // The child index goes only to the chosen fragment, under the key "POSITION"; the
            // other fragments get no arguments.
            data.putInt("POSITION", childPosition)
            fragment.arguments = data
            vpMineOrder.currentItem = position
        }
    }
}
