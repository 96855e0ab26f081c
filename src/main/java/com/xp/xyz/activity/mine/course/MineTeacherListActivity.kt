/*
 * Shows a paged, pull-to-refresh list of teachers from the presenter and opens a teacher's detail
 * screen on tap. The page field holds the last requested page: initData asks for page 1,
 * swipe-refresh resets it to 1, and load-more raises it before each request. Results come back
 * through showTeacherList, which replaces or appends by page, or through showError, which rolls
 * page back and shows a retry view. The adapter is lateinit and is set in initData, so any use of
 * it before then throws.
 */
package com.xp.xyz.activity.mine.course

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.MineTeacherAdapter
import com.xp.xyz.entity.common.SwitchPager
import com.xp.xyz.entity.mine.MineTeacherList
import com.xp.xyz.mvp.view.TeacherListView
import com.xp.xyz.presenter.MineTeacherPresenter
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.EmptyViewHelper
import com.xp.xyz.widget.SpaceItemDecoration

/**
 * 老师列表
 */
class MineTeacherListActivity : MVPBaseActivity<TeacherListView, MineTeacherPresenter>(), TeacherListView {

    private lateinit var adapter: MineTeacherAdapter
    /**
     * Last requested page, counted from 1; showError lowers it again when a later page fails.
     */
    private var page: Int = 1

    override fun getLayoutResource(): Int {
        return R.layout.act_mine_teacher_list
    }

    /**
     * Uses the page passed back with the data, not the field, so page 1 replaces the list and any
     * other page appends. The empty view is rebuilt here because showError may have replaced it
     * with the network error view.
     */
    override fun showTeacherList(page: Int, data: MineTeacherList) {
        hideLoadingView()
        findViewById<SwipeRefreshLayout>(R.id.srlTeacherList).isRefreshing = false

        val placeholderView = EmptyViewHelper.getEmptyActionView(this, R.string.empty_score, R.string.to_course_home) {
            finish()
            EventBusUtils.post("SWITCH_PAGER", SwitchPager(1, 0, 0))
        }
        adapter.setEmptyView(placeholderView)

        val list = data.list
        if (list.isNullOrEmpty()) {
            // With no items, load-more is marked ended and the items already shown are kept.
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            if (page == 1) {
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        findViewById<SwipeRefreshLayout>(R.id.srlTeacherList).isRefreshing = false

        toastError(errorMessage)

        // Takes back a failed later page. For example, if page 3 fails, page becomes 2, so the
        // next load-more asks for 3 again.
        if (page > 1) {
            page -= 1
            adapter.loadMoreModule.loadMoreFail()
        }

        // Retry shows the loading view and starts again from page 1.
        val placeholderView = EmptyViewHelper.getNetworkErrorView(this) {
            showLoadingView()
            page = 1
            mPresenter.loadTeacherList(page)
        }
        adapter.setEmptyView(placeholderView)
    }

    override fun initAction() {
        findViewById<SwipeRefreshLayout>(R.id.srlTeacherList).setOnRefreshListener {
            page = 1
            mPresenter.loadTeacherList(page)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            page += 1
            mPresenter.loadTeacherList(page)
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { mineTeacher ->
                val bundle = Bundle()
                // The whole tapped teacher is passed as a Parcelable under ENTITY.
                bundle.putParcelable("ENTITY", mineTeacher)
                switchToActivity(MineTeacherActivity::class.java, bundle)
            }
        }
    }

    override fun initData() {
        setTitleStr(R.string.act_mine_course_teacher_list)

        adapter = MineTeacherAdapter()
        findViewById<RecyclerView>(R.id.rvTeacherList).run {
            layoutManager = LinearLayoutManager(this@MineTeacherListActivity)
            addItemDecoration(SpaceItemDecoration())
            adapter = this@MineTeacherListActivity.adapter
        }

        val placeholderView = EmptyViewHelper.getEmptyActionView(this, R.string.empty_score, R.string.to_course_home) {
            finish()
            EventBusUtils.post("SWITCH_PAGER", SwitchPager(1, 0, 0))
        }
        adapter.setEmptyView(placeholderView)

        showLoadingView()
        mPresenter.loadTeacherList(page)
    }
}
