/*
 * Shows the user's wrong-answer book as a list of chapters, each holding the topics that still
 * have errors. The presenter is asked for a page of data in three cases: when the screen is set
 * up, on pull-to-refresh (which resets the page to 1), and on a "REFRESH_WRONG_BOOK" event.
 * Results come back through showWrongBooks, which prunes error-free topics, turns each chapter
 * into a ChapterRefinementTitle, and feeds the adapter. The lateinit adapter is created in
 * initData, and initAction and showWrongBooks both use it, so initData must run first. Picking a
 * wrong book opens WrongBookDetailActivity with TITLE, ENTITY and ID extras.
 */
package com.xp.xyz.activity.learn

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter2.WrongBookChapterAdapter
import com.xp.xyz.entity.learn.ChapterRefinementTitle
import com.xp.xyz.entity.learn.ServiceWrongBookList
import com.xp.xyz.entity.learn.WrongBook
import com.xp.xyz.presenter.WrongBookListPresenter
import com.xp.xyz.mvp.view.WrongBookListView
import com.xp.xyz.widget.EmptyViewHelper

class WrongBookActivity : MVPBaseActivity<WrongBookListView?, WrongBookListPresenter?>(), WrongBookListView {

    /**
     * Page sent to the presenter. The replace-or-append choice in showWrongBooks checks this
     * field, not its page parameter, so page 1 replaces the list.
     */
    private var page = 1
    private lateinit var adapter: WrongBookChapterAdapter

    override fun showWrongBooks(page: Int, data: List<ServiceWrongBookList>) {
        if (data.isNotEmpty()) {
            // Drop topics without errors, then chapters left without topics
            val iterator = (data as MutableList<ServiceWrongBookList?>).iterator()
            while (iterator.hasNext()) {
                val questions = iterator.next()!!.questions
                questions?.let { bookTopics ->
                    val innerIterator = bookTopics.iterator()
                    while (innerIterator.hasNext()) {
                        val bookTopic = innerIterator.next()
                        // Example: topics with errorCount 0, 2 and 0 leave one topic; if every
                        // count is 0 the list ends up empty and the chapter is removed below.
                        if (bookTopic.errorCount == 0) {
                            innerIterator.remove()
                        }
                    }
                }
                // A chapter whose questions are null is dropped as well as one emptied by the
                // pruning.
                if (questions.isNullOrEmpty()) {
                    iterator.remove()
                }
            }
            val list: MutableList<ChapterRefinementTitle> = ArrayList()
            for (datum in data) {
                val chapterRefinementTitle: ChapterRefinementTitle = ChapterRefinementTitle.copyWithServiceWrongBook(datum)
                list.add(chapterRefinementTitle)
            }
            // Edit mode is switched off before the new rows are bound.
            adapter.setEditMode(false)
            if (page == 1) {
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
        }
        // The loading view and refresh spinner are cleared even when data is empty, so an empty
        // reply still stops them.
        hideLoadingView()
        findViewById<SwipeRefreshLayout>(R.id.srlWrongBook).isRefreshing = false
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        findViewById<SwipeRefreshLayout>(R.id.srlWrongBook).isRefreshing = false
        toastError(errorMessage)
    }

    override fun initAction() {
        findViewById<SwipeRefreshLayout>(R.id.srlWrongBook).setOnRefreshListener {
            page = 1
            mPresenter!!.loadWrongBookList(page)
        }
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The payload shows the state before the toggle: an expanded row gets "COLLAPSE",
                // a collapsed one gets "EXPAND". The flag is flipped only after notifying.
                val title = this@WrongBookActivity.adapter.getItem(position)
                if (view.id == R.id.index_item_wrong_book_chapter_close) {
                    if (!title.getIsCollapse()) {
                        this@WrongBookActivity.adapter.notifyItemChanged(position, "COLLAPSE")
                    } else {
                        this@WrongBookActivity.adapter.notifyItemChanged(position, "EXPAND")
                    }
                    title.setIsCollapse(!title.isCollapse())
                }
            }
        })
        adapter.setWrongBookListener(object : WrongBookChapterAdapter.WrongBookClickListener {
            override fun onWrongBookSelected(title: ChapterRefinementTitle?, wrongBook: WrongBook) {
                val bundle = Bundle()
                bundle.putParcelable("TITLE", title)
                bundle.putParcelable("ENTITY", wrongBook)
                // The id is narrowed to Int, and the detail screen reads it with getIntExtra,
                // defaulting to 0.
                bundle.putInt("ID", wrongBook.id.toInt())
                switchToActivity(WrongBookDetailActivity::class.java, bundle)
            }
        })
    }

    override fun initData() {
        setTitleStr(R.string.tv_error_book)
        findViewById<RecyclerView>(R.id.rvWrongBook).layoutManager = LinearLayoutManager(this)
        adapter = WrongBookChapterAdapter()
        findViewById<RecyclerView>(R.id.rvWrongBook).adapter = adapter
        adapter.setEmptyView(EmptyViewHelper.getEmptyView(this))
        showLoadingView()
        // The first load uses the page field, which is still 1 at this point.
        mPresenter!!.loadWrongBookList(page)
    }

    override fun onReceiveEvent(key: String?) {
        if ("REFRESH_WRONG_BOOK" == key) {
            // The event reloads the current page without resetting it or showing the loading view.
            mPresenter!!.loadWrongBookList(page)
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_wrong_book
    }
}
