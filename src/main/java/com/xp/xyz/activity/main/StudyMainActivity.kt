/*
 * Hosts a two-tab study screen, home and mine, in a ViewPager2 with swiping turned off.
 * Page-change callbacks and button taps both go through selectTab, which resets both tab styles
 * and then highlights the chosen one. initData runs a module initializer through androidx.startup
 * before building the pages. Back either asks once which study mode to keep or exits the whole
 * app. On every resume, any MainActivity still on the activity stack is closed.
 */
package com.xp.xyz.activity.main

import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.Fragment
import androidx.startup.AppInitializer
import androidx.viewpager2.widget.ViewPager2
import com.xp.lib.baseutil.LibLoader
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.xyz.R
import com.xp.xyz.adapter.guide.GuideFragmentAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.fragment.main.StudyHomeFragment
import com.xp.xyz.fragment.main.StudyMineFragment
import com.xp.xyz.startup.MoudleInitializer
import kotlinx.android.synthetic.main.activity_study_main.*

class StudyMainActivity : BaseActivity() {

    // List order is the tab index: 0 is home and 1 is mine, and selectTab indexes this list
    // directly.
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutResource(): Int {
        return R.layout.activity_study_main
    }

    override fun initAction() {
        // Also fires when the tab buttons change the page through setCurrentItem, so one tap can
        // run selectTab twice.
        vpStudyMain.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })

        llStudyMainHome.setOnClickListener {
            selectTab(0)
            // false switches off the scroll animation.
            vpStudyMain.setCurrentItem(0, false)
        }
        llStudyMainMine.setOnClickListener {
            selectTab(1)
            vpStudyMain.setCurrentItem(1, false)
        }
    }

    override fun initData() {
        AppInitializer.getInstance(this).initializeComponent(MoudleInitializer::class.java)
        fragments.add(StudyHomeFragment())
        fragments.add(StudyMineFragment())
        val guideFragmentAdapter = GuideFragmentAdapter(this, fragments)
        vpStudyMain.adapter = guideFragmentAdapter
        // A limit of 4 exceeds the two pages, so neither page is released once it is created.
        vpStudyMain.offscreenPageLimit = 4
        // With swiping disabled, only the tab buttons change the page.
        vpStudyMain.isUserInputEnabled = false
        selectTab(0)
    }


    private fun selectTab(index: Int) {
        val theme = UiUtil.getColor(R.color.theme)

        // Both tabs are reset first, so only the selected one ends up bold and tinted.
        tvStudyMainHome.setTypeface(Typeface.DEFAULT)
        ivStudyMainHome.clearColorFilter()
        ivStudyMainHome.setImageResource(R.drawable.shape_s_maincoinaward)

        tvStudyMainMine.setTypeface(Typeface.DEFAULT)
        ivStudyMainMine.clearColorFilter()
        ivStudyMainMine.setImageResource(R.drawable.icon_tab_mine)


        // Any index other than 1 highlights home.
        when (index) {
            1 -> {
                tvStudyMainMine.setTypeface(Typeface.DEFAULT_BOLD)
                ivStudyMainMine.setImageResource(R.drawable.shape_s_mysdepositeawardfill)
                ivStudyMainMine.setColorFilter(theme)
            }
            else -> {
                tvStudyMainHome.setTypeface(Typeface.DEFAULT_BOLD)
                ivStudyMainHome.setImageResource(R.drawable.shape_s_maincoinawardfill)
                ivStudyMainHome.setColorFilter(theme)
            }
        }
        // Calls the fragment's onStart directly on each selection; an index outside 0..1 throws
        // IndexOutOfBoundsException.
        fragments[index].onStart()
    }

    override fun onBackPressed() {
        val mode = DataBaseUtil.loadCacheParams("STUDY_MODEL", String::class.java)
        val isDefault = DataBaseUtil.loadCacheParams("DEFAULT_STUDY_MODEL", String::class.java)

        // Ask which study mode to keep before leaving, unless a choice was already made
        if (isDefault == null && ("NORMAL_MODEL" == mode || mode == null)) {
            DefaultDialogUtil.showDialogWithOther(this, R.string.study_main_set, ExitDialogListener())
        } else
            LibLoader.exitAPP()
    }


    // Every button exits. Confirm stores a mode other than NORMAL_MODEL, and "other" sets a
    // default, so either way the next Back exits directly.
    class ExitDialogListener : DefaultDialog.OnButtonClickListener() {
        override fun cancel(view: View?) {
            LibLoader.exitAPP();
        }

        override fun confirm(view: View?) {
            // The stored value only has to differ from NORMAL_MODEL for the Back check in
            // onBackPressed to skip the dialog.
            DataBaseUtil.cacheCacheParams("STUDY_MODEL", "STUDY_MODEL");
            LibLoader.exitAPP();
        }

        override fun other(view: View?) {
            DataBaseUtil.cacheCacheParams("DEFAULT_STUDY_MODEL", "false");
            LibLoader.exitAPP();
        }
    }

    override fun onResume() {
        super.onResume()
        // A null stack is skipped; each resume finishes every MainActivity it holds.
        LibLoader.getActivityStack()?.forEach {
            if (it is MainActivity) {
                it.finish()
            }
        }
    }

    override fun isLoadTitleBar(): Boolean {
        return false
    }
}
