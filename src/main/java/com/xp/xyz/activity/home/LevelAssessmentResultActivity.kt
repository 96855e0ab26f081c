/*
 * Shows the result of a level assessment and lets the user leave contact details. initData reads
 * the score, answer list and class id from the launching intent. It colours the score, fills the
 * vertical answer list and asks the server for recommended courses, which go into the horizontal
 * list. initAction wires the answer-detail screen, the course-detail screen and the contact form.
 * The form's submit sends the WeChat and phone text with the stored class id, and a confirmation
 * dialog then closes the screen.
 */
package com.xp.xyz.activity.home

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.xyz.R
import com.xp.xyz.activity.course.CourseDetailActivity
import com.xp.xyz.adapter.home.CourseResultAdapter
import com.xp.xyz.adapter.home.ResultAdapter
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.entity.assessment.ResultCourse
import com.xp.xyz.entity.assessment.ResultView
import com.xp.xyz.listener.EmptyTextWatcher

class LevelAssessmentResultActivity : BaseActivity() {

    /**
     * Set from the CLASS_ID extra in initData, falling back to 0 when the extra is absent. Both
     * the course request and the contact submit read it with !!.
     */
    private var classId: Int? = null
    private val recommendAdapter: CourseResultAdapter = CourseResultAdapter()
    private val resultAdapter: ResultAdapter = ResultAdapter()
    /**
     * Kept in a field so the answer-toggle handler can forward the same list it was displayed
     * from.
     */
    private var answerResults: ArrayList<ResultView>? = null


    override fun getLayoutResource(): Int {
        return R.layout.activity_level_assessment_result
    }

    override fun initAction() {
        // Forwards the answer list unchanged, the DATA_LIST extra copied straight from this
        // screen's own intent, and the clicked position minus one. For example, tapping adapter
        // position 3 sends POSITION 2.
        resultAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            when (view.id) {
                R.id.answerToggle -> {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("ANSWER_RESULT", answerResults)
                    bundle.putInt("POSITION", position - 1)
                    bundle.putParcelableArrayList("DATA_LIST",intent.getParcelableArrayListExtra("DATA_LIST"))
                    switchToActivity(LevelAssessmentAnswerActivity::class.java, bundle)
                }
            }
        }

        // Passes the id as a string, plus the description and the video_img cover, to the course
        // detail screen.
        recommendAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val item = recommendAdapter.getItem(position)
            val bundle = Bundle()
            bundle.putString("ID", item.id.toString())
            bundle.putString("DESCRIPTION", item.description)
            bundle.putString("COVER", item.video_img)
            switchToActivity(CourseDetailActivity::class.java, bundle)
        }

        // This watcher and the phone watcher below mirror each other, so the button is enabled
        // while either field has text. For example, an empty WeChat field with phone "5" enables
        // it, and clearing both disables it.
        findViewById<EditText>(R.id.etLevelAssessmentWechat).addTextChangedListener(object :
            EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                findViewById<AppCompatButton>(R.id.btLevelAssessmentSubmit).isEnabled =
                    s.isNotEmpty() || findViewById<EditText>(R.id.etLevelAssessmentPhone).text.isNotEmpty()
            }
        })
        findViewById<EditText>(R.id.etLevelAssessmentPhone).addTextChangedListener(object :
            EmptyTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                findViewById<AppCompatButton>(R.id.btLevelAssessmentSubmit).isEnabled =
                    s.isNotEmpty() || findViewById<EditText>(R.id.etLevelAssessmentWechat).text.isNotEmpty()
            }
        })
        findViewById<AppCompatButton>(R.id.btLevelAssessmentSubmit).setOnClickListener {
            // Sends both fields as plain text even when one of them is empty. Only the success
            // callback is handled here.
            ApiRequester(this).submitLevelContact(
                findViewById<EditText>(R.id.etLevelAssessmentWechat).text.toString(),
                findViewById<EditText>(R.id.etLevelAssessmentPhone).text.toString(),
                classId!!,
                object : ApiRequester.ResultCallback<List<*>> {
                    override fun onResult(data: List<*>) {
                        // Whichever dialog button is pressed, the screen finishes.
                        DefaultDialogUtil.showDialog(
                            this@LevelAssessmentResultActivity,
                            R.string.level_assess_submit_hint_result,
                            object : DefaultDialog.OnButtonClickListener() {
                                override fun cancel(v: View?) {
                                    finish()
                                }

                                override fun confirm(v: View?) {
                                    finish()
                                }
                            }
                        )
                    }
                })
        }
    }

    override fun initData() {
        setTitleStr(R.string.level_assess_title)

        findViewById<RecyclerView>(R.id.rvLevelAssessmentRecommendList).run {
            layoutManager = LinearLayoutManager(
                this@LevelAssessmentResultActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = recommendAdapter
        }
        findViewById<RecyclerView>(R.id.rvResultView).run {
            layoutManager = LinearLayoutManager(this@LevelAssessmentResultActivity)
            // Nested scrolling is turned off on the answer list.
            isNestedScrollingEnabled = false
            adapter = resultAdapter
        }
        // Stays null when the intent has no ANSWER_RESULT, and then the adapter's list is not
        // replaced.
        answerResults =
            intent.getParcelableArrayListExtra<ResultView>("ANSWER_RESULT")
        answerResults?.run {
            resultAdapter.setList(this)
        }
        // A missing SCORE extra reads as 0 and is shown in red.
        val score = intent.getIntExtra("SCORE", 0)
        findViewById<TextView>(R.id.tvLevelAssessmentScore).text = score.toString()
        // The pass threshold is inclusive: 60 turns green, 59 turns red.
        if (score >= 60) {
            findViewById<TextView>(R.id.tvLevelAssessmentScore).setTextColor(
                UiUtil.getColor(
                    R.color.color_green
                )
            )
        } else {
            findViewById<TextView>(R.id.tvLevelAssessmentScore).setTextColor(
                UiUtil.getColor(
                    R.color.red
                )
            )
        }
        classId = intent.getIntExtra("CLASS_ID", 0)
        // The score and class id select the recommended courses, and each response replaces the
        // whole recommendation list.
        ApiRequester(this).loadResultCourses(
            score,
            classId!!,
            object : ApiRequester.ResultCallback<List<ResultCourse>> {
                override fun onResult(data: List<ResultCourse>) {
                    recommendAdapter.setList(data)
                }
            })

    }
}
