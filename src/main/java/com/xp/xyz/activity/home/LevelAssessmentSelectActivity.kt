/*
 * Lets the user pick one of three levels for a course received in the COURSE extra and then start
 * the assessment. The chosen level is held in a field, and the matching label alone is enabled. A
 * level-specific hint naming the course is shown. Submitting goes through LoginCheckUtil.isLogin,
 * which receives the block that opens the answer screen with the course and level and then closes
 * this one.
 */
package com.xp.xyz.activity.home

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.entity.mine.TranslateLanguage
import com.xp.xyz.util.view.LoginCheckUtil

class LevelAssessmentSelectActivity : BaseActivity() {

    /**
     * Read from the COURSE extra in initData. Every level handler dereferences it with !!, so
     * those handlers need initData to have set it first.
     */
    private var selectedCourse: TranslateLanguage? = null
    /**
     * Defaults to 1 to match the level-1 hint that initData shows before any row is tapped.
     */
    private var selectedLevel: Int = 1

    override fun getLayoutResource(): Int {
        return R.layout.activity_level_assessment_select
    }

    override fun initAction() {
        // Each of the three row handlers follows the same pattern. It sets the level, enables only
        // its own label, disables the other two and rewrites the hint with that level's string and
        // the course name.
        findViewById<LinearLayout>(R.id.llSelectLevel1).setOnClickListener {
            selectedLevel = 1
            findViewById<TextView>(R.id.tvLevel1).isEnabled = true
            findViewById<TextView>(R.id.tvLevel2).isEnabled = false
            findViewById<TextView>(R.id.tvLevel3).isEnabled = false
            findViewById<TextView>(R.id.tvLevelAssessmentLevelHint).text =
                UiUtil.getString(R.string.level_assess_level_hint_1, selectedCourse!!.name)
        }

        findViewById<LinearLayout>(R.id.llSelectLevel2).setOnClickListener {
            selectedLevel = 2
            findViewById<TextView>(R.id.tvLevel1).isEnabled = false
            findViewById<TextView>(R.id.tvLevel2).isEnabled = true
            findViewById<TextView>(R.id.tvLevel3).isEnabled = false
            findViewById<TextView>(R.id.tvLevelAssessmentLevelHint).text =
                UiUtil.getString(R.string.level_assess_level_hint_2, selectedCourse!!.name)
        }

        findViewById<LinearLayout>(R.id.llSelectLevel3).setOnClickListener {
            selectedLevel = 3
            findViewById<TextView>(R.id.tvLevel1).isEnabled = false
            findViewById<TextView>(R.id.tvLevel2).isEnabled = false
            findViewById<TextView>(R.id.tvLevel3).isEnabled = true
            findViewById<TextView>(R.id.tvLevelAssessmentLevelHint).text =
                UiUtil.getString(R.string.level_assess_level_hint_3, selectedCourse!!.name)
        }

        findViewById<AppCompatButton>(R.id.btLevelAssessmentSubmit).setOnClickListener {
            // The block handed to isLogin packs COURSE and LEVEL for the answer screen. It
            // finishes this screen right after switching, so going back from the answer screen
            // does not return here.
            LoginCheckUtil.isLogin(this@LevelAssessmentSelectActivity, {
                val bundle = Bundle()
                bundle.putParcelable("COURSE", selectedCourse)
                bundle.putInt("LEVEL", selectedLevel)
                switchToActivity(LevelAssessmentAnswerActivity::class.java, bundle)
                finish()
            })
        }
    }

    override fun initData() {
        setTitleStr(R.string.level_assess_title)
        // Null when the extra is missing, and the !! on the next line then throws.
        selectedCourse = intent.getParcelableExtra("COURSE")
        findViewById<TextView>(R.id.tvLevelAssessmentLevelHint).text =
            UiUtil.getString(R.string.level_assess_level_hint_1, selectedCourse!!.name)
    }
}
