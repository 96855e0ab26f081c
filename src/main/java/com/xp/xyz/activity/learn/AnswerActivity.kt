/*
 * Runs practice for one chapter as a ViewPager2 of question pages, with one FillAnswerFragment or
 * AnswerFragment per topic, shared A–D option buttons, a collect toggle and moves from one chapter
 * to the next. initData reads the intent, or for offline use the local database, to pick the
 * chapter and its sibling list. loadRecords then fetches or creates the chapter's wrong-book and
 * collect records, and initPager builds the pages from topics that were passed in or fetched by
 * loadTopics. Page changes update the progress label, the collect icon, maxPosition and the next
 * button, while events from the pages set the look of the option buttons and the rightActive swipe
 * gate. recycleData saves the wrong book, submits a cached record and stores maxPosition as resume
 * progress, and goNextTopicOrChapter calls it before it switches chapter.
 */
package com.xp.xyz.activity.learn

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.dialog.DefaultDialog
import com.xp.lib.dialog.DefaultDialogUtil
import com.xp.lib.entity.EventEntity
import com.xp.xyz.R
import com.xp.xyz.adapter.guide.GuideFragmentAdapter
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.application.BXApplication
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.AnswerEvent
import com.xp.xyz.entity.learn.AnswerProgress
import com.xp.xyz.entity.learn.ChapterProgress
import com.xp.xyz.entity.learn.ChapterRefinementChild
import com.xp.xyz.entity.learn.CollectTopic
import com.xp.xyz.entity.learn.CollectTopicChild
import com.xp.xyz.entity.learn.Topic
import com.xp.xyz.entity.learn.WrongBook
import com.xp.xyz.fragment.learn.AnswerFragment
import com.xp.xyz.fragment.learn.FillAnswerFragment
import com.xp.xyz.util.data.UpdateWrongBookUtil
import com.xp.xyz.widget.DropRelativeLayout

class AnswerActivity : BaseActivity(), View.OnClickListener {
    //当前页面的Fragment适配器
    private var pagerAdapter: GuideFragmentAdapter? = null

    /**
     * The chapter being practised, set from the intent or from the offline chapter list and
     * replaced by goNextTopicOrChapter; initPager, addCollect and recycleData dereference it with
     * !!.
     */
    private var chapter: ChapterRefinementChild? = null

    /**
     * Wrong-book record for the current chapter, loaded or built by loadRecords; its topicList is
     * rebuilt from the topic table on UPDATE_WRONG_BOOK and in recycleData.
     */
    private var wrongBook: WrongBook? = null
    /**
     * Collect record for the current chapter; its id is the key for every local collected-topic
     * lookup.
     */
    private var collectTopic: CollectTopic? = null

    /**
     * Topics in page order, so index n is the topic on page n; the collect icon and both collect
     * buttons read it by the current page index.
     */
    private var topics: MutableList<Topic>? = null

    /**
     * Page shown first after initPager, from the POSITION extra with a default of 0.
     */
    private var startPosition: Int = 0

    //题目类型
    private var topicType: Int = 0

    //当前专题位置
    private var chapterIndex: Int = 0

    //是不是收藏中来的
    private var isOther: Boolean = false
    /**
     * When true, the chapter list and topics come from the local database instead of from intent
     * extras or the network.
     */
    private var isOffline: Boolean = false
    /**
     * Passed to the topic request; a value of 2 also makes recycleData use uploadRight instead of
     * update.
     */
    private var listType: Int = 0

    /**
     * Sibling chapters in order; chapterIndex points into this list and goNextTopicOrChapter walks
     * through it.
     */
    private var chapterList: ArrayList<ChapterRefinementChild>? = null

    /**
     * Set by updateNextButton on the last page; when true, the next button closes the screen
     * instead of opening another chapter.
     */
    private var isLastChapter: Boolean = false

    /**
     * Resume point for the chapter: topicId holds the chapter id and index holds the furthest page
     * reached, saved in recycleData.
     */
    private var answerProgress: AnswerProgress = AnswerProgress()

    /**
     * Highest page index selected in the current chapter; goNextTopicOrChapter resets it to 0.
     */
    private var maxPosition: Int = 0

    /**
     * Page on which the current user drag began; it is the target for snapping back forward
     * swipes.
     */
    private var pendingPosition = 0
    private var chapterId: String? = "2"

    /**
     * Gate for forward swipes: while false, drags are snapped back to pendingPosition. The
     * ACTIVE_RIGHT and BLOCK_RIGHT events set it, and so does confirming the resume dialog.
     */
    private var rightActive: Boolean = false

    override fun getLayoutResource(): Int {
        return 2131558431
    }

    override fun initAction() {
        val viewPager2 = findViewById<ViewPager2>(R.id.vpAnswer)
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // With rightActive false, a drag that starts on page P reports position P while it
                // moves toward P+1, so the pager is put back on P without animation; a backward
                // drag reports P-1 and is not stopped.
                if (!rightActive && pendingPosition == position) viewPager2.setCurrentItem(
                    pendingPosition,
                    false
                )
            }

            override fun onPageSelected(position: Int) {
                pagerAdapter?.let {
                    // The label shows the 1-based page number and the total; for example, page
                    // index 4 of 12 pages gives 5 and 12.
                    findViewById<TextView>(R.id.tvAnswerProgress).text = Html.fromHtml(
                        UiUtil.getString(
                            2131886137,
                            position + 1,
                            it.itemCount
                        )
                    )

                    val fragment = it.getFragment(position)
                    // On a page change, the option buttons are shown for choice pages and hidden
                    // for fill-in pages.
                    if (fragment is AnswerFragment) findViewById<DropRelativeLayout>(
                        R.id.drlAnswerView
                    ).visibility = View.VISIBLE
                    else findViewById<DropRelativeLayout>(R.id.drlAnswerView).visibility =
                        View.GONE

                    // Calls the fragment's onStart directly on every selection, not only at
                    // lifecycle start.
                    fragment.onStart()

                    topics?.let {
                        refreshCollectIcon(position)
                    }
                }

                // Grows only while the user stays in one chapter; for example, reaching page 6 and
                // then returning to page 2 keeps 6.
                if (position > maxPosition) maxPosition = position

                updateNextButton()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Records the page where a user drag starts; changes made by code do not update
                // it.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING)
                    pendingPosition = viewPager2.currentItem
            }
        })

        // The right title button moves forward one page, or on the last page moves on to the next
        // chapter.
        titleBar.setRightClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (viewPager2.currentItem < pagerAdapter!!.itemCount - 1) {
                    viewPager2.setCurrentItem(viewPager2.currentItem + 1, true)
                } else {
                    goNextTopicOrChapter()
                }
            }

        })

        // The option, collect, next and voice views all share the single onClick below.
        findViewById<ImageView>(R.id.ivAnswerCollect).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAnswerCollect).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNextTopic).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAnswerA).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAnswerB).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAnswerC).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAnswerD).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivPlayVoice).setOnClickListener(this)
    }

    /**
     * Reads the launch intent, resolves the chapter, its siblings and its saved progress, and
     * loads the records; it then builds the pager from the topics it was given or fetches them.
     */
    override fun initData() {
        setTitleStr(2131887573)
        findViewById<TextView>(R.id.tvAnswerProgress).text = Html.fromHtml(
            UiUtil.getString(2131886137, 1, 20)
        )

        intent?.let {
            // Defaults when extras are missing: topic type 2, list type 1, online, and not opened
            // from the collection.
            topicType = it.getIntExtra("TOPIC_TYPE", 2)

            val title = it.getStringExtra("TITLE")
            if (!TextUtils.isEmpty(title)) setTitleStr(title)

            isOffline = it.getBooleanExtra("OFFLINE", false)
            isOther = it.getBooleanExtra("IS_OTHER", false)
            listType = it.getIntExtra("TYPE", 1)

            // Offline: rebuilds the sibling list from the stored parent chapter, taking the
            // practice entries of questions first and then those of questions_word, and finds the
            // entry whose id matches the ID extra.
            if (isOffline) {
                chapterId = it.getStringExtra("ID")
                val parentChapter = DataBaseUtil.loadChapterById(it.getIntExtra("CLASS_ID", -1).toLong())
                parentChapter?.let {
                    val practiceList: ArrayList<ChapterRefinementChild> = ArrayList()
                    it.questions?.let { chapter ->
                        chapter.practice?.let { practice ->
                            if (practice.isNotEmpty()) practiceList.addAll(practice)
                        }
                    }

                    it.questions_word?.let { chapter ->
                        chapter.practice?.let { practice ->
                            if (practice.isNotEmpty()) practiceList.addAll(practice)
                        }
                    }

                    chapterList = practiceList

                    for (chapterChild in chapterList!!) {
                        // chapterId must be a non-null numeric string here, because toLong throws
                        // otherwise.
                        if (chapterChild.id == chapterId!!.toLong()) {
                            chapter = chapterChild
                        }
                    }
                }

                // Takes the index of the first chapter whose id matches; if none matches,
                // chapterIndex stays 0.
                chapterList?.let {
                    for (chapterChild in it) {
                        if (chapterId == chapterChild.id.toString()) {
                            chapterIndex = it.indexOf(chapterChild)
                            break
                        }
                    }
                }
            } else {
                // Online: the chapter, its sibling list and its index all come from intent extras.
                chapter = it.getParcelableExtra("ENTITY")
                chapter?.let {
                    chapterId = it.id.toString()
                }

                chapterList = it.getParcelableArrayListExtra("DATA")

                chapterIndex = it.getIntExtra("TOPIC_POSITION", 0)
            }

            chapter?.let {
                DataBaseUtil.cacheChapterProgress(ChapterProgress(it.class_id.toLong(), it.id.toInt()))
            }
            startPosition = it.getIntExtra("POSITION", 0)
            titleBar.setRightText(2131886133)

            // Only the saved index is copied; chapter!! requires that one of the branches above
            // resolved a chapter.
            val progress = DataBaseUtil.loadAnswerProgress(chapter!!.id)
            progress?.let {
                answerProgress.index = it.index
            }
            answerProgress.topicId = chapter!!.id

            // Topics from DATA_LIST take priority; offline without them, the stored topicList of
            // the selected chapter is used.
            topics = it.getParcelableArrayListExtra<Topic>("DATA_LIST")
            if (null == topics && isOffline) {
                topics = chapterList!![chapterIndex].topicList
            }

            // Must run before initPager, which dereferences wrongBook.
            loadRecords()
        }

        // Absent or empty topics fall through to a network load.
        if (null != topics) {
            if (topics!!.isNotEmpty()) {
                initPager(topics!!)
                return
            }
        }

        loadTopics(chapterId)
    }

    /**
     * 初始化小题列表
     *
     * @param data 列表
     */
    private fun initPager(data: List<Topic>) {
        // Drops the old pages and makes a fresh adapter, so this can run again when the chapter
        // changes.
        pagerAdapter?.clearFragments()
        pagerAdapter = GuideFragmentAdapter(this)

        // On the chapter's first load the wrong book is seeded with these topics and both are
        // cached; otherwise the topic table is refilled from the topics already saved in the wrong
        // book.
        if (null == wrongBook!!.topicList || wrongBook!!.topicList!!.isEmpty()) {
            wrongBook!!.topicList = data
            DataBaseUtil.cacheTopicList(data)
            DataBaseUtil.cacheWrongBook(wrongBook)
        } else {
            DataBaseUtil.cacheTopicList(wrongBook!!.topicList!!)
        }

        // Pages keep the order of data, so a saved index or start position finds the same topic again.
        val dataList: MutableList<Topic> = data.toMutableList()
        // The collect icon and button look topics up by page index, so topics takes the page order.
        topics = dataList
        val fragmentList = ArrayList<Fragment>()
        for ((index, topic) in dataList.withIndex()) {
            val bundle = Bundle()
            bundle.putParcelable("ENTITY", topic)
            bundle.putString("TITLE", chapter!!.subject_name)
            bundle.putString("CLASS_ID", chapter!!.class_id.toString())
            bundle.putString("ID", chapter!!.id.toString())
            // SELECTION is left out for topics whose doState is 0, so those pages receive no
            // earlier choice.
            if (topic.doState != 0) bundle.putInt("SELECTION", topic.selectPosition)
            bundle.putInt("POSITION", index)
            // 2 为填空题，1 为选择题
            if (topic.type.toInt() == 2) {
                val fragment = FillAnswerFragment()
                fragment.arguments = bundle
                fragmentList.add(fragment)
            } else if (topic.type.toInt() == 1) {
                val fragment = AnswerFragment()
                fragment.arguments = bundle
                fragmentList.add(fragment)
            }
        }

        pagerAdapter!!.setFragments(fragmentList)

        findViewById<ViewPager2>(R.id.vpAnswer).adapter = null

        findViewById<ViewPager2>(R.id.vpAnswer).adapter = pagerAdapter
        pagerAdapter!!.notifyDataSetChanged()
        findViewById<ViewPager2>(R.id.vpAnswer).requestLayout()
        findViewById<TextView>(R.id.tvAnswerProgress).text = Html.fromHtml(
            UiUtil.getString(
                2131886137,
                1,
                dataList.size
            )
        )

        findViewById<ViewPager2>(R.id.vpAnswer).setCurrentItem(startPosition)

        findViewById<DropRelativeLayout>(R.id.drlAnswerView).visibility = View.VISIBLE

        refreshCollectIcon(startPosition)

        // Offers to resume only when a page after the first was saved, only for topic types 2 and
        // 4, and only until the user presses the dialog's other button, which stores a flag for
        // this chapter. For example, a saved index of 6 shows 7 in the message, and confirming
        // opens the swipe gate and jumps to page 6.
        if (answerProgress.index > 0 && (topicType == 2 || topicType == 4)) {
            val config = DataBaseUtil.loadCacheParams(
                "NO_MORE_ANSWER_PROGRESS" + chapterId,
                String::class.java
            )
            if (TextUtils.isEmpty(config)) {
                DefaultDialogUtil.showDialogWithOther(
                    this,
                    UiUtil.getString(2131886138, answerProgress.index + 1),
                    object : DefaultDialog.OnButtonClickListener() {
                        override fun confirm(view: View) {
                            rightActive = true
                            findViewById<ViewPager2>(R.id.vpAnswer).setCurrentItem(
                                answerProgress.index,
                                false
                            )
                        }

                        override fun other(view: View) {
                            DataBaseUtil.cacheCacheParams(
                                "NO_MORE_ANSWER_PROGRESS" + chapterId,
                                "true"
                            )
                        }
                    })
            }
        }
    }

    /**
     * 刷新收藏图标
     *
     * @param position 当前位置
     */
    private fun refreshCollectIcon(position: Int) {
        // A position outside topics leaves the icon as it is.
        topics?.let {
            if (it.isNotEmpty() && position < it.size) {
                val topic = it[position]
                val isClose = topic.isClose
                val collectTopic = collectTopic
                val checkTopic = DataBaseUtil.loadCollectTopicById(collectTopic!!.id, topic.id)
                // The icon shows as collected when the topic is in the local collect table, when
                // isClose is 1, or when the screen was opened from the collection; in that case
                // the collect record is cached again.
                if (checkTopic != null || isClose == 1 || isOther) {
                    DataBaseUtil.cacheCollectTopic(collectTopic)
                    findViewById<ImageView>(R.id.ivAnswerCollect).setImageResource(2131689501)
                } else findViewById<ImageView>(R.id.ivAnswerCollect).setImageResource(2131689634)
            }
        }
    }

    /**
     * 传选择过来的答案
     *
     * @param answer 所选答案
     */
    private fun selectOption(answer: Int) {
        // Buttons A to D pass 0 to 3; only a choice page takes the answer, and on a fill-in page
        // the tap does nothing.
        pagerAdapter?.let {
            val answerFragment =
                it.getFragment(findViewById<ViewPager2>(R.id.vpAnswer).currentItem)
            if (answerFragment is AnswerFragment) answerFragment.submitAnswer(answer, true)
        }
    }

    /**
     * 加载记录
     */
    private fun loadRecords() {
        // Loads the chapter's wrong book and collect record, or builds new ones from the chapter's
        // fields; both take the chapter id as their id.
        chapter?.let {
            val wrongBook = DataBaseUtil.loadWrongBookById(it.id)
            val collectTopic = DataBaseUtil.loadCollectTopic(it.id)

            if (null != wrongBook) {
                this.wrongBook = wrongBook
            } else {
                this.wrongBook = WrongBook()
                this.wrongBook!!.count = it.count_questions
                this.wrongBook!!.class_id = it.class_id
                this.wrongBook!!.createtime = it.createtime
                this.wrongBook!!.deletetime = it.deletetime
                this.wrongBook!!.id = it.id
                this.wrongBook!!.subject_name = it.subject_name
            }

            if (null == collectTopic) {
                this.collectTopic = CollectTopic()
                this.collectTopic!!.count = it.count_questions
                this.collectTopic!!.class_id = it.class_id
                this.collectTopic!!.createtime = it.createtime
                this.collectTopic!!.deletetime = it.deletetime
                this.collectTopic!!.id = it.id
                this.collectTopic!!.subject_name = it.subject_name
                // A new collect record is cached at once, while a new wrong book is cached later,
                // by initPager.
                DataBaseUtil.cacheCollectTopic(this.collectTopic!!)
            } else {
                this.collectTopic = collectTopic
            }
        }
    }

    /**
     * 添加收藏
     */
    private fun addCollect(topicId: String) {
        // The server is called first; the local collect record changes only inside the callback.
        ApiRequester(this).addCollectedTopic(
            chapter!!.id.toString(),
            topicId,
            chapter!!.class_id.toString(),
            object :
                ApiRequester.ResultCallback<String> {
                override fun onResult(data: String) {
                    hideLoadingView()

                    // Finds the topic by its id string; if it is no longer in topics, nothing
                    // changes.
                    val topic = topics!!.firstOrNull { it.id.toString() == topicId } ?: return
                    val checkCollectTopic =
                        DataBaseUtil.loadCollectTopicById(collectTopic!!.id, topic.id)
                    // Skips a topic already stored, so repeated taps do not add duplicates to
                    // topicList.
                    if (null == checkCollectTopic) {
                        var collectList = collectTopic!!.topicList
                        if (null == collectList) {
                            collectList = ArrayList()
                        }
                        collectList.add(topic)
                        collectTopic!!.topicList = collectList
                        DataBaseUtil.cacheCollectTopic(collectTopic)
                        refreshCollectIcon(findViewById<ViewPager2>(R.id.vpAnswer).currentItem)
                    }
                }
            })
    }

    /**
     * 删除收藏
     */
    private fun removeCollect(topicId: String) {
        // The server is called first; on success the local entry is deleted and the icon is set
        // directly to the one that refreshCollectIcon uses for topics that are not collected.
        ApiRequester(this).removeCollectedTopic(topicId, object :
            ApiRequester.ResultCallback<String> {
            override fun onResult(data: String) {
                val topic = topics!!.firstOrNull { it.id.toString() == topicId } ?: return
                val checkCollectTopic =
                    DataBaseUtil.loadCollectTopicById(collectTopic!!.id, topic.id)
                if (checkCollectTopic != null) {
                    DataBaseUtil.deleteCollectTopic(collectTopic!!.id, topic.id)
                    findViewById<ImageView>(R.id.ivAnswerCollect).setImageResource(2131689634)
                }
            }
        })
    }

    /**
     * 加载专题数据
     */
    private fun loadTopics(chapterId: String?) {
        // A null chapterId does nothing, so no pager is built.
        chapterId?.let {
            if (isOther) {
                // Collected topics: chapterId must parse as an Int. The existing topics list is
                // cleared and reused, and the questions of each entry, which must be non-null, are
                // added in order.
                ApiRequester(this).loadCollectedTopics(it.toInt(), object :
                    ApiRequester.ResultCallback<List<CollectTopicChild>> {
                    override fun onResult(data: List<CollectTopicChild>) {
                        if (null != topics) topics!!.clear()
                        else topics = ArrayList()

                        if (data.isNotEmpty()) {
                            for (dataChild in data) {
                                topics!!.add(dataChild.questions!!)
                            }
                        }
                        initPager(topics!!)
                    }
                })
            } else {
                ApiRequester(this).loadTopics(listType, it, object :
                    ApiRequester.ResultCallback<List<Topic>> {
                    override fun onResult(data: List<Topic>) {
                        // The cast requires the result to be a mutable list at runtime.
                        topics = data as MutableList<Topic>
                        initPager(data)
                    }
                })
            }
        }
    }

    /**
     * 去下一个专题
     */
    private fun goNextTopicOrChapter() {
        // Does nothing when chapterList is null.
        chapterList?.let {
            if (chapterIndex < it.size - 1) {
                chapterIndex++
                if (chapterIndex >= it.size) {
                    titleBar.hideRight()
                }

                // Saves the current chapter's wrong book, record and progress before chapter is
                // replaced, because recycleData reads chapter and wrongBook.
                recycleData()
                maxPosition = 0

                chapter = it[chapterIndex]
                chapter?.let { sub ->
                    DataBaseUtil.cacheChapterProgress(ChapterProgress(sub.class_id.toLong(), sub.id.toInt()))
                    val progress = DataBaseUtil.loadAnswerProgress(sub.id)

                    // Saved progress replaces the object; otherwise the existing object is reset
                    // to index 0 and the new chapter id.
                    if (null != progress) {
                        answerProgress = progress
                    } else {
                        answerProgress.index = 0
                        answerProgress.topicId = sub.id
                    }

                    // The new chapter's records must be loaded before initPager runs.
                    loadRecords()
                    if (isOffline) {
                        sub.topicList = sub.topicList
                        initPager(sub.topicList!!)
                    } else {
                        loadTopics(sub.id.toString())
                    }
                }
            } else {
                // With no chapter after this one, only the right title button is hidden.
                titleBar.hideRight()
            }
        }
    }

    /**
     * 展示当前语音答案
     */
    private fun showCurrentAnswer() {
        // The cast requires the current page to be an AnswerFragment.
        pagerAdapter?.let {
            (it.getFragment(findViewById<ViewPager2>(R.id.vpAnswer).currentItem) as AnswerFragment)
                .playVoice()
        }
    }

    /**
     * 更新下一步文字
     */
    fun updateNextButton() {
        // On the last page the next button appears, labelled for another chapter when one follows
        // and otherwise as the end. For example, with 3 chapters, chapterIndex 1 passes 1 <= 1 and
        // is not last, while chapterIndex 2 is last; a list of zero or one chapter is always last.
        // pagerAdapter must already be set.
        val isNext =
            findViewById<ViewPager2>(R.id.vpAnswer).currentItem >= pagerAdapter!!.itemCount - 1
        if (isNext) {
            var isOver = true
            val list = chapterList
            if (list != null && list.size > 1) {
                if (chapterIndex <= list.size - 2) {
                    findViewById<TextView>(R.id.tvNextTopic).setText(2131886134)
                    titleBar.setRightText(2131886134)
                    isOver = false
                } else {
                    findViewById<TextView>(R.id.tvNextTopic).setText(2131886132)
                }
            } else {
                findViewById<TextView>(R.id.tvNextTopic).setText(2131886132)
            }
            isLastChapter = isOver

            findViewById<TextView>(R.id.tvNextTopic).visibility = View.VISIBLE
        } else {
            // Away from the last page, the title button returns to its label for moving forward a
            // page and the next button is hidden.
            titleBar.setRightText(2131886133)
            findViewById<TextView>(R.id.tvNextTopic).visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivPlayVoice -> showCurrentAnswer()

            // On the last chapter this closes the screen; otherwise it opens the next chapter and
            // hides itself until updateNextButton shows it again on a last page.
            R.id.tvNextTopic -> {
                if (isLastChapter) {
                    finish()
                } else {
                    goNextTopicOrChapter()
                    findViewById<TextView>(R.id.tvNextTopic)?.visibility = View.GONE
                }
            }

            R.id.tvAnswerA -> selectOption(0)

            R.id.tvAnswerB -> selectOption(1)

            R.id.tvAnswerC -> selectOption(2)

            R.id.tvAnswerD -> selectOption(3)

            // Toggles collection for the topic on the current page: removes it when the collect
            // table already holds it, and adds it otherwise.
            R.id.ivAnswerCollect -> {
                topics?.let {
                    val size = it.size
                    val currentItem = findViewById<ViewPager2>(R.id.vpAnswer).currentItem
                    if (currentItem >= 0 && size > currentItem) {
                        val topic = it[findViewById<ViewPager2>(R.id.vpAnswer).currentItem]
                        collectTopic?.let { collect ->
                            if (DataBaseUtil.loadCollectTopicById(
                                    collect.id,
                                    topic.id
                                ) != null
                            ) removeCollect(topic.id.toString())
                            else addCollect(topic.id.toString())
                        }
                    }
                }
            }
            // Same toggle as the collect icon.
            R.id.tvAnswerCollect -> {
                topics?.let { topicList ->
                    val size = topicList.size
                    val currentItem = findViewById<ViewPager2>(R.id.vpAnswer).currentItem
                    if (currentItem >= 0 && size > currentItem) {
                        val topic = topicList[findViewById<ViewPager2>(R.id.vpAnswer).currentItem]
                        collectTopic?.let { collect ->
                            if (DataBaseUtil.loadCollectTopicById(
                                    collect.id,
                                    topic.id
                                ) != null
                            ) removeCollect(topic.id.toString())
                            else addCollect(topic.id.toString())
                        }
                    }
                }
            }
        }
    }

    override fun onReceiveEvent(eventTask: String?) {
        when (eventTask) {
            "SHOW_PAIRED" -> {
                // The text shows the cached PAIRED_RECORD value.
                val progress =
                    DataBaseUtil.loadCacheParams("PAIRED_RECORD", String::class.java)
                findViewById<TextView>(R.id.tvAnswerPaired).text =
                    UiUtil.getString(2131887570, progress)
                findViewById<TextView>(R.id.tvAnswerPaired).visibility = View.VISIBLE
            }

            "HIDE_PAIRED" -> findViewById<TextView>(R.id.tvAnswerPaired).visibility =
                View.GONE

            "UPDATE_WRONG_BOOK" -> {
                // Rebuilds the wrong book from the whole topic table and stamps createtime in
                // seconds.
                val topics = DataBaseUtil.loadAllTopic()
                wrongBook!!.topicList = topics
                wrongBook!!.createtime = System.currentTimeMillis() / 1000
                DataBaseUtil.cacheWrongBook(wrongBook)
            }

            "ACTIVE_RIGHT" -> rightActive = true

            "BLOCK_RIGHT" -> rightActive = false

            "NEXT_ANSWER" -> updateNextButton()
        }
    }

    /**
     * Saves the chapter's state: it submits a cached HIGH_PAIRED_RECORD if one exists, copies the
     * topic table into the wrong book, empties the table, clears the answering flag, syncs the
     * wrong book and saves maxPosition as progress.
     */
    override fun recycleData() {
        val progress = DataBaseUtil.loadCacheParams("HIGH_PAIRED_RECORD", String::class.java)
        if (null != progress) {
            ApiRequester(this).submitRecord(
                chapter!!.id.toString(),
                progress,
                EmptyResultCallback()
            )
        }

        // Must read the topic table before deleteTopicData empties it.
        val topics = DataBaseUtil.loadAllTopic()
        wrongBook!!.topicList = topics
        wrongBook!!.createtime = System.currentTimeMillis() / 1000
        DataBaseUtil.cacheWrongBook(wrongBook)

        DataBaseUtil.deleteTopicData()

        BXApplication.isAnswering = false

        // A listType of 2 uploads this screen's topics through uploadRight; any other value calls
        // update.
        if (listType != 2) UpdateWrongBookUtil.update()
        else UpdateWrongBookUtil.uploadRight(this.topics)


        // Progress stores the furthest page reached, not the current one.
        answerProgress.index = maxPosition
        DataBaseUtil.cacheAnswerProgress(answerProgress)
    }

    /**
     * INIT_ANSWER resets the four option buttons to their default look and then shows the answer
     * state of the page.
     */
    override fun onReceiveEvent(eventEntity: EventEntity<*>) {
        if ("INIT_ANSWER" == eventEntity.key) {
            val answerEvent = eventEntity.value as AnswerEvent

            findViewById<TextView>(R.id.tvAnswerA).setBackgroundResource(2131231307)
            findViewById<TextView>(R.id.tvAnswerB).setBackgroundResource(2131231307)
            findViewById<TextView>(R.id.tvAnswerC).setBackgroundResource(2131231307)
            findViewById<TextView>(R.id.tvAnswerD).setBackgroundResource(2131231307)

            findViewById<TextView>(R.id.tvAnswerA).setTextColor(
                UiUtil.getColorStateList(
                    2131100080
                )
            )
            findViewById<TextView>(R.id.tvAnswerB).setTextColor(
                UiUtil.getColorStateList(
                    2131100080
                )
            )
            findViewById<TextView>(R.id.tvAnswerC).setTextColor(
                UiUtil.getColorStateList(
                    2131100080
                )
            )
            findViewById<TextView>(R.id.tvAnswerD).setTextColor(
                UiUtil.getColorStateList(
                    2131100080
                )
            )

            // A position of -1 means unanswered, so the buttons are enabled. Any other value locks
            // all four buttons; values 0 to 3 also highlight that option, with one background when
            // isTrue and another when not, and any other value highlights none.
            if (answerEvent.position == -1) {
                findViewById<TextView>(R.id.tvAnswerA).isEnabled = true
                findViewById<TextView>(R.id.tvAnswerB).isEnabled = true
                findViewById<TextView>(R.id.tvAnswerC).isEnabled = true
                findViewById<TextView>(R.id.tvAnswerD).isEnabled = true
            } else {
                findViewById<TextView>(R.id.tvAnswerA).isEnabled = false
                findViewById<TextView>(R.id.tvAnswerB).isEnabled = false
                findViewById<TextView>(R.id.tvAnswerC).isEnabled = false
                findViewById<TextView>(R.id.tvAnswerD).isEnabled = false
                when (answerEvent.position) {
                    0 -> {
                        findViewById<TextView>(R.id.tvAnswerA).setTextColor(
                            UiUtil.getColorStateList(
                                2131100081
                            )
                        )

                        findViewById<TextView>(R.id.tvAnswerA).setBackgroundResource(
                            if (!answerEvent.isTrue)
                                2131230945 else
                                2131230944
                        )

                    }

                    1 -> {
                        findViewById<TextView>(R.id.tvAnswerB).setTextColor(
                            UiUtil.getColorStateList(
                                2131100081
                            )
                        )
                        findViewById<TextView>(R.id.tvAnswerB).setBackgroundResource(
                            if (!answerEvent.isTrue)
                                2131230945 else
                                2131230944
                        )
                    }

                    2 -> {
                        findViewById<TextView>(R.id.tvAnswerC).setTextColor(
                            UiUtil.getColorStateList(
                                2131100081
                            )
                        )
                        findViewById<TextView>(R.id.tvAnswerC).setBackgroundResource(
                            if (!answerEvent.isTrue)
                                2131230945 else
                                2131230944
                        )
                    }

                    3 -> {
                        findViewById<TextView>(R.id.tvAnswerD).setTextColor(
                            UiUtil.getColorStateList(
                                2131100081
                            )
                        )
                        findViewById<TextView>(R.id.tvAnswerD).setBackgroundResource(
                            if (!answerEvent.isTrue)
                                2131230945 else
                                2131230944
                        )
                    }
                }
            }
        }
    }
}
