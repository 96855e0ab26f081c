/*
 * Builds a tabbed pager of order lists. It sets the title, letting a TITLE extra override it, and
 * posts a sticky refresh event. It then creates one TranslatorOrdersFragment per tab, each given
 * its tag as the TYPE argument.
 */
package com.xp.xyz.activity.mine.translate

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.fragment.mine.TranslatorOrdersFragment
import com.xp.xyz.util.view.ViewPager2Helper

import kotlinx.android.synthetic.main.activity_translator_order_list.*

import org.greenrobot.eventbus.EventBus

/**
 * 译者接订单 列表
 */
class TranslatorOrdersListActivity : BaseActivity() {

    override fun getLayoutResource(): Int = R.layout.activity_translator_order_list

    override fun initData() {
        setTitleStr(R.string.translateOrders)
        intent?.apply {
            // Overrides the title set just above whenever an intent is present. The default is
            // translateOrders.
            setTitleStr(getIntExtra("TITLE", R.string.translateOrders))
        }
        EventBus.getDefault().postSticky("REFRESH_MSG_COUNT")
        // 初始化ViewPager和Indicator
        val titleList = listOf(
            R.string.toBeConfirmed,
            R.string.inTranslation,
            R.string.completed,
        )
        // Matched with titleList by index, so both lists must stay the same length.
        val tagList = listOf(
            1, 2, 3
        )
        val fragmentList: MutableList<Fragment> = mutableListOf()
        for (index in titleList.indices) {
            val fragment = TranslatorOrdersFragment()
            val bundle = Bundle()
            bundle.putInt("TYPE", tagList[index])
            fragment.arguments = bundle
            fragmentList.add(fragment)
        }
        // Hands the pager, the tab layout, the fragments and their title resources to the helper,
        // in tab order.
        ViewPager2Helper.initCustomTabLayoutRes(vpTranslatorOrder, tlTranslatorOrderTab, fragmentList, titleList)
    }

}
