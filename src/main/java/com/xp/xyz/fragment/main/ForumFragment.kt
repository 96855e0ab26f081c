/*
 * Builds a two-page forum screen, with PostBarFragment and NewsFragment in a ViewPager2 linked to
 * a CustomTabLayout through ViewPager2Helper. initData sets up the pages and tabs. initAction
 * wires the message icon, hides the publish button on every page but page 0, and sends publish
 * taps through a login check. Every view is found again through requireView(), so these methods
 * need the fragment's view to exist when they run.
 */
package com.xp.xyz.fragment.main

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.forum.PublishPostBarActivity
import com.xp.xyz.activity.user.MessageActivity
import com.xp.xyz.fragment.forum.NewsFragment
import com.xp.xyz.fragment.forum.PostBarFragment
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.util.view.ViewPager2Helper
import com.xp.xyz.widget.tablayout.CustomTabLayout

class ForumFragment : BaseFragment() {
    override fun initAction() {
        requireView().findViewById<ImageView>(R.id.ivForumMessage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                switchToActivity(MessageActivity::class.java)
            }
        })
        requireView().findViewById<ViewPager2>(R.id.vpForum).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Publishing is only offered on the first page
                requireView().findViewById<TextView>(R.id.tvPublish).visibility =
                    if (position == 0) View.VISIBLE else View.GONE
            }
        })
        requireView().findViewById<TextView>(R.id.tvPublish).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The publish screen opens only from the Runnable given to LoginCheckUtil.isLogin.
                // The Boolean that isLogin returns is ignored here.
                LoginCheckUtil.isLogin(baseActivity, object : Runnable {
                    override fun run() {
                        switchToActivity(PublishPostBarActivity::class.java)
                    }
                })
            }
        })
    }

    override fun initData() {
        // The tab strip's params are cast to RelativeLayout.LayoutParams, so its parent in the
        // layout must be a RelativeLayout or this throws. The top margin equal to the status bar
        // height moves the strip below the status bar.
        requireView().findViewById<HorizontalScrollView>(R.id.tlForumTab).getLayoutParams()
            .let { (it as RelativeLayout.LayoutParams).topMargin = UiUtil.getStateBarHeight() }
        val fragments = mutableListOf<Fragment>(PostBarFragment(), NewsFragment())
        // String resource ids, matched by index with the fragments list, so the two lists must
        // keep the same order and length.
        val titles = listOf<Int>(2131886436, 2131886435)
        ViewPager2Helper.initCustomTabLayoutRes(requireView().findViewById<ViewPager2>(R.id.vpForum),
                requireView().findViewById<CustomTabLayout>(R.id.tlForumTab), fragments, titles)
    }

    override fun getLayoutResource(): Int {
        // The layout must contain ivForumMessage, vpForum, tvPublish and tlForumTab, because each
        // lookup above uses its result without a null check.
        return 2131558610
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
