/*
 * Shows translation orders on a two-page ViewPager2 and keeps the two header tabs' text color and
 * background matched to the visible page. initData fills the pager, and initAction hooks up a page
 * callback, an initial position and the tab clicks. Swipes restyle the tabs through the callback,
 * while clicks restyle them directly. Both paths record the page in currentTab, and manualSwitch
 * makes the callback skip pages selected while a click handler runs.
 */
package com.xp.xyz.fragment.mine

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.adapter.guide.GuideFragmentAdapter
import kotlinx.android.synthetic.main.fragment_mine_order_translate.*

class MineOrderTranslateFragment : BaseFragment() {

    override fun getLayoutResource() = 2131558622

    override fun initData() {
        val fragments = listOf(
            MineOrderTranslateFastFragment(),
            MineOrderTranslateArtificialFragment()
        )

        // The pager's context is cast to FragmentActivity, so this throws if the view sits in any
        // other kind of context.
        val pagerAdapter = GuideFragmentAdapter(vpOrderTranslateTab.context as FragmentActivity, fragments)
        vpOrderTranslateTab.adapter = pagerAdapter
        // With two pages, a limit equal to the page count keeps both fragments alive instead of
        // recreating them on each switch.
        vpOrderTranslateTab.offscreenPageLimit = fragments.size
        vpOrderTranslateTab.isUserInputEnabled = true
    }

    private var currentTab = 0 // 0：极速翻译，1：人工翻译
    private var manualSwitch = false // 标记是否正在手动切换

    override fun initAction() {
        vpOrderTranslateTab.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Pages selected while a click handler has manualSwitch raised are ignored here,
                // because that handler styles the tabs itself.
                if (!manualSwitch) {
                    when (position) {
                        0 -> {
                            // Styles are reapplied only when the page differs from the recorded
                            // tab, and currentTab is updated either way.
                            if (currentTab != 0) {
                                tvOrderTranslateFast.setTextColor(UiUtil.getColor(2131099705))
                                tvOrderTranslateArtificial.setTextColor(UiUtil.getColor(2131099688))
                                tvOrderTranslateFast.setBackgroundResource(2131231308)
                                tvOrderTranslateArtificial.setBackgroundResource(android.R.color.transparent)
                            }
                            currentTab = 0
                        }
                        1 -> {
                            if (currentTab != 1) {
                                tvOrderTranslateFast.setTextColor(UiUtil.getColor(2131099688))
                                tvOrderTranslateArtificial.setTextColor(UiUtil.getColor(2131099705))
                                tvOrderTranslateArtificial.setBackgroundResource(2131231308)
                                tvOrderTranslateFast.setBackgroundResource(android.R.color.transparent)
                            }
                            currentTab = 1
                        }
                    }
                }
            }
        })

        // This runs after the callback is registered, so a stored POSITION of 1 passes through
        // onPageSelected and restyles the tabs. A missing key falls back to page 0.
        val arguments = arguments
        if (arguments != null) {
            val position = arguments.getInt("POSITION", 0)
            vpOrderTranslateTab.currentItem = position
        }

        // 点击切换到极速翻译
        tvOrderTranslateFast.setOnClickListener {
            // manualSwitch stays raised while the page changes so the callback leaves styling to
            // this handler, and it is cleared on the handler's last line.
            manualSwitch = true
            vpOrderTranslateTab.currentItem = 0
            tvOrderTranslateFast.setTextColor(UiUtil.getColor(2131099705))
            tvOrderTranslateArtificial.setTextColor(UiUtil.getColor(2131099688))
            // 切换背景
            tvOrderTranslateArtificial.setBackgroundResource(android.R.color.transparent)
            tvOrderTranslateFast.setBackgroundResource(2131231308)
            currentTab = 0
            manualSwitch = false
        }
        // 点击切换到人工翻译
        tvOrderTranslateArtificial.setOnClickListener {
            // This mirrors the fast-tab handler with the two tabs' styles swapped and records page
            // 1.
            manualSwitch = true
            vpOrderTranslateTab.currentItem = 1
            tvOrderTranslateFast.setTextColor(UiUtil.getColor(2131099688))
            tvOrderTranslateArtificial.setTextColor(UiUtil.getColor(2131099705))
            // 切换背景
            tvOrderTranslateArtificial.setBackgroundResource(2131231308)
            tvOrderTranslateFast.setBackgroundResource(android.R.color.transparent)
            currentTab = 1
            manualSwitch = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
