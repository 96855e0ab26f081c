/*
 * Builds a three-page learning screen, with CourseFragment, TopicBankFragment and TrainingFragment
 * in a ViewPager2 that is driven by its own CustomTabLayout. Page 1 is gated by a login check. Tab
 * selection moves the pager. Page selection moves the tab back into step, recolours the strip and
 * download icon, shows or hides a top image and posts CHANGE_STATUS_COLOR. Swiping depends on a
 * stored user token at setup and on later LOGIN and LOGOUT events. getCurrentTab, setCurrentTab
 * and showCourseTab let outside code read or move the page, and they return early when there is no
 * view.
 */
package com.xp.xyz.fragment.main

import android.content.res.ColorStateList
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.download.DownloadManagerActivity
import com.xp.xyz.adapter.guide.GuideFragmentAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.fragment.learn.CourseFragment
import com.xp.xyz.fragment.learn.TopicBankFragment
import com.xp.xyz.fragment.learn.TrainingFragment
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.util.view.AnimationUtil
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.tablayout.CustomTabLayout

class LearnFragment : BaseFragment() {
    /**
     * Set only in initData. It stays null before then, and showCourseTab checks for that.
     */
    private var fragments: List<Fragment>? = null

    override fun initAction() {
        requireView().findViewById<ImageView>(R.id.ivDownloadInner).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                switchToActivity(DownloadManagerActivity::class.java)
            }
        })
        requireView().findViewById<ViewPager2>(R.id.vpLearn).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Mirrors the page onto the tab strip, so swipes and setCurrentItem calls both
                // show the matching tab.
                requireView().findViewById<CustomTabLayout>(R.id.tlLearnTab).getTabAt(position)?.select()
                // Page 1 gets one colour set and shows the top image, while every other page gets
                // the second set and hides it. The Boolean posted is false for page 1 and true
                // otherwise. Both animations take half the screen width and 0 as their first two
                // arguments.
                if (position == 1) {
                    requireView().findViewById<CustomTabLayout>(R.id.tlLearnTab).setSelectedTabIndicatorColor(UiUtil.getColor(2131099712))
                    requireView().findViewById<CustomTabLayout>(R.id.tlLearnTab).setTabTextColors(ColorStateList.valueOf(UiUtil.getColor(2131099712)))
                    AnimationUtil.showView(UiUtil.getScreenWidth() / 2, 0, requireView().findViewById<ImageView>(R.id.ivLearnQuestionBankTop))
                    EventBusUtils.post("CHANGE_STATUS_COLOR", false)
                    requireView().findViewById<ImageView>(R.id.ivDownloadInner).setColorFilter(UiUtil.getColor(2131099712))
                } else {
                    requireView().findViewById<CustomTabLayout>(R.id.tlLearnTab).setSelectedTabIndicatorColor(UiUtil.getColor(2131099705))
                    requireView().findViewById<CustomTabLayout>(R.id.tlLearnTab).setTabTextColors(ColorStateList.valueOf(UiUtil.getColor(2131099679)))
                    AnimationUtil.hideView(UiUtil.getScreenWidth() / 2, 0, requireView().findViewById<ImageView>(R.id.ivLearnQuestionBankTop))
                    EventBusUtils.post("CHANGE_STATUS_COLOR", true)
                    requireView().findViewById<ImageView>(R.id.ivDownloadInner).setColorFilter(UiUtil.getColor(2131099679))
                }
            }
        })
        requireView().findViewById<CustomTabLayout>(R.id.tlLearnTab).addOnTabSelectedListener(object : CustomTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: CustomTabLayout.TabItem) {
                // Captured by the Runnables below, which run later and still need the tapped
                // index.
                var position = tab.position
                if (position == 1) {
                    // The second tab needs a login; without one the first tab is selected again
                    if (!LoginCheckUtil.isLogin(baseActivity, object : Runnable {
                                override fun run() {
                                    // On the login path the pager moves to the tapped page, and
                                    // the tab is selected again after 100 ms.
                                    UiUtil.postDelayed(object : Runnable {
                                        override fun run() {
                                            requireView().findViewById<CustomTabLayout>(R.id.tlLearnTab).getTabAt(position)?.select()
                                        }
                                    }, 100)
                                    requireView().findViewById<ViewPager2>(R.id.vpLearn).setCurrentItem(position, true)
                                }
                            })) {
                        UiUtil.postDelayed(object : Runnable {
                            override fun run() {
                                requireView().findViewById<CustomTabLayout>(R.id.tlLearnTab).getTabAt(0)?.select()
                            }
                        }, 100)
                    }
                } else {
                    // Every tab except 1 moves the pager at once, with a smooth scroll.
                    requireView().findViewById<ViewPager2>(R.id.vpLearn).setCurrentItem(position, true)
                }
            }

            override fun onTabUnselected(tab: CustomTabLayout.TabItem) {
            }

            override fun onTabReselected(tab: CustomTabLayout.TabItem) {
            }
        })
    }

    override fun initData() {
        // Same cast as on the forum screen: the strip's parent must be a RelativeLayout. The
        // margin keeps it below the status bar.
        requireView().findViewById<HorizontalScrollView>(R.id.tlLearnTab).getLayoutParams()
            .let { (it as RelativeLayout.LayoutParams).topMargin = UiUtil.getStateBarHeight() }
        fragments = listOf(CourseFragment(), TopicBankFragment(), TrainingFragment())
        // String resource ids, matched by index with fragments, so the tab order is also the page
        // order.
        var titles = listOf<Int>(2131886490, 2131886492, 2131886499)
        requireView().findViewById<ViewPager2>(R.id.vpLearn).let {
            // The pager's context is cast to FragmentActivity, and the cast throws if it is
            // anything else.
            val fragmentAdapter = GuideFragmentAdapter(it.context as FragmentActivity, fragments)
            requireView().findViewById<ViewPager2>(R.id.vpLearn).adapter = fragmentAdapter
            // With three pages and a limit of three, every page stays created while the user moves
            // between them.
            requireView().findViewById<ViewPager2>(R.id.vpLearn).offscreenPageLimit = fragments!!.size
            // Swiping is only enabled if a user token is stored when initData runs. This stops a
            // swipe from reaching page 1 without a login. Logging out turns swiping off again and
            // logging in turns it back on.
            requireView().findViewById<ViewPager2>(R.id.vpLearn).isUserInputEnabled = DataBaseUtil.loadUserToken() != null
        }
        // Tabs are added unselected, and only index 0 is selected afterwards, so the strip starts
        // on the first tab.
        for (index in titles.indices) {
            var tab = requireView().findViewById<CustomTabLayout>(R.id.tlLearnTab).newTab()
            tab.setText(titles[index])
            requireView().findViewById<CustomTabLayout>(R.id.tlLearnTab).addTab(tab, false)
            if (index == 0) {
                tab.select()
            }
        }
    }

    override fun getLayoutResource(): Int {
        return 2131558613
    }

    fun getCurrentTab(): Int {
        // Returns 0 when the view or pager is missing, for example before the view exists or after
        // it is destroyed.
        return if (view?.findViewById<ViewPager2>(R.id.vpLearn) == null) 0 else requireView().findViewById<ViewPager2>(R.id.vpLearn).currentItem
    }

    fun setCurrentTab(childIndex: Int) {
        // There is no login check here, so a caller can move straight to page 1.
        if (view?.findViewById<ViewPager2>(R.id.vpLearn) == null) return
        requireView().findViewById<ViewPager2>(R.id.vpLearn)?.setCurrentItem(childIndex)
    }

    fun showCourseTab(catIndex: Int) {
        // selectType runs whenever initData has built the list, even with no view. Only the page
        // switch is skipped then. The cast depends on CourseFragment staying at index 0.
        if (fragments == null) return
        (fragments!![0] as CourseFragment).selectType(catIndex)
        if (view?.findViewById<ViewPager2>(R.id.vpLearn) == null) return
        requireView().findViewById<ViewPager2>(R.id.vpLearn)?.setCurrentItem(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onReceiveEvent(key: String?) {
        // LOGOUT turns swiping off and moves off page 1 to page 0. LOGIN only turns swiping back
        // on and leaves the page unchanged. Any other key, or a missing view, does nothing.
        if ("LOGOUT" == key && view?.findViewById<ViewPager2>(R.id.vpLearn) != null) {
            requireView().findViewById<ViewPager2>(R.id.vpLearn).isUserInputEnabled = false
            if (requireView().findViewById<ViewPager2>(R.id.vpLearn).currentItem == 1) {
                requireView().findViewById<ViewPager2>(R.id.vpLearn).setCurrentItem(0)
            }
        } else if ("LOGIN" == key && view?.findViewById<ViewPager2>(R.id.vpLearn) != null) {
            requireView().findViewById<ViewPager2>(R.id.vpLearn).isUserInputEnabled = true
        }
    }
}
