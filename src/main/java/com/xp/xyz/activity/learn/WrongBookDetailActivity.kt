/*
 * Shows the result summary for one wrong book: the correct-rate percent with a circular progress
 * view, total, correct, wrong and unanswered counts, a date, and a three-column grid of topic
 * states. initData reads the ID, TITLE and ENTITY extras. The detail request starts only once the
 * enter animation completes, or again on a "REFRESH_WRONG_BOOK" event. A server detail goes
 * through bindDetail, which builds the topic grid from errorCount and takes the totals from
 * typeCount. A null detail, a null errorCount or an error reply falls back to updateSummaryViews
 * and the topic list carried in the ENTITY extra. The two redo buttons open AnswerActivity and
 * differ only in TYPE.
 */
package com.xp.xyz.activity.learn

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseutil.DateFormatUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter2.TopicAdapter
import com.xp.xyz.entity.learn.ChapterRefinementChild
import com.xp.xyz.entity.learn.ChapterRefinementTitle
import com.xp.xyz.entity.learn.Topic
import com.xp.xyz.entity.learn.WrongBook
import com.xp.xyz.entity.learn.WrongBookDetail
import com.xp.xyz.entity.learn.WrongBookDetailCount
import com.xp.xyz.entity.learn.WrongBookDetailTopic
import com.xp.xyz.presenter.WrongBookDetailPresenter
import com.xp.xyz.mvp.view.WrongBookDetailView
import com.xp.xyz.util.third.GsonUtil
import com.xp.xyz.widget.CircleProgressView

class WrongBookDetailActivity : MVPBaseActivity<WrongBookDetailView?, WrongBookDetailPresenter?>(), WrongBookDetailView, View.OnClickListener {
    /**
     * Holds the ID extra, or 0 when it is absent, and is passed to every detail request.
     */
    private var id = 0
    private var title: ChapterRefinementTitle? = null
    private var wrongBook: WrongBook? = null
    private lateinit var adapter: TopicAdapter

    /**
     * Computes the summary from the intent's WrongBook and does nothing unless both title and
     * wrongBook are set. doState 0 counts as unanswered, 2 as wrong and any other value as
     * correct. Example: doStates 0, 1, 2, 2 give finish 3, correct 1, wrong 2, 33% and 1
     * unanswered.
     */
    @SuppressLint("SetTextI18n")
    private fun updateSummaryViews() {
        if (title == null || wrongBook == null) {
            return
        }
        findViewById<TextView>(R.id.tvWrongBookTopicName).text = title!!.class_name
        var finishCount = 0
        var correctCount = 0
        var wrongCount = 0
        val topicList = wrongBook!!.topicList
        if (topicList != null && topicList.isNotEmpty()) {
            for (i in topicList) {
                if (i.doState != 0) {
                    finishCount++
                    if (i.doState == 2) {
                        wrongCount++
                    } else {
                        correctCount++
                    }
                }
            }
        }
        // When finishCount is 0, the float division gives NaN and toInt() turns it into 0, so the
        // view shows 0%. Otherwise the value is truncated, for example 2/3 gives 66.
        val correctPercent = (correctCount.toFloat() / finishCount.toFloat() * 100f).toInt()
        findViewById<TextView>(R.id.tvCorrectRatePercent).text = "$correctPercent%"
        findViewById<CircleProgressView>(R.id.cpvCorrectRatePercentProgress).progress = (correctPercent)

        val allCount: Int = if (topicList == null) 0 else topicList.size
        // The format arguments are ordered total, correct, wrong, then unanswered, which is the
        // total minus the finished count.
        findViewById<TextView>(R.id.tvWrongBookDetailInfo).text = UiUtil.getString(R.string.content_wrong_book_detail_info, allCount, correctCount, wrongCount, allCount - finishCount)
        // createtime is treated as seconds and scaled to milliseconds for the formatter.
        findViewById<TextView>(R.id.tvWrongBookDetailDate).text = DateFormatUtil.getYearMonthDayHourMinutesFormat(wrongBook!!.createtime * 1000L)
    }

    /**
     * Takes one of three paths: a null detail or a null errorCount falls back to the intent's
     * data, and otherwise the server detail is bound. In the server path every view write is
     * wrapped in UiUtil.post.
     */
    @SuppressLint("SetTextI18n")
    private fun bindDetail(detail: WrongBookDetail?) {
        var finishCount: Int
        var correctCount: Int
        var wrongCount: Int

        // The null-detail path calls updateSummaryViews directly, while the null-errorCount path
        // below posts it.
        if (detail == null) {
            updateSummaryViews()
            if (wrongBook != null && wrongBook!!.topicList != null) {
                UiUtil.post(Runnable { adapter.setList(wrongBook!!.topicList) })
            }
            return
        }

        val errorCount: List<WrongBookDetailTopic>? = detail.errorCount
        correctCount = 0
        wrongCount = 0
        val topicList = ArrayList<Topic>()
        if (null != errorCount) {
            val topicIterator: Iterator<WrongBookDetailTopic> = errorCount.iterator()
            var detailTopic: WrongBookDetailTopic
            var topic: Topic
            while (topicIterator.hasNext()) {
                detailTopic = topicIterator.next()
                topic = Topic()
                // Server type 1 maps to doState 2 (wrong), 3 to 1 (correct) and 2 to 0
                // (unanswered). Any other type keeps the default state of a new Topic.
                when (detailTopic.type) {
                    1 -> {
                        topic.doState = 2
                    }
                    3 -> {
                        topic.doState = 1
                    }
                    2 -> {
                        topic.doState = 0
                    }
                }
                topicList.add(topic)
            }
            // The grid is replaced by these new Topic objects, which carry only doState.
            UiUtil.post(Runnable { adapter.setList(topicList) })
            val subject = detail.subject
            if (subject != null) {
                UiUtil.post(Runnable {
                    findViewById<TextView>(R.id.tvWrongBookTopicName).text = subject.subject_name
                    setTitleStr(subject.subject_name)
                })
            }
            // Only types 1 (wrong) and 3 (correct) are read, and a later entry of the same type
            // overwrites an earlier one. Example: count 10, type 1 num 3 and type 3 num 5 give
            // finish 8, 62% and 2 unanswered.
            val countList = detail.typeCount
            if (countList != null) {
                var countIterator: Iterator<WrongBookDetailCount> = countList.iterator()
                var count: WrongBookDetailCount
                while (countIterator.hasNext()) {
                    count = countIterator.next()
                    when (count.type) {
                        1 -> {
                            wrongCount = count.num
                        }
                        3 -> {
                            correctCount = count.num
                        }
                    }
                }
            }
            finishCount = wrongCount + correctCount
            val correctPercent = (correctCount.toFloat() / finishCount.toFloat() * 100f).toInt()
            UiUtil.post(Runnable {
                findViewById<TextView>(R.id.tvCorrectRatePercent).text = "$correctPercent%"
                findViewById<CircleProgressView>(R.id.cpvCorrectRatePercentProgress).progress = (correctPercent)
            })
            // This total comes from detail.count, not from the size of a topic list as in
            // updateSummaryViews.
            val allCount = detail.count
            UiUtil.post(Runnable {
                findViewById<TextView>(R.id.tvWrongBookDetailInfo).text = UiUtil.getString(R.string.content_wrong_book_detail_info, allCount, correctCount, wrongCount, allCount - finishCount)
                findViewById<TextView>(R.id.tvWrongBookDetailDate).setText(DateFormatUtil.getYearMonthDayHourMinutesFormat(wrongBook!!.createtime * 1000L))
            })
        } else {
            UiUtil.post(Runnable { updateSummaryViews() })
            if (wrongBook != null && wrongBook!!.topicList != null) {
                UiUtil.post(Runnable { adapter.setList(wrongBook!!.topicList) })
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showWrongBookDetail(detail: WrongBookDetail) {
        hideLoadingView()
        // The loading view is hidden before bindDetail is handed to UiUtil.postThread.
        UiUtil.postThread(Runnable { bindDetail(detail) })
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
        // On error the screen still shows the summary and topics passed in through the intent.
        updateSummaryViews()
        if (wrongBook != null && wrongBook!!.topicList != null) {
            adapter.setList(wrongBook!!.topicList)
        }
    }

    override fun initAction() {
        findViewById<AppCompatButton>(R.id.btRedoAll).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btRedoWrong).setOnClickListener(this)
    }

    override fun initData() {
        // Nested scrolling is turned off for the three-column grid.
        findViewById<RecyclerView>(R.id.rvWrongBookList).layoutManager = GridLayoutManager(this, 3)
        adapter = TopicAdapter()
        findViewById<RecyclerView>(R.id.rvWrongBookList).adapter = adapter
        findViewById<RecyclerView>(R.id.rvWrongBookList).isNestedScrollingEnabled = false
        val intent = intent
        if (null != intent) {
            id = intent.getIntExtra("ID", 0)
            title = intent.getParcelableExtra("TITLE")
            wrongBook = intent.getParcelableExtra<WrongBook>("ENTITY")
            if (wrongBook != null) {
                setTitleStr(wrongBook!!.subject_name)
            }
        }
    }

    override fun onClick(v: View) {
        val bundle = Bundle()
        when (v.id) {
            R.id.btRedoAll -> {
                // Both buttons send the same ENTITY, built by GsonUtil from wrongBook.toString()
                // as a ChapterRefinementChild, along with the same TITLE string and TOPIC_TYPE 1.
                // TYPE is 1 here and 2 for redoing wrong answers.
                bundle.putParcelable("ENTITY", GsonUtil.gsonToBean(wrongBook.toString(), ChapterRefinementChild::class.java))
                bundle.putInt("TYPE", 1)
                bundle.putString("TITLE", UiUtil.getString(R.string.title_redo_all_error_book))
                bundle.putInt("TOPIC_TYPE", 1)
                switchToActivity(AnswerActivity::class.java, bundle)
            }
            R.id.btRedoWrong -> {
                bundle.putInt("TYPE", 2)
                bundle.putParcelable("ENTITY", GsonUtil.gsonToBean(wrongBook.toString(), ChapterRefinementChild::class.java))
                bundle.putString("TITLE", UiUtil.getString(R.string.title_redo_all_error_book))
                bundle.putInt("TOPIC_TYPE", 1)
                switchToActivity(AnswerActivity::class.java, bundle)
            }
        }
    }

    /**
     * The loading view and the first detail request wait for the enter animation to finish.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        showLoadingView()
        mPresenter!!.loadWrongBookDetail(id)
    }

    override fun onReceiveEvent(key: String?) {
        if ("REFRESH_WRONG_BOOK" == key) {
            // The refresh reloads the same id without showing the loading view.
            mPresenter!!.loadWrongBookDetail(id)
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_wrong_book_detail
    }
}
