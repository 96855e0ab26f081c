/*
 * Lists practice chapters fetched from the server as expandable categories. From this list the
 * user can expand an entry, switch the view inside it, cache a chapter locally or start answering
 * a practice item. loadChapters runs once from initData and again on every pull-to-refresh. It
 * drops entries that have no practice questions, expands the first remaining entry, caches the
 * list and hands it to the adapter. hideLoadingView is overridden so the refresh spinner stops
 * whenever the base class hides loading.
 */
package com.xp.xyz.activity.learn

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter2.NewChapterAdapter
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.SwitchPager
import com.xp.xyz.entity.learn.ChapterRefinementChild
import com.xp.xyz.entity.learn.NewChapterData
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.PlaceholderViews
import kotlinx.android.synthetic.main.activity_chapter.*

class ChapterActivity : BaseActivity() {

    private val chapterAdapter = NewChapterAdapter()

    override fun getLayoutResource() = R.layout.activity_chapter

    // Clearing isRefreshing here ends the pull-to-refresh animation however loading finishes.
    override fun hideLoadingView() {
        super.hideLoadingView()
        srlChapterList.isRefreshing = false
    }

    @SuppressLint("NonConstantResourceId")
    override fun initAction() {
        chapterAdapter.setPracticeListener(object : NewChapterAdapter.PracticeSelectListener {
            override fun onPracticeSelected(
                data: ChapterRefinementChild,
                placeholder: ArrayList<ChapterRefinementChild>
            ) {
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", data)
                // The position is found with indexOf in the list sent as DATA; it is -1 if the
                // chosen item is not in that list.
                bundle.putInt("TOPIC_POSITION", placeholder.indexOf(data))
                // 在这里可以启动答题页面，跳转时带一些数据到下一个页面
                bundle.putParcelableArrayList("DATA", placeholder)
                bundle.putString("TITLE", UiUtil.getString(R.string.text_chapter))
                bundle.putInt("TOPIC_TYPE", 2)
                switchToActivity(AnswerActivity::class.java, bundle)
            }
        })
        // 调用列表项中子View的点击事件并封装数据进去
        chapterAdapter.setOnItemChildClickListener { _, view, position ->
            chapterAdapter.getItem(position)?.let {
                when (view.id) {
                    R.id.index_item_new_chapter_close -> {
                        // 展开与关闭二级类目
                        it.isExpand = !it.isExpand
                        // Toggling the flag and writing the item back at the same position makes
                        // the adapter redraw it with its children shown or hidden.
                        chapterAdapter.setData(position, it)
                        chapterAdapter.notifyItemChanged(position)
                    }
                    R.id.index_item_new_chapter_correlation -> {
                        // selectIndex is 0 for the correlation button and 1 for the document
                        // button; the item itself is passed as the change payload.
                        it.selectIndex = 0
                        chapterAdapter.notifyItemChanged(position, it)
                    }
                    R.id.index_item_new_chapter_document -> {
                        it.selectIndex = 1
                        chapterAdapter.notifyItemChanged(position, it)
                    }
                    R.id.index_item_new_chapter_delete -> {
                        // Only a chapter whose class_id is not yet stored gets cached, so a second
                        // tap finds it and does nothing. The redraw adds headerLayoutCount to turn
                        // the data position into an adapter position.
                        val entity = DataBaseUtil.loadChapterById(it.class_id)
                        if (entity == null) {
                            DataBaseUtil.cacheChapter(it)
                            chapterAdapter.notifyItemChanged(position + chapterAdapter.headerLayoutCount)
                        }
                    }
                }
            }
        }
        srlChapterList.setOnRefreshListener {
            loadChapters()
        }
    }

    override fun initData() {
        setTitleStr(R.string.text_classification)

        rvChapterList.layoutManager = LinearLayoutManager(this)
        rvChapterList.adapter = chapterAdapter
        chapterAdapter.setEmptyView(UiUtil.inflate(this, R.layout.layout_empty))

        loadChapters()
    }

    // Each call starts a new request, and its callback replaces the whole adapter list.
    private fun loadChapters() {
        ApiRequester(this).loadChapters(object : ApiRequester.ResultCallback<List<NewChapterData>> {
            override fun onResult(result: List<NewChapterData>) {
                // The cast assumes the returned list is mutable, because the iterator's remove
                // below deletes entries from it in place.
                val data = result as MutableList<NewChapterData>
                data.listIterator().run {
                    while (hasNext()) {
                        val next = next()
                        // An entry stays if either questions or questions_word has a non-empty
                        // practice list. For example, an entry whose questions.practice is empty
                        // and whose questions_word is null gets removed.
                        if ((next.questions == null || next.questions.practice == null || next.questions.practice.isEmpty()) && (next.questions_word == null || next.questions_word.practice == null || next.questions_word.practice.isEmpty())) {
                            remove()
                        }
                    }
                }
                // If nothing survives the filter, the adapter list is cleared and nothing
                // is cached.
                if (data.isNotEmpty()) {
                    // 设置第一个大类目是展开
                    data[0].isExpand = true
                    // Only the filtered list, with its first entry expanded, is stored.
                    DataBaseUtil.cacheChapterList(data)
                }
                chapterAdapter.setList(data)
                // Three seconds after each load, the plain empty view from initData is replaced by
                // one whose button closes this screen and posts a SWITCH_PAGER event carrying
                // SwitchPager(1, 0, 0). Each refresh schedules this replacement again.
                UiUtil.postDelayed({
                    val emptyView = PlaceholderViews.createActionView(this@ChapterActivity,
                        R.string.text_item_practice, R.string.text_back_to_home,
                        Runnable {
                            finish()
                            EventBusUtils.post("SWITCH_PAGER", SwitchPager(1, 0, 0))
                        })
                    chapterAdapter.setEmptyView(emptyView)
                }, 3000)
            }
        })
    }
}
