/*
 * Shows a tabbed pager of six homework lists and takes the screen title from the caller. Each list
 * is its own MineWorkChildFragment, and the fragments and tab titles are passed in matching order.
 */
package com.xp.xyz.activity.mine.course

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.fragment.mine.MineWorkChildFragment
import com.xp.xyz.util.view.ViewPager2Helper

/**
 * 我的作业
 */
class MineWorkActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.act_mine_work
    }

    override fun initData() {
        intent?.let {
            // TITLE holds a string resource ID, not text; if it is absent, the default work title
            // is used.
            setTitleStr(it.getIntExtra("TITLE", R.string.act_mine_course_work))
        }

        val m1 = MineWorkChildFragment()
        val m2 = MineWorkChildFragment()
        val m3 = MineWorkChildFragment()
        val m4 = MineWorkChildFragment()
        val m5 = MineWorkChildFragment()
        val m6 = MineWorkChildFragment()
        val fragments = listOf(m1, m2, m3, m4, m5, m6)
        val titleList = listOf("印尼语", "印尼语一对一", "印尼语商务班", "印尼语", "印尼语一对一", "印尼语商务班")
        ViewPager2Helper.initCustomTabLayout(
            findViewById(R.id.vpMineWork),
            findViewById(R.id.tlMineWork),
            fragments, titleList
        )
    }
}
