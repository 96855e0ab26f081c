/*
 * Lists a course's locally cached chapters and lets the user expand, select and delete them.
 * initData builds the list and the badge on the delete button, reads the course id from the "ID"
 * argument, and loads that chapter from DataBaseUtil. Item clicks toggle expand and select flags,
 * and the chapters list mirrors the selected items. Select-all and delete both work from that
 * list. Delete removes the selected rows from the database, then reloads the course's chapter
 * after 500 ms.
 */
package com.xp.xyz.fragment.course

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
import kotlinx.android.synthetic.main.fragment_course_topic.*
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class CourseTopicFragment : BaseFragment() {

    private val adapter = NewChapterAdapter()
    /**
     * This holds the chapters whose isSelect is true. Toggles, select-all and delete keep it in
     * step with the items.
     */
    private val chapters = ArrayList<NewChapterData>()

    /**
     * initData builds this on llFileManager, moving translationY from 0 to minus px_50.
     */
    private lateinit var animator: ObjectAnimator

    /**
     * This is lateinit, so deleteCachedChapters must not run before initData has created the
     * badge.
     */
    private lateinit var badge: Badge

    /**
     * This is parsed from the "ID" string argument and stays 0 when that argument is absent. A
     * non-numeric string makes toLong throw.
     */
    private var courseId: Long = 0

    override fun getLayoutResource(): Int {
        return R.layout.fragment_course_topic
    }

    override fun initAction() {
        adapter.setPracticeListener(object : NewChapterAdapter.PracticeSelectListener {
            // Opens AnswerActivity with the chosen item, its index in topics, the full topic list,
            // a title and topic type 2. indexOf gives -1 if the item is missing.
            override fun onPracticeSelected(entity: ChapterRefinementChild, topics: ArrayList<ChapterRefinementChild>) {
                val bundle = Bundle()
                bundle.apply {
                    putParcelable("ENTITY", entity)
                    putInt("TOPIC_POSITION", topics.indexOf(entity))
                    putParcelableArrayList("DATA", topics)
                    putString("TITLE", UiUtil.getString(R.string.course_menu_title_detail_practice))
                    putInt("TOPIC_TYPE", 2)
                }
                switchToActivity(AnswerActivity::class.java, bundle)
            }
        })

        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // A position with no item is ignored.
            item?.let {
                when (view.id) {
                    R.id.index_item_new_chapter_delete -> {
                        // The chapter is cached only when no row with its class_id exists, so
                        // repeated taps add no duplicates. The notify position is shifted by the
                        // header count.
                        if (DataBaseUtil.loadChapterById(it.class_id) == null) {
                            DataBaseUtil.cacheChapter(it)
                            adapter.notifyItemChanged(position + adapter.headerLayoutCount)
                        }
                    }
                    R.id.index_item_new_chapter_close -> {
                        it.isExpand = !it.isExpand
                        adapter.setData(position, it)
                        adapter.notifyItemChanged(position)
                    }
                    R.id.index_item_new_chapter_check -> {
                        // The remove call relies on equals to find the same chapter again.
                        it.isSelect = !it.isSelect
                        adapter.notifyItemChanged(position)
                        if (it.isSelect) {
                            chapters.add(it)
                        } else {
                            chapters.remove(it)
                        }
                    }
                    R.id.index_item_new_chapter_correlation -> {
                        it.selectIndex = 0
                        // Passing the item as a payload asks the adapter for a partial rebind
                        // rather than a full one.
                        adapter.notifyItemChanged(position, it)
                    }
                    R.id.index_item_new_chapter_document -> {
                        it.selectIndex = 1
                        adapter.notifyItemChanged(position, it)
                    }
                }
            }
        }

        tvDownloadManagerSelectAll.setOnClickListener {
            // This compares counts only. With 3 of 3 selected, everything is deselected and the
            // list is cleared. With 1 of 3, everything is selected and all 3 items are copied in.
            val hasSelectedAll = chapters.size == adapter.data.size
            adapter.selectAll(!hasSelectedAll)
            if (hasSelectedAll) {
                chapters.clear()
            } else {
                chapters.clear()
                chapters.addAll(adapter.data)
            }
        }

        tvDownloadManagerDelete.setOnClickListener {
            deleteCachedChapters()
        }
    }

    private fun deleteCachedChapters() {
        // An empty selection does nothing. The deletes run on this thread between showing and
        // hiding the loading view.
        if (chapters.isNotEmpty()) {
            showLoadingView()
            for (chapter in chapters) {
                DataBaseUtil.deleteChapter(chapter.class_id)
            }
            hideLoadingView()
            chapters.clear()
            // Reload the course chapter from the database after deletion
            UiUtil.postDelayed({ expandCurrentChapter() }, 500)
            // The list was just cleared, so this takes the first branch, which hides the badge and
            // disables the delete button.
            if (chapters.size <= 0) {
                badge.hide(true)
                tvDownloadManagerDelete.isEnabled = false
            } else {
                badge.setBadgeText(chapters.size.toString())
                tvDownloadManagerDelete.isEnabled = true
            }
        }
    }

    /**
     * The list is replaced with the course's single chapter, shown expanded. If no row matches
     * courseId, the adapter keeps its current items.
     */
    private fun expandCurrentChapter() {
        val entity = DataBaseUtil.loadChapterById(courseId)
        entity?.let {
            entity.isExpand = true
            adapter.setList(arrayListOf(entity))
        }
    }

    override fun initData() {
        rvCacheTopicList.layoutManager = LinearLayoutManager(context)
        rvCacheTopicList.adapter = adapter
        val spaceView = View(context)
        // This adds a blank footer 64dp high below the last item.
        spaceView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.getDimens(R.dimen.dp_64))
        adapter.addFooterView(spaceView)
        adapter.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_course_topic))

        animator = ObjectAnimator.ofFloat(llFileManager, "translationY", 0.0f, -UiUtil.getDimens(R.dimen.px_50).toFloat())
        // The badge sits at the top-end corner of the delete button, offset by 60 and 6 given in
        // dp.
        badge = QBadgeView(UiUtil.getContext()).bindTarget(tvDownloadManagerDelete)
                .setBadgeGravity(Gravity.END or Gravity.TOP)
                .setGravityOffset(60f, 6f, true)
                .setBadgeBackgroundColor(UiUtil.getColor(R.color.colorDot))
                .setShowShadow(false)

        arguments?.let {
            it.getString("ID")?.let { id -> courseId = id.toLong() }
        }
        // This runs after courseId is read, because the lookup uses it.
        expandCurrentChapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
