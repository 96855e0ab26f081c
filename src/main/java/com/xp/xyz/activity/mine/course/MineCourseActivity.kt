/*
 * Shows the user's courses in two tabs, training and video, which ViewPager2Helper wires into a
 * custom tab layout. The title comes from a TITLE string resource id in the intent and falls back
 * to the my-courses title. The right icon in the title bar opens MineOfflineActivity, passing its
 * own TITLE resource id.
 */
package com.xp.xyz.activity.mine.course

import android.os.Bundle
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.fragment.mine.MineCourseTrainingFragment
import com.xp.xyz.fragment.mine.MineCourseVideoFragment
import com.xp.xyz.util.view.ViewPager2Helper
import kotlinx.android.synthetic.main.activity_mine_course.*

class MineCourseActivity : BaseActivity() {
    override fun getLayoutResource(): Int {
        return R.layout.activity_mine_course
    }

    override fun initAction() {
        getTitleBar().setRightIconClickListener {
            val bundle = Bundle()
            // Passes a string resource id, not text, the same way initData here reads TITLE.
            bundle.putInt("TITLE", R.string.mine_course_offline)
            switchToActivity(MineOfflineActivity::class.java, bundle)
        }
    }

    override fun initData() {
        intent?.let {
            // Falls back to R.string.mine_course_my when the extra is missing.
            setTitleStr(it.getIntExtra("TITLE", R.string.mine_course_my))
        }
        getTitleBar().setRightIcon(R.drawable.selector_offline)
        ViewPager2Helper.initCustomTabLayoutRes(
            vpMineCourse,
            ctlMineCourse,
            listOf(MineCourseTrainingFragment(), MineCourseVideoFragment()),
            listOf(R.string.mine_course_run,R.string.mine_course_video)
        )
    }
}
