/*
 * Shows one fill-in-the-blank question as a row of letter boxes, checks the entered letters when
 * the learner completes it, and records the outcome. initData builds one box per selectdata item
 * in order, so answerInputs and selectdata share indices, which the check relies on. Typing and
 * backspace listeners move focus among the boxes and call refreshCompleteButton, which allows
 * completion only when every box is filled. Completing colours each editable box green or red,
 * stores doState on the topic, updates a consecutive-correct count in the cache and posts events
 * for the surrounding screen.
 */
package com.xp.xyz.fragment.learn

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.xp.lib.baseutil.AnimationUtil
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.lib.image.ImageLoader
import com.xp.xyz.R
import com.xp.xyz.application.BXApplication
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.ClockIn
import com.xp.xyz.entity.learn.Topic
import com.xp.xyz.util.third.EventBusUtils
import kotlinx.android.synthetic.main.fragment_answer_fill.*

class FillAnswerFragment : BaseFragment() {

    // Set from the ENTITY argument; box creation, the listeners and the check all dereference it
    // with !!, so it must be non-null before boxes are built.
    internal var topic: Topic? = null

    /**
     * 是否已提交答案
     */
    private var isAnswerCorrect = false

    private var selection = -1

    private var allCorrect = true // 是否全部正确

    @SuppressLint("SetTextI18n")
    override fun initData() {
        val index:Int
        val arguments = arguments

        if (arguments != null) {
            topic = arguments.getParcelable("ENTITY")

            val classId = arguments.getString("CLASS_ID")
            val title = arguments.getString("TITLE")
            if (!TextUtils.isEmpty(title)) {
                // The class-name prefix needs CLASS_ID; a title with no matching chapter is shown
                // on its own.
                val chapters = DataBaseUtil.loadChapterById(classId!!.toLong())
                if (chapters != null) {
                    tvAnswerTopicTitle!!.text = chapters.class_name.toString() + ":" + title
                } else {
                    tvAnswerTopicTitle!!.text = title
                }
            } else {
                tvAnswerTopicTitle!!.visibility = View.INVISIBLE
            }

            selection = arguments.getInt("SELECTION", -1)

            // POSITION is zero-based; tvTopicNumber shows it plus one, so 0 gives "1.".
            index = arguments.getInt("POSITION", 0)
        } else {
            index = 0
        }

        val currentTopic = topic

        currentTopic?.let {
            val fillAnswer = StringBuilder()
            val answerList = currentTopic.selectdata
            if (answerList != null) {
                for (item in answerList) {
                    fillAnswer.append(item.value)
                    // Items with key "1" or a single-space value are given to the learner as
                    // prefilled, disabled boxes. Every item's value is appended to fillAnswer, so
                    // the failure text shows the whole answer.
                    flAnswerList.addView(createAnswerInput(if (item.key == "1" || item.value == " ") item.value else null))
                }
            }

            tvAnswerTopic.text = currentTopic.question

            tvAnswerFailed.text = UiUtil.getString(R.string.learn_fill_answer_error, fillAnswer)

            tvTopicNumber.text = (index + 1).toString() + "."

            ivPlayVoice!!.visibility = if (!TextUtils.isEmpty(it.annex)) View.VISIBLE else View.GONE
        }
    }

    // Box ids run 1, 2, 3 in creation order, one above each box's list index; both listeners rely
    // on this.
    private var idCounter = 1
    internal val answerInputs = ArrayList<EditText>()

    private fun createAnswerInput(word: CharSequence?): EditText {
        val context = baseActivity
        val input = EditText(context)
        val size = UiUtil.getDimens(R.dimen.fill_answer_input_height)
        input.id = idCounter
        input.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size)
        val padding = UiUtil.getDimens(R.dimen.fill_answer_input_padding)
        input.setPadding(padding, 0, padding, 0)
        input.minWidth = size
        input.textSize = 24F
        input.gravity = Gravity.CENTER
        input.setTextColor(UiUtil.getColor(R.color.color3366FF))

        idCounter += 1

        input.isEnabled = TextUtils.isEmpty(word)

        word?.let {
            input.setText(word)
        }

        // 下一个
        input.nextFocusDownId = idCounter

        input.inputType = InputType.TYPE_CLASS_TEXT

        // Level-2 topics accept up to three characters per box, others one; LetterOnlyFilter also
        // drops non-word input.
        val length = if (topic!!.level.toInt() == 2) 3 else 1
        val filters = arrayOf(LetterOnlyFilter(), InputFilter.LengthFilter(length))
        input.filters = filters

        if (input.isEnabled) {
            input.setBackgroundResource(R.drawable.shape_bubble_corner_bottom_normal)
        } else {
            input.setBackgroundResource(R.drawable.shape_bubble_corner_bottom_theme)
        }
        input.typeface = Typeface.DEFAULT_BOLD

        input.addTextChangedListener(AnswerTextWatcher(input, this, word))

        input.setOnKeyListener(BackspaceKeyListener(input, this, word))

        answerInputs.add(input)

        return input
    }

    override fun initAction() {
        ivPlayVoice?.setOnClickListener {
            playTopicAudio()
        }

        /*
         * 完成
         */
        // 填空题
        btAnswerComplete.setOnClickListener {
            // 打卡
            ClockIn.clockIn()

            // Set on pressing complete whatever the result; onResume uses it to choose
            // ACTIVE_RIGHT over BLOCK_RIGHT.
            isAnswerCorrect = true

            // 激活答案按钮
            EventBusUtils.post("ACTIVE_RIGHT")

            // The index pairs each box with the selectdata item it was built from; prefilled
            // disabled boxes are skipped and never count as wrong.
            answerInputs.forEachIndexed { index, editText ->
                if (topic != null) {
                    if (topic!!.selectdata != null) {
                        if (editText.isEnabled) {
                            val answer = editText.text.toString()
                            val curAnswer = topic!!.selectdata[index].value
                            editText.setTextColor(UiUtil.getColor(R.color.green))

                            if (answer == curAnswer) {
                                editText.setBackgroundResource(R.drawable.shape_fill_answer_input_green)
                            } else {
                                allCorrect = false
                                editText.setBackgroundResource(R.drawable.shape_fill_answer_input_red)
                                AnimationUtil.sharkView(editText)
                            }
                            editText.isEnabled = false
                        }
                    }
                }
            }
            btAnswerComplete.isEnabled = false

            if (allCorrect) {
                tvAnswerSuccess!!.visibility = View.VISIBLE
                tvAnswerFailed!!.visibility = View.GONE

                topic!!.doState = 1

                // 是否配对
                if (BXApplication.isDebugMode) {
                    // BXApplication.isDebugMode is set true after each correct completion and
                    // false after a wrong one, so here it means the previous answer was correct.
                    // Then PAIRED_RECORD grows by one, a missing record counting as 1 and giving
                    // 2; from 3 on, HIGH_PAIRED_RECORD keeps the largest count and SHOW_PAIRED is
                    // posted. A stored "2" becomes 3, for example. Otherwise the run restarts at
                    // 1.
                    var paired = DataBaseUtil.loadCacheParams("PAIRED_RECORD", String::class.java)
                    Logs.i("paired == $paired")
                    var pairedCount = (paired?.toInt() ?: 1) + 1
                    Logs.i("pairedCount == $pairedCount")
                    if (pairedCount >= 3) {
                        val highPaired = DataBaseUtil.loadCacheParams("HIGH_PAIRED_RECORD", String::class.java)
                        if (highPaired == null) {
                            DataBaseUtil.cacheCacheParams("HIGH_PAIRED_RECORD", pairedCount.toString())
                        } else {
                            if (pairedCount > highPaired.toInt()) {
                                DataBaseUtil.cacheCacheParams("HIGH_PAIRED_RECORD", pairedCount.toString())
                            }
                        }
                    }
                    DataBaseUtil.cacheCacheParams("PAIRED_RECORD", pairedCount.toString())
                    if (pairedCount >= 3) {
                        EventBusUtils.post("SHOW_PAIRED")
                    }
                } else {
                    EventBusUtils.post("HIDE_PAIRED")
                    DataBaseUtil.cacheCacheParams("PAIRED_RECORD", 1.toString())
                }
                BXApplication.isDebugMode = true
            } else {
                // doState 2 records a wrong answer, against 1 for a right one; the run count
                // resets to 1.
                topic!!.doState = 2
                tvAnswerFailed!!.visibility = View.VISIBLE
                tvAnswerSuccess!!.visibility = View.GONE
                BXApplication.isDebugMode = false
                EventBusUtils.post("HIDE_PAIRED")
                DataBaseUtil.cacheCacheParams("PAIRED_RECORD", 1.toString())
            }

            // The topic is saved with its new doState before UPDATE_WRONG_BOOK is posted.
            DataBaseUtil.cacheTopic(topic)
            EventBusUtils.post("UPDATE_WRONG_BOOK")
        }
    }

    // Replaces the player's list with this topic's annex audio alone and plays it; nothing happens
    // when there is no annex.
    private fun playTopicAudio() {
        val info = SongInfo()
        info.songId = topic!!.id.toString()
        val annex = topic!!.annex
        if (!TextUtils.isEmpty(annex)) {
            info.songUrl = ImageLoader.getResourceUrl(annex)

            StarrySky.with().setRepeatMode(200, false)
            StarrySky.with().updatePlayList(listOf(info) as MutableList<SongInfo>)
            StarrySky.with().playMusicByInfo(info)
        }
    }

    // Enables completion only when every box, prefilled ones included, holds at least one
    // character; with no boxes the button stays enabled.
    fun refreshCompleteButton() {
        var canComplete = true
        answerInputs.forEachIndexed { _, editText ->
            if (editText.text.length == 0) {
                canComplete = false
            }
        }
        btAnswerComplete.isEnabled = canComplete
    }

    // Audio is stopped on both pause and stop so it does not keep playing once the question leaves
    // the foreground.
    override fun onPause() {
        super.onPause()
        StarrySky.with().stopMusic()
    }

    // Re-posts the right-side state on each resume so the surrounding screen matches whether this
    // question was submitted.
    override fun onResume() {
        super.onResume()
        EventBusUtils.post(if (isAnswerCorrect) "ACTIVE_RIGHT" else "BLOCK_RIGHT")
    }

    override fun onStop() {
        super.onStop()
        StarrySky.with().stopMusic()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResource(): Int = R.layout.fragment_answer_fill
}
