/*
 * Builds a coupon screen with three tabs, each a CouponChildListFragment whose "TYPE" argument is
 * its tab position plus one. The title comes from the intent's "TITLE" extra, with a default, and
 * ViewPager2Helper binds the fragments and titles to the pager and tab layout.
 */
package com.xp.xyz.activity.mine.wallet

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.fragment.mine.CouponChildListFragment
import com.xp.xyz.util.view.ViewPager2Helper

import java.util.ArrayList

/**
 * 我的优惠券
 */
class MineCouponActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return 2131558467
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            setTitleStr(intent.getIntExtra("TITLE", 2131886579))
        }
        val titles: MutableList<Int> = ArrayList()
        titles.add(2131886239)
        titles.add(2131886243)
        titles.add(2131886240)
        val fragments: MutableList<Fragment> = ArrayList()
        // One fragment per title, so the titles in order get TYPE 1, 2 and 3; adding a title adds
        // a fragment with the next TYPE.
        for (i in titles.indices) {
            val couponListFragment = CouponChildListFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE", i + 1)
            couponListFragment.arguments = bundle
            fragments.add(couponListFragment)
        }
        // fragments and titles are passed in the same order and size, so tab i shows fragment i.
        ViewPager2Helper.initCustomTabLayoutRes(
            findViewById(R.id.vpMineCoupon), findViewById(
                R.id.tlMineCouponTab
            ), fragments, titles
        )
    }
}
