/*
 * Shows one quiz question taken from the fragment arguments, lets the user tap one option, grades
 * it against the question's answer and reports the outcome through string events on the event bus.
 * The fields answered, correct and selectedPosition are shared by initData, submitAnswer and the
 * lifecycle callbacks, and saveArguments copies the last two back into the arguments. The option
 * click listener is attached only if initData has already created the adapter when initAction
 * runs. A count of consecutive correct taps is kept in cached parameters.
 */
package com.xp.xyz.fragment.learn

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.adapter2.AnswerValueAdapter
import com.xp.xyz.application.BXApplication
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.ClockIn
import com.xp.xyz.entity.learn.AnswerEvent
import com.xp.xyz.entity.learn.AnswerValue
import com.xp.xyz.entity.learn.Topic
import com.xp.xyz.util.file.SoundPlayUtil
import com.xp.xyz.util.third.EventBusUtils

class AnswerFragment : BaseFragment() {

    private var adapter: AnswerValueAdapter? = null
    private var topic: Topic? = null

    /**
     * answered turns true on the first graded choice and then blocks further taps;
     * selectedPosition stays -1 until an option is chosen.
     */
    private var answered: Boolean = false
    private var correct: Boolean = false
    private var selectedPosition: Int = -1

    private fun saveArguments() {
        // Uses the same TYPE and SELECTION keys that initData reads, so a fragment rebuilt from
        // these arguments replays the earlier answer.
        val bundle = if (arguments != null) arguments!! else Bundle()
        bundle.putBoolean("TYPE", correct)
        bundle.putInt("SELECTION", selectedPosition)
    }

    /**
     * Resolves the topic's annex to a URL and plays it as a one-item playlist; nothing plays when
     * annex is empty, and topic must already be set by initData.
     */
    fun playVoice() {
        val songInfo = SongInfo()
        topic!!.let {
            val id = it.id
            songInfo.songId = id.toString()
            val annex = it.annex
            if (!TextUtils.isEmpty(annex)) {
                val url = ImageUrls.resolveUrl(annex)
                songInfo.songUrl = url
                StarrySky.with().setRepeatMode(200, false)
                StarrySky.with().updatePlayList(listOf(songInfo) as MutableList<SongInfo>)
                StarrySky.with().playMusicByInfo(songInfo)
            }
        }
    }

    override fun initAction() {
        view?.findViewById<ImageView>(R.id.ivPlayVoice)?.run {
            setOnClickListener {
                playVoice()
            }
        }

        // Taps after the first are ignored. A correct tap extends the count only if isDebugMode is
        // already true, and this handler sets it true after a correct tap and false after a wrong
        // one; otherwise the count is reset to 1.
        adapter?.setOnItemClickListener { _, _, position ->
            if (!answered) {
                val result = submitAnswer(position, true)
                if (result) {
                    if (BXApplication.isDebugMode) {
                        val pairedRecord = DataBaseUtil.loadCacheParams("PAIRED_RECORD", String::class.java)
                        Logs.i("paired == $pairedRecord")
                        // A missing record counts as 1, so the next correct tap stores 2; from a
                        // stored 2 the count becomes 3, which posts SHOW_PAIRED and replaces
                        // HIGH_PAIRED_RECORD when it is absent or smaller.
                        val pairedCount = (pairedRecord?.toInt() ?: 1) + 1
                        Logs.i("pairedCount == $pairedCount")
                        if (pairedCount >= 3) {
                            val highPairedRecord = DataBaseUtil.loadCacheParams("HIGH_PAIRED_RECORD", String::class.java)
                            if (highPairedRecord == null) {
                                DataBaseUtil.cacheCacheParams("HIGH_PAIRED_RECORD", pairedCount.toString())
                            } else if (pairedCount > highPairedRecord.toInt()) {
                                DataBaseUtil.cacheCacheParams("HIGH_PAIRED_RECORD", pairedCount.toString())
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
                    BXApplication.isDebugMode = false
                    EventBusUtils.post("HIDE_PAIRED")
                    DataBaseUtil.cacheCacheParams("PAIRED_RECORD", 1.toString())
                }
                EventBusUtils.post("REFRESH_WRONG_BOOK") // 刷新错题本
                EventBusUtils.post("NEXT_ANSWER")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        adapter = AnswerValueAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvAnswerList).run {
            layoutManager = LinearLayoutManager(this@AnswerFragment.context)
            adapter = this@AnswerFragment.adapter
        }

        // Without arguments the page stays unfilled and initData posts no INIT_ANSWER.
        val bundle = arguments?: return
        topic = bundle.getParcelable("ENTITY")
        val chapter = bundle.getString("TITLE")
        val chapterId = bundle.getString("CLASS_ID")
        if (!TextUtils.isEmpty(chapter)) {
            // A non-empty TITLE requires CLASS_ID to hold a numeric chapter id. The header shows
            // the chapter's class name, a colon and the title, or the title alone when no chapter
            // row is found.
            val chapterTitle = DataBaseUtil.loadChapterById(chapterId!!.toLong())
            if (chapterTitle != null) {
                requireView().findViewById<TextView>(R.id.tvAnswerTopicTitle).text =
                    chapterTitle.class_name + ":" + chapter
            } else {
                requireView().findViewById<TextView>(R.id.tvAnswerTopicTitle).text =
                    chapter
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvAnswerTopicTitle).visibility =
                View.INVISIBLE
        }
        selectedPosition = bundle.getInt("SELECTION", -1)
        val position = bundle.getInt("POSITION", 0)
        correct = bundle.getBoolean("TYPE", true)
        topic?.let { entity ->
            adapter?.setList(entity.selectdata)
            requireView().findViewById<TextView>(R.id.tvAnswerTopic).text = entity.question
            requireView().findViewById<TextView>(R.id.tvAnswerDescription).text =
                UiUtil.getString(2131886131, entity.describe)
            requireView().findViewById<TextView>(R.id.tvAnswerFailed).text =
                UiUtil.getString(2131886129, entity.answer)
            requireView().findViewById<TextView>(R.id.tvTopicNumber).text =
                (position + 1).toString() + "."
            if (!TextUtils.isEmpty(entity.annex)) {
                requireView().findViewById<ImageView>(R.id.ivPlayVoice).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.ivPlayVoice).visibility =
                    View.GONE
            }
        }

        // A saved selection means the question was already answered
        if (selectedPosition != -1) {
            // With isClick false the saved choice is graded again without a sound, and answered is
            // set so later taps stay blocked.
            submitAnswer(selectedPosition, false)
        } else {
            EventBusUtils.post("INIT_ANSWER", AnswerEvent(selectedPosition, false))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        saveArguments()
    }

    override fun onPause() {
        super.onPause()
        StarrySky.with().stopMusic()
    }

    override fun onResume() {
        super.onResume()
        // Posts ACTIVE_RIGHT once this question is answered and BLOCK_RIGHT before, each time the
        // page resumes.
        EventBusUtils.post(if (answered) "ACTIVE_RIGHT" else "BLOCK_RIGHT")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveArguments()
    }

    override fun onStart() {
        super.onStart()
        // Sends the current choice and result each time the page starts; before any answer this is
        // -1 with the restored or default correct value.
        EventBusUtils.post("INIT_ANSWER", AnswerEvent(selectedPosition, correct))
    }

    override fun onStop() {
        super.onStop()
        StarrySky.with().stopMusic()
    }

    fun submitAnswer(position: Int, isClick: Boolean): Boolean {
        // The question is marked answered and position is recorded even when the adapter has no
        // item there; in that case nothing is graded and the previous correct value is returned.
        ClockIn.clockIn()
        answered = true
        selectedPosition = position
        val item: AnswerValue? = adapter!!.getItem(position)
        EventBusUtils.post("ACTIVE_RIGHT")
        if (item != null) {
            // The option key is compared with topic.answer. Both the option's answerState and the
            // topic's doState become 1 when it matches and 2 when it does not, before the topic is
            // cached.
            correct = item.key == topic!!.answer
            item.answerState = if (correct) 1 else 2
            topic!!.selectPosition = position
            if (correct) {
                requireView().findViewById<TextView>(R.id.tvAnswerSuccess).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvAnswerFailed).visibility =
                    View.GONE
                topic!!.doState = 1
            } else {
                topic!!.doState = 2
                requireView().findViewById<TextView>(R.id.tvAnswerFailed).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvAnswerSuccess).visibility =
                    View.GONE
            }
            DataBaseUtil.cacheTopic(topic) // 更新题目
            EventBusUtils.post("UPDATE_WRONG_BOOK") // 更新错题
            if (!TextUtils.isEmpty(topic!!.describe)) {
                requireView().findViewById<TextView>(R.id.tvAnswerDescription).visibility =
                    View.VISIBLE
            }
            // Rebinding only the chosen row lets the adapter draw it with its new answerState.
            adapter!!.notifyItemChanged(position)
            EventBusUtils.post("INIT_ANSWER", AnswerEvent(selectedPosition, correct))
            // Sounds play only for real taps, one resource for a right answer and another for a
            // wrong one.
            if (isClick) {
                if (correct) {
                    SoundPlayUtil.play(2131820546)
                } else {
                    SoundPlayUtil.play(2131820544)
                }
            }
        }
        return correct
    }

    override fun getLayoutResource(): Int = 2131558587

}
