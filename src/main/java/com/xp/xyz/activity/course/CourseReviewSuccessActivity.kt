/*
 * Confirmation screen shown after a submission, with a text line taken from the intent and a
 * button that only closes it.
 */
package com.xp.xyz.activity.course

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R

class CourseReviewSuccessActivity : BaseActivity() {
    override fun getLayoutResource() = 2131558444

    override fun initAction() {
        findViewById<TextView>(R.id.tvResultFinish).setOnClickListener { finish() }
    }

    override fun initData() {
        setTitleStr(2131887541)
        intent?.let {
            val value = it.getStringExtra("VALUE")
            // A null or empty "VALUE" hides the message view; with no intent, neither branch runs
            // and the layout stays unchanged.
            if (!TextUtils.isEmpty(value)) {
                findViewById<TextView>(R.id.tvResultText).text = value
            }
            else {
                findViewById<TextView>(R.id.tvResultText).visibility = View.GONE
            }
        }
    }
}
