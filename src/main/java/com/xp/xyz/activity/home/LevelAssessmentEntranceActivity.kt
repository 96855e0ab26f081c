/*
 * Lets the user pick a course language from a two-column grid, then checks that the course has
 * level-1 topics before moving on to LevelAssessmentSelectActivity. Options load from the server,
 * the first is preselected, and submit stays disabled until that load returns.
 */
package com.xp.xyz.activity.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseutil.ToastUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter.home.TranslateLanguageAdapter
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.entity.learn.Topic
import com.xp.xyz.entity.mine.TranslateLanguage

class LevelAssessmentEntranceActivity: BaseActivity() {

    override fun getLayoutResource(): Int = R.layout.activity_level_assessment_entrance

    private val adapter = TranslateLanguageAdapter()

    override fun initData() {
        setTitleStr(R.string.s_tip_course_level_assessment)

        val btnSubmit = findViewById<AppCompatButton>(R.id.btLevelAssessmentSubmit)
        btnSubmit.isEnabled = false

        findViewById<RecyclerView>(R.id.rvLevelAssessment).apply {
            layoutManager = GridLayoutManager(this@LevelAssessmentEntranceActivity, 2)
            adapter = this@LevelAssessmentEntranceActivity.adapter
        }

        ApiRequester(this).loadTranslateLanguageOptions(object : ApiRequester.ResultCallback<List<TranslateLanguage>> {
            override fun onResult(data: List<TranslateLanguage>) {
                adapter.setList(data)
                adapter.selectedPosition = 0
                btnSubmit.isEnabled = true
            }
        })
    }

    override fun initAction() {
        // The selection is only the tapped index, which submit later reads through getItem.
        adapter.setOnItemClickListener { adapter, view, position ->
            this@LevelAssessmentEntranceActivity.adapter.selectedPosition = position
        }

        findViewById<AppCompatButton>(R.id.btLevelAssessmentSubmit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val b = Bundle()
                // Topics are fetched only to confirm the course is not empty. When it has topics,
                // just the course is passed on as COURSE and this screen closes. An empty list
                // shows a warning and keeps the screen open. If no item exists at the selected
                // index, the click does nothing.
                adapter.getItem(adapter.selectedPosition)?.let {
                    ApiRequester(this@LevelAssessmentEntranceActivity).loadClassTopics(it.id.toString(), 1, object : ApiRequester.ResultCallback<List<Topic>> {
                        override fun onResult(data: List<Topic>) {
                            if (data.isNotEmpty()) {
                                b.putParcelable("COURSE", it)
                                switchToActivity(LevelAssessmentSelectActivity::class.java, b)
                                finish()
                            } else {
                                ToastUtil.warn(R.string.s_error_no_data)
                            }
                        }

                    })
                }
            }
        }
        )

    }
}
