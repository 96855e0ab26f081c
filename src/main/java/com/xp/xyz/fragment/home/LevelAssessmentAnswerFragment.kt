/*
 * Shows one question of a level assessment and accepts a single answer to it. initData reads the
 * topic, its index, the question count and an optional earlier result from the arguments. When an
 * earlier result is given, it is replayed silently with the correct answer shown. Clicking an
 * option judges it in showAnswerResult and informs the AnswerResultListener; half a second later
 * the fragment posts the event for the next question or for the results.
 */
package com.xp.xyz.fragment.home

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.myanmartools.TransliterateZ2U
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.adapter.home.AnswerAdapter
import com.xp.xyz.entity.assessment.ResultView
import com.xp.xyz.entity.learn.Topic
import com.xp.xyz.util.file.SoundPlayUtil
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.SpaceItemDecoration

class LevelAssessmentAnswerFragment : BaseFragment() {

    /**
     * This is the zero-based index of the question among count questions. Both values come from
     * the arguments and decide which event an answer posts.
     */
    private var position: Int = 0
    private var count: Int = 0
    private var topic: Topic? = null
    private var resultView: ResultView? = null
    private var resultListener: AnswerResultListener? = null
    private val answerAdapter = AnswerAdapter()
    private val zawgyiConverter = TransliterateZ2U("Zawgyi to Unicode")
    override fun getLayoutResource(): Int {
        return R.layout.fragment_level_assessment_answer
    }

    /**
     * Compares the picked key with topic.answer. A match sets the adapter's selectedPosition and a
     * miss sets its shakePosition, and either one blocks further picks. A live answer plays a
     * sound, informs the listener and shows the hint. A replay skips both and shows the
     * correct-answer text converted from Zawgyi to Unicode.
     */
    private fun showAnswerResult(isInit: Boolean, key: String, position: Int) {
        topic?.let { topic ->
            val correct = key == topic.answer
            if (correct) {
                if (!isInit) {
                    SoundPlayUtil.play(R.raw.sound_correct)
                }
                answerAdapter.selectedPosition = position
            } else {
                if (!isInit) {
                    SoundPlayUtil.play(R.raw.sound_wrong)
                }
                answerAdapter.shakePosition = position
            }
            if (!isInit) {
                resultListener?.onAnswerResult(correct, key, topic.answer, position)
                requireView().findViewById<TextView>(R.id.tvAnswerDescription).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvLevelAnswerHint).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tvAnswerDescription).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvLevelAnswerHint).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvAnswerDescription).text =
                    UiUtil.getString(R.string.correct_answer_is,
                        zawgyiConverter.convert(topic.describe))
            }
        }
    }

    /**
     * Replaces the player's list with one song built from the topic id and the resolved annex URL,
     * then plays it. With no annex, nothing plays.
     */
    private fun playAnnex() {
        val songInfo = SongInfo()
        songInfo.songId = topic!!.id.toString()
        if (!TextUtils.isEmpty(topic!!.annex)) {
            songInfo.songUrl = ImageUrls.resolveUrl(topic!!.annex)
            StarrySky.with().setRepeatMode(200, false)
            StarrySky.with().updatePlayList(listOf(songInfo) as MutableList<SongInfo>)
            StarrySky.with().playMusicByInfo(songInfo)
        }
    }

    fun setOnAnswerResultListener(onAnswerResultListener: AnswerResultListener) {
        this.resultListener = onAnswerResultListener
    }

    override fun initAction() {
        // In the lambda, position is the tapped item and this.position is the question index. With
        // count 10, index 8 posts NEXT_LEVEL_ANSWER and index 9 posts START_RESULT.
        answerAdapter.setOnItemClickListener { _, _, position ->
            // Only the first pick counts; move on after a short delay
            if (answerAdapter.selectedPosition == -1
                && answerAdapter.shakePosition == -1) {
                val data = answerAdapter.getItem(position)
                if (data != null) {
                    showAnswerResult(false, data.key, position)
                }
                UiUtil.postDelayed({
                    if (this.position < (count - 1)) {
                        EventBusUtils.post("NEXT_LEVEL_ANSWER")
                    } else {
                        EventBusUtils.post("START_RESULT")
                    }
                }, 500)
            }
        }
        requireView().findViewById<ImageView>(R.id.ivLevelAssessmentPlay).setOnClickListener {
            playAnnex()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // The label is one-based, so index 0 reads as 1.
        arguments?.run {
            topic = getParcelable("DATA")
            position = getInt("POSITION", 0)
            count = getInt("COUNT", 0)
            resultView = getParcelable("ANSWER_RESULT")
            requireView().findViewById<TextView>(R.id.tvLevelAssessmentNo).text =
                "${(position + 1)}、"
        }
        requireView().findViewById<RecyclerView>(R.id.rvLevelAssessmentAnswer).layoutManager =
            LinearLayoutManager(baseActivity)
        requireView().findViewById<RecyclerView>(R.id.rvLevelAssessmentAnswer).addItemDecoration(
            SpaceItemDecoration(
                UiUtil.getDimens(2131165608),
                android.R.color.transparent
            )
        )
        requireView().findViewById<RecyclerView>(R.id.rvLevelAssessmentAnswer).adapter =
            answerAdapter
        if (topic != null) {
            answerAdapter.setList(topic!!.selectdata)
            requireView().findViewById<TextView>(R.id.tvLevelAssessmentTitle).text =
                topic!!.question
            if (TextUtils.isEmpty(topic!!.annex)) {
                requireView().findViewById<ImageView>(R.id.ivLevelAssessmentPlay).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.tvLevelAssessmentPlay).visibility =
                    View.GONE
            }
        }
        // A stored result marks the earlier pick, which also blocks new clicks.
        if (resultView != null) {
            showAnswerResult(true, resultView!!.yourAnswer, resultView!!.answerPosition)
        }
    }

    /**
     * Playback is stopped on both pause and stop, so it ends once the fragment leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        StarrySky.with().stopMusic()
    }

    override fun onStop() {
        super.onStop()
        StarrySky.with().stopMusic()
    }

    /**
     * Gets whether the pick was right, the picked key, the correct key and the item position, and
     * is called only for live answers.
     */
    interface AnswerResultListener {
        fun onAnswerResult(isCorrect: Boolean, selectedKey: String, answer: String, position: Int)
    }
}
