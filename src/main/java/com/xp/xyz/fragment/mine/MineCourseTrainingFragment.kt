/*
 * Shows the user's training courses in a pull-to-refresh list, fetched page by page through the
 * presenter, which answers on showMineCourses or showError. Each non-empty page is cached and
 * shown, and the next page is requested at once, so loading chains on until a page comes back
 * empty. The page field is the one piece of shared state: refresh and retry reset it to 1, and
 * results whose page number differs from it are dropped. Tapping an item opens the course detail
 * screen with its id, description and cover.
 */
package com.xp.xyz.fragment.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.course.CourseDetailActivity
import com.xp.xyz.adapter4.CourseAdapter
import com.xp.xyz.compilation.view.MineCourseView
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.SwitchPager
import com.xp.xyz.entity.mine.MineCourse
import com.xp.xyz.entity.mine.MineCourseList
import com.xp.xyz.presenter2.MineCoursePresenter
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.EmptyViewHelper
import kotlinx.android.synthetic.main.fragment_mine_course_training.*

/**
 * 我的课程—培训中心
 *
 */
class MineCourseTrainingFragment : MVPBaseFragment<MineCourseView, MineCoursePresenter>(),
    MineCourseView {
    private lateinit var adapter: CourseAdapter
    // Number of the page whose result is awaited; showMineCourses advances it, and refresh or
    // retry set it back to 1.
    private var page = 1

    override fun getLayoutResource(): Int = R.layout.fragment_mine_course_training

    override fun initData() {
        adapter = CourseAdapter()
        rvMineCourseTraining.layoutManager = LinearLayoutManager(context)
        rvMineCourseTraining.adapter = adapter
        // Shown while the adapter has no rows; its button closes the host activity and posts a
        // SWITCH_PAGER event.
        adapter.setEmptyView(
            EmptyViewHelper.getEmptyView(baseActivity,
                R.string.empty_course_title,
                R.string.to_index_page,
                Runnable {
                    baseActivity.finish()
                    EventBusUtils.post(
                        "SWITCH_PAGER",
                        SwitchPager(1, 0, 0)
                    )
                })
        )
        showInnerLoading()
        mPresenter.loadMineCourses(page)
    }

    override fun initAction() {
        srlMineCourseTraining.setOnRefreshListener {
            // Resetting before the request makes any in-flight result for a later page stale, so
            // showMineCourses discards it.
            page = 1
            mPresenter.loadMineCourses(page)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // page already names the next page to load; a duplicate result for it is dropped.
            mPresenter.loadMineCourses(page)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position) as MineCourse
            val bundle = Bundle()
            bundle.putString("ID", entity.classId.toString())
            bundle.putString("DESCRIPTION", entity.description)
            bundle.putString("COVER", entity.image)
            switchToActivity(CourseDetailActivity::class.java, bundle)
        }
    }

    override fun showMineCourses(pageNumber: Int, data: MineCourseList) {
        // A result for a page other than the one now expected is stale and is ignored.
        if (pageNumber != page) return
        hideStateView()
        // Reinstalled on every accepted result because showError swaps in the network-error view;
        // without this, an empty list after a retry would still show the error view.
        adapter.setEmptyView(
            EmptyViewHelper.getEmptyView(baseActivity,
                R.string.empty_course_title,
                R.string.to_index_page,
                Runnable {
                    baseActivity.finish()
                    EventBusUtils.post(
                        "SWITCH_PAGER",
                        SwitchPager(1, 0, 0)
                    )
                })
        )
        srlMineCourseTraining.isRefreshing = false
        val list = data.list
        if (list.isNullOrEmpty())
            adapter.loadMoreModule.loadMoreEnd()
        else {
            // The first argument is true only for page 1, so the cache can tell a fresh first page
            // from a later one.
            DataBaseUtil.cacheMineCourse(pageNumber == 1, list)
            // Page 1 replaces the rows, so a refresh drops the old ones, while later pages append.
            // For example, 3 items on page 1, then 2 on page 2, then an empty page 3 gives 5 rows
            // and ends load-more.
            if (pageNumber == 1)
                adapter.setList(list)
            else
                adapter.addData(list)
            adapter.loadMoreModule.loadMoreComplete()
            // go on requesting the following page
            page++
            mPresenter.loadMineCourses(page)
        }
    }

    override fun onReceiveEvent(key: String?) {
        when (key) {
            "REFRESH_COURSE_VIEW_HISTORY" -> if (::adapter.isInitialized) adapter.notifyDataSetChanged()
        }
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        srlMineCourseTraining.isRefreshing = false
        toastError(errorMessage)
        // After a failure, the empty area offers a retry that shows loading again and restarts
        // from page 1.
        adapter.setEmptyView(
            EmptyViewHelper.getNetworkErrorView(baseActivity,
                Runnable {
                    showInnerLoading()
                    page = 1
                    mPresenter.loadMineCourses(page)
                })
        )
    }
}
