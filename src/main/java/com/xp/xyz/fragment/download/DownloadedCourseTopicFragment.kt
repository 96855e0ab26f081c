/*
 * Lists the chapters stored in the local database, lets the user mark rows and delete the marked
 * ones from the database, and opens a chapter's practice questions in AnswerActivity. initData
 * builds the list, the panel animator and the badge, then loads the chapters; initAction wires row
 * clicks, select-all and delete. selectedChapters mirrors each row's isSelect flag, and
 * deleteSelectedChapters works from that list. toggleExpanded is public and needs initData to have
 * run first, because it uses the lateinit animator.
 */
package com.xp.xyz.fragment.download

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.learn.AnswerActivity
import com.xp.xyz.adapter2.NewChapterAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.ChapterRefinementChild
import com.xp.xyz.entity.learn.NewChapterData
import com.xp.xyz.widget.PlaceholderViews
import kotlinx.android.synthetic.main.fragment_download_cached_topic.*
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class DownloadedCourseTopicFragment : BaseFragment() {
    /**
     * Holds the rows shown in rvCacheTopicList; loadChapters replaces its whole list.
     */
    private val chapterAdapter: NewChapterAdapter = NewChapterAdapter()
    private lateinit var deleteBadge: Badge
    private lateinit var expandAnimator: ObjectAnimator
    private var expanded = false
    /**
     * Kept in step with each row's isSelect flag by the check click and the select-all button.
     */
    private val selectedChapters = ArrayList<NewChapterData>()
    override fun getLayoutResource(): Int = R.layout.fragment_download_cached_topic
    override fun initData() {
        rvCacheTopicList.layoutManager = LinearLayoutManager(context)
        rvCacheTopicList.adapter = chapterAdapter
        val footerView = View(context)
        // Adds a blank footer row whose height is the _110 dimension, so the list ends with empty
        // space below the last chapter.
        footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.getDimens(R.dimen._110))
        chapterAdapter.addFooterView(footerView)
        chapterAdapter.setEmptyView(
                PlaceholderViews.createMessageView(baseActivity, R.string.empty_downloaded_topic)
        )
        // The animator slides llFileManager up by the px_50 dimension; toggleExpanded plays it
        // forward to show the panel and in reverse to hide it.
        expandAnimator = ObjectAnimator.ofFloat(llFileManager, "translationY", 0f, -UiUtil.getDimens(R.dimen.px_50).toFloat())
        // The badge is attached to the top end of the delete button and is updated after a delete.
        deleteBadge = QBadgeView(UiUtil.getContext())
                .bindTarget(tvDownloadManagerDelete)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setGravityOffset(60f, 6f, true)
                .setBadgeBackgroundColor(UiUtil.getColor(R.color.colorTheme))
                .setShowShadow(false)
        loadChapters()
    }

    override fun initAction() {
        chapterAdapter.setPracticeListener(object : NewChapterAdapter.PracticeSelectListener {
            override fun onPracticeSelected(itemV: ChapterRefinementChild, data: java.util.ArrayList<ChapterRefinementChild>) {
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", itemV)
                // indexOf returns -1 if itemV is not in data.
                bundle.putInt("TOPIC_POSITION", data.indexOf(itemV))
                bundle.putParcelableArrayList("DATA", data)
                bundle.putString("TITLE", UiUtil.getString(R.string.upgrade_member))
                bundle.putInt("TOPIC_TYPE", 2)
                switchToActivity(AnswerActivity::class.java, bundle)
            }
        })
        // Row clicks are handled here; item is null for a position outside the adapter's data, and
        // that click is ignored.
        chapterAdapter.setOnItemChildClickListener { _, view, position ->
            val item = chapterAdapter.getItem(position)
            item ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.index_item_new_chapter_check -> {
                    // Flipping isSelect and then adding or removing the row keeps selectedChapters
                    // free of duplicates.
                    item.isSelect = !item.isSelect
                    chapterAdapter.notifyItemChanged(position)
                    if (item.isSelect) {
                        selectedChapters.add(item)
                    } else {
                        selectedChapters.remove(item)
                    }
                }
                R.id.index_item_new_chapter_document -> {
                    // selectIndex 1 and 0 choose between the row's document and correlation views;
                    // the item is passed as the change payload.
                    item.selectIndex = 1
                    chapterAdapter.notifyItemChanged(position, item)
                }
                R.id.index_item_new_chapter_correlation -> {
                    item.selectIndex = 0
                    chapterAdapter.notifyItemChanged(position, item)
                }
                R.id.index_item_new_chapter_close -> {
                    item.isExpand = !item.isExpand
                    chapterAdapter.setData(position, item)
                    chapterAdapter.notifyItemChanged(position)
                }
                R.id.index_item_new_chapter_delete -> {
                    // Only when no stored chapter has this class_id is the item cached. The row is
                    // refreshed at its position plus the header count; with no header that is the
                    // same position.
                    val chapter = DataBaseUtil.loadChapterById(item.class_id)
                    if (chapter == null) {
                        DataBaseUtil.cacheChapter(item)
                        chapterAdapter.notifyItemChanged(position + chapterAdapter.headerLayoutCount)
                    }
                }
            }
        }
        tvDownloadManagerSelectAll.setOnClickListener {
            // Toggle: if the selection count equals the adapter's data size, every row is cleared
            // and the list emptied; otherwise every row is selected and the list refilled with all adapter data.
            val selectedAll = selectedChapters.size == chapterAdapter.data.size
            chapterAdapter.selectAll(!selectedAll)
            if (selectedAll) {
                selectedChapters.clear()
            } else {
                selectedChapters.clear()
                selectedChapters.addAll(chapterAdapter.data)
            }
        }
        tvDownloadManagerDelete.setOnClickListener {
            deleteSelectedChapters()
        }
    }

    private fun loadChapters() {
        val dbChapters = DataBaseUtil.loadAllChapter()
        if (!dbChapters.isNullOrEmpty()) {
            // The first chapter starts expanded. A null or empty result clears the adapter's
            // current list.
            dbChapters[0].isExpand = true
        }
        // The first chapter starts expanded.
        chapterAdapter.setList(dbChapters)
    }

    fun isExpanded(): Boolean = expanded

    /**
     * Each call flips expanded, plays the animator forward or in reverse to match, and passes the
     * new state to the adapter's edit mode.
     */
    fun toggleExpanded() {
        expanded = if (expanded) {
            expandAnimator.reverse()
            false
        } else {
            expandAnimator.start()
            true
        }
        chapterAdapter.setEditMode(expanded)
    }

    private fun deleteSelectedChapters() {
        // The empty check comes after showLoadingView, so the empty case must hide the loader
        // before it returns.
        showLoadingView()
        if (selectedChapters.isEmpty()) {
            hideLoadingView()
            return
        }
        for (selectedChapter in selectedChapters) {
            // Each selected chapter is removed from the database by its class_id.
            DataBaseUtil.deleteChapter(selectedChapter.class_id)
        }
        hideLoadingView()
        selectedChapters.clear()
        // The list is reloaded from the database after a 500 ms delay rather than edited in place.
        UiUtil.postDelayed(Runnable { loadChapters() }, 500)
        // Because the selection was cleared two lines above, size is zero here, so the badge is
        // hidden and the delete button disabled.
        val size = selectedChapters.size
        if (size <= 0) {
            deleteBadge.hide(true)
            tvDownloadManagerDelete.isEnabled = false
        } else {
            deleteBadge.setBadgeText(size.toString())
            tvDownloadManagerDelete.isEnabled = true
        }
    }

}
