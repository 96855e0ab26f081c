/*
 * Routes taps on the home menu grid by the string resource id stored in each MineMenu's menuName.
 * The bundle carries that id as an int under "TITLE" and goes only to the offline-course and
 * my-course screens. The point mall and translate screens open without it. My course is handed to
 * LoginCheckUtil.isLogin as an OpenMineCourseRunnable, which reaches back through this listener's
 * fragment. A menuName that matches no case does nothing.
 */
package com.xp.xyz.fragment.main

import android.os.Bundle
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xp.xyz.R
import com.xp.xyz.activity.mine.course.MineOfflineActivity
import com.xp.xyz.activity.mine.translate.TranslateActivity
import com.xp.xyz.activity.pointsmall.PointsMallHomeActivity
import com.xp.xyz.util.view.LoginCheckUtil

/**
 * internal so that OpenMineCourseRunnable can reach the fragment's switchToActivity.
 */
class MenuItemClickListener(internal val fragment: HomeFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from the fragment's menuAdapter, not from the adapter argument.
        val menu = fragment.menuAdapter.getItem(position)
        if (menu != null) {
            val bundle = Bundle()
            bundle.putInt("TITLE", menu.menuName)
            when (menu.menuName) {
                R.string.user_menu_offline_course -> fragment.switchToActivity(
                    MineOfflineActivity::class.java,
                    bundle
                )
                R.string.user_menu_point_mall -> fragment.switchToActivity(
                    PointsMallHomeActivity::class.java
                )
                R.string.user_menu_my_course -> {
                    LoginCheckUtil.isLogin(
                        fragment.baseActivity,
                        OpenMineCourseRunnable(bundle, this)
                    )
                }
                R.string.user_menu_translation -> {
                    fragment.switchToActivity(TranslateActivity::class.java)
                }
            }
        }
    }
}
