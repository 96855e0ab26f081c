/*
 * Runs a level assessment quiz, or replays a finished one as a review, with one
 * LevelAssessmentAnswerFragment per Topic in a ViewPager2. initData picks the mode by whether an
 * ANSWER_RESULT list came in the intent. It then gets topics from loadClassTopics for the COURSE
 * extra or from the DATA_LIST extra, and only after that builds the pager. While answering, each
 * fragment's listener counts correct answers and appends results, and bus events advance the pager
 * or open LevelAssessmentResultActivity.
 */
package com.xp.xyz.activity.home

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter.guide.GuideFragmentAdapter
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.entity.assessment.ResultView
import com.xp.xyz.entity.learn.Topic
import com.xp.xyz.entity.mine.TranslateLanguage
import com.xp.xyz.fragment.home.LevelAssessmentAnswerFragment

class LevelAssessmentAnswerActivity: BaseActivity() {

    private var answerAdapter: GuideFragmentAdapter? = null
    private var level = 1
    private var course: TranslateLanguage? = null
    private var currentPosition: Int = 0
    private var correctCount: Int = 0
    /**
     * Slot 0 holds a placeholder seeded in initData, so the result for topic i sits at index i +
     * 1, which is where review mode reads it.
     */
    private var answerResults: ArrayList<ResultView>? = null
    /**
     * True when results were passed in. It enables swiping, hides the progress view and makes
     * START_RESULT do nothing.
     */
    private var reviewMode = false

    private val topics = ArrayList<Topic>()

    override fun getLayoutResource(): Int = R.layout.activity_level_assessment_answer

    /**
     * Does nothing while answerAdapter is null, so initData creates the adapter before any topic
     * load can finish.
     */
    private fun setupPager() {
        answerAdapter?.apply {
            val fragments: MutableList<Fragment> = ArrayList()
            for (i in topics.indices) {
                val b = Bundle()
                b.putParcelable("DATA", topics[i])
                b.putInt("POSITION", i)
                b.putInt("COUNT", topics.size)
                if (reviewMode) {
                    val result = answerResults?.get(i + 1)
                    if (result != null) {
                        b.putParcelable("ANSWER_RESULT", result)
                    }
                }
                val f = LevelAssessmentAnswerFragment()
                f.arguments = b
                fragments.add(f)
                f.setOnAnswerResultListener(object : LevelAssessmentAnswerFragment.AnswerResultListener {
                    override fun onAnswerResult(isCorrect: Boolean, yourAnswer: String, rightAnswer: String, position: Int) {
                        // Results are appended in the order answers arrive, each tagged with its
                        // 1-based topic number after the placeholder.
                        if (isCorrect) correctCount++
                        answerResults!!.add(ResultView(i + 1, yourAnswer, rightAnswer, position))
                    }

                })
            }
            val progressBar = findViewById<ProgressBar>(R.id.pbLevelAssessmentAnswerProgress)
            // Max is the topic count, so the 1-based progress set on page change fills the bar on
            // the last page.
            progressBar.max = topics.size
            setFragments(fragments)
            notifyDataSetChanged()
            findViewById<ViewPager2>(R.id.vpLevelAssessmentAnswer).adapter = this
            findViewById<ViewPager2>(R.id.vpLevelAssessmentAnswer).setCurrentItem(
                currentPosition
            )
        }
    }

    override fun onReceiveEvent(key: String?) {
        when(key) {
            "NEXT_LEVEL_ANSWER" -> {
                // currentPosition is kept current by the page callback in initAction. While
                // answering, swiping is locked, so this is the only way forward.
                findViewById<ViewPager2>(R.id.vpLevelAssessmentAnswer).setCurrentItem(
                    currentPosition + 1, true
                )
            }
            "START_RESULT" -> {
                if (!reviewMode) {
                    val b = Bundle()
                    // Integer percentage, truncated: 7 correct out of 9 topics gives 700 / 9 = 77.
                    b.putInt("SCORE", correctCount * 100 / (answerAdapter?.itemCount!!))
                    b.putInt("CLASS_ID", course?.id!!)
                    b.putParcelableArrayList("ANSWER_RESULT", answerResults!!)
                    b.putParcelableArrayList("DATA_LIST", topics)
                    switchToActivity(LevelAssessmentResultActivity::class.java, b)
                    finish()
                }
            }
        }

    }

    override fun initData() {
        setTitleStr(R.string.s_tip_course_level_assessment)

        answerResults = intent.getParcelableArrayListExtra("ANSWER_RESULT")
        currentPosition = intent.getIntExtra("POSITION", 0)
        // A fresh attempt locks swiping and seeds the placeholder entry at index 0.
        if (answerResults == null) {
            findViewById<ViewPager2>(R.id.vpLevelAssessmentAnswer).isUserInputEnabled = false
            answerResults = ArrayList<ResultView>()
            answerResults?.add(
                ResultView(
                    0,
                    UiUtil.getString(R.string.s_take_home_examination),
                    UiUtil.getString(R.string.s_tip_answer_is_wrong),
                    0
                )
            )
            findViewById<RelativeLayout>(R.id.rlProgressView).visibility = View.VISIBLE
        } else {
            reviewMode = true
            findViewById<ViewPager2>(R.id.vpLevelAssessmentAnswer).isUserInputEnabled = true
            findViewById<RelativeLayout>(R.id.rlProgressView).visibility = View.GONE
        }
        answerAdapter = GuideFragmentAdapter(this)

        level = intent.getIntExtra("LEVEL", 1)
        course = intent.getParcelableExtra("COURSE")
        // Without a course, topics come from DATA_LIST, and if that extra is absent the pager is
        // built with no pages.
        course?.let {
            ApiRequester(this).loadClassTopics(it.id.toString(), level, object : ApiRequester.ResultCallback<List<Topic>> {
                override fun onResult(data: List<Topic>) {
                    topics.addAll(data)
                    setupPager()
                }
            })
        } ?: run {
            intent.getParcelableArrayListExtra<Topic>("DATA_LIST")?.let {
                topics.addAll(it)
            }
            setupPager()
        }

    }

    override fun initAction() {
        findViewById<ViewPager2>(R.id.vpLevelAssessmentAnswer).registerOnPageChangeCallback (object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Progress is 1-based, so page 0 shows 1.
                currentPosition = position
                findViewById<ProgressBar>(R.id.pbLevelAssessmentAnswerProgress).progress = position + 1
            }
        })

    }
}
