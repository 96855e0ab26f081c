/*
 * Shows one chapter's refinement titles, each expandable into child items, and lets the user
 * download a title's children or open a child in AnswerActivity. initData creates the adapter and
 * asks the presenter for titles using the "ID" argument, and the presenter answers through
 * showChapterTitles or showError. A download tap starts one presenter load per child node, and
 * pendingLoads counts them down in showChapterTopics. The title only changes to state 3 when its
 * count reaches zero. Every adapter access uses !!, so the adapter must be built in initData
 * before any other method runs.
 */
package com.xp.xyz.fragment.learn

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.learn.AnswerActivity
import com.xp.xyz.adapter2.ChapterRefinementTitleAdapter
import com.xp.xyz.compilation.view.ChapterRefinementView
import com.xp.xyz.presenter2.ChapterRefinementPresenter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.learn.ChapterRefinementChild
import com.xp.xyz.entity.learn.ChapterRefinementTitle
import com.xp.xyz.entity.learn.Topic
import com.xp.xyz.widget.PlaceholderViews
import kotlinx.android.synthetic.main.fragment_chapter_refinement_child.*

class ChapterRefinementChildFragment : MVPBaseFragment<ChapterRefinementView, ChapterRefinementPresenter>(),
        ChapterRefinementView {

    // Created in initData and used with !! everywhere else, so it is null only before initData
    // runs.
    private var adapter: ChapterRefinementTitleAdapter? = null

    private var chapterId: String? = null

    // Child loads still outstanding per title position
    private val pendingLoads = mutableMapOf<Int, Int>()

    override fun getLayoutResource(): Int {
        return R.layout.fragment_chapter_refinement_child
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        toastError(errorMessage)
        srlChapterRefinementChild.isRefreshing = false
        // The retry view shows the loading state again and reloads titles for the same chapterId.
        adapter!!.setEmptyView(PlaceholderViews.createRetryView(baseActivity) {
            showInnerLoading()
            mPresenter!!.loadTitles(chapterId)
        })
    }

    override fun showChapterTitles(data: MutableList<ChapterRefinementTitle>) {
        hideStateView()
        srlChapterRefinementChild.isRefreshing = false
        // This replaces any retry view left by an earlier showError, so an empty result shows a
        // message instead.
        adapter!!.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_chapter_child))
        // Remove all titles whose question list is null or empty
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val title = iterator.next()
            // Empty titles are dropped before setList and before caching, so both the list and the
            // cache hold only titles that have questions.
            if (title.questions.isNullOrEmpty()) {
                iterator.remove()
            }
        }
        adapter!!.setList(data)
        // Cache the loaded titles
        DataBaseUtil.cacheChapterRefinement(data)
        // onListLoaded runs one second after the list is set, not right away.
        UiUtil.postDelayed({ adapter!!.onListLoaded() }, 1000)
    }

    override fun initAction() {
        adapter!!.setOnChildClickListener(object : ChapterRefinementTitleAdapter.OnChildClickListener {

            // position is passed on as TOPIC_POSITION together with the full sibling list, and
            // TOPIC_TYPE is fixed at 2 for this screen.
            override fun onChildClick(position: Int, child: ChapterRefinementChild?, data: ArrayList<ChapterRefinementChild>?) {
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", child)
                bundle.putInt("TOPIC_POSITION", position)
                bundle.putParcelableArrayList("DATA", data)
                bundle.putString("TITLE", UiUtil.getString(R.string.title_chapter_refinement))
                bundle.putInt("TOPIC_TYPE", 2)
                switchToActivity(AnswerActivity::class.java, bundle)
            }
        })
        adapter!!.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.llChapterRefinementTitleDownload -> {
                    val item = adapter!!.getItem(position) as ChapterRefinementTitle
                    // The count is stored before any load starts, so each callback can count down.
                    // With three children it is set to 3. An empty childNode stores 0 and starts
                    // no load.
                    item.childNode?.let { pendingLoads[position] = it.size }
                    item.childNode?.forEach { child: BaseNode? ->
                        with(child as ChapterRefinementChild) {
                            mPresenter!!.loadChildren(position, this, this.id.toInt())
                            // Mark the title as downloading
                            item.downloadState = 2
                            adapter!!.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
        adapter!!.setOnItemClickListener { _, _, position ->
            val item = adapter!!.getItem(position) as ChapterRefinementTitle?
            item?.let {
                // The payload comes from the state before the flip: a collapsed item gets
                // "EXPAND", and then isCollapse becomes false.
                if (it.isCollapse) {
                    adapter!!.notifyItemChanged(position, "EXPAND")
                } else {
                    adapter!!.notifyItemChanged(position, "COLLAPSE")
                }
                it.isCollapse = !it.isCollapse
            }
        }
        srlChapterRefinementChild.setOnRefreshListener {
            mPresenter!!.loadTitles(chapterId)
        }
    }

    override fun initData() {
        adapter = ChapterRefinementTitleAdapter()
        rvChapterRefinementChild.layoutManager = LinearLayoutManager(context)
        rvChapterRefinementChild.adapter = adapter
        // Without arguments no load is requested and chapterId stays null, so only the empty
        // message is shown.
        arguments?.let {
            showInnerLoading()
            chapterId = it.getString("ID")
            mPresenter!!.loadTitles(chapterId)
        }
        adapter!!.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_chapter_child))
    }

    override fun showChapterTopics(position: Int, child: ChapterRefinementChild, data: List<Topic>) {
        child.topicList = data
        srlChapterRefinementChild.isRefreshing = false
        DataBaseUtil.cacheChapterChild(child)
        // Each finished child lowers the count by one. For three children the stored value goes 3,
        // 2, 1, and the third callback gets 0 and marks the title done. If no count is stored, the
        // default 1 yields 0, so that single callback marks the title done.
        val remaining = (pendingLoads[position] ?: 1) - 1
        if (remaining > 0) {
            pendingLoads[position] = remaining
            return
        }
        pendingLoads.remove(position)
        // Mark the title as downloaded
        val item = adapter!!.getItem(position) as ChapterRefinementTitle
        item.downloadState = 3
        adapter!!.notifyItemChanged(position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
