/*
 * Shows the user's video compilations in a two-column grid with pull-to-refresh, loaded as one
 * unpaged list through the presenter, which answers on showMineCompilations or showError. A
 * non-empty result is cached and replaces the grid. Tapping an item opens the course detail screen
 * with TYPE set to 2. Refresh and the error view's retry both just call loadCompilations again.
 */
package com.xp.xyz.fragment.mine

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.course.CourseDetailActivity
import com.xp.xyz.adapter4.CompilationAdapter
import com.xp.xyz.compilation.view.MineCompilationView
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.SwitchPager
import com.xp.xyz.entity.mine.CompilationList
import com.xp.xyz.presenter2.CompilationPresenter2
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.EmptyViewHelper
import kotlinx.android.synthetic.main.fragment_mine_course_video.*

/**
 * 我的课程—视频
 *
 */
class MineCourseVideoFragment : MVPBaseFragment<MineCompilationView, CompilationPresenter2>(),
    MineCompilationView {
    private lateinit var adapter: CompilationAdapter

    override fun getLayoutResource(): Int = R.layout.fragment_mine_course_video

    override fun initData() {
        adapter = CompilationAdapter()
        rvMineCourseVideo.layoutManager = GridLayoutManager(context, 2)
        rvMineCourseVideo.adapter = adapter
        // Shown while the adapter has no rows; it closes the host activity and posts SWITCH_PAGER
        // with SwitchPager(1, 0, 0).
        adapter.setEmptyView(
            EmptyViewHelper.getEmptyView(baseActivity,
                R.string.empty_video_course_title,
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
        mPresenter.loadCompilations()
    }

    override fun initAction() {
        srlMineCourseVideo.setOnRefreshListener {
            mPresenter.loadCompilations()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position)
            // The null check skips positions that have no item; coll_id goes to the detail screen
            // as a string under ID.
            if (entity != null) {
                val bundle = Bundle()
                bundle.putString("ID", entity.coll_id.toString())
                bundle.putInt("TYPE", 2)
                bundle.putString("DESCRIPTION", entity.description)
                bundle.putString("COVER", entity.image)
                switchToActivity(CourseDetailActivity::class.java, bundle)
            }
        }
    }

    override fun showMineCompilations(data: CompilationList) {
        hideStateView()
        srlMineCourseVideo.isRefreshing = false
        // Set again on each success because showError replaces the empty view with the
        // network-error view; this one posts SwitchPager(1, 0, 2), unlike the one set in initData.
        adapter.setEmptyView(
            EmptyViewHelper.getEmptyView(baseActivity,
                R.string.empty_video_course_title,
                R.string.to_index_page,
                Runnable {
                    baseActivity.finish()
                    EventBusUtils.post(
                        "SWITCH_PAGER",
                        SwitchPager(1, 0, 2)
                    )
                })
        )
        val list = data.list
        // A null or empty list leaves the adapter as it is: nothing is cached, and rows from an
        // earlier load stay visible.
        if (!list.isNullOrEmpty()) {
            DataBaseUtil.cacheCompilationData(list)
            adapter.setList(list)
        }
    }

    override fun onReceiveEvent(key: String?) {
        // The adapter is lateinit and only created in initData, so the check stops an earlier
        // event from throwing.
        when (key) {
            "REFRESH_COURSE_VIEW_HISTORY" -> if (::adapter.isInitialized) adapter.notifyDataSetChanged()
        }
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        srlMineCourseVideo.isRefreshing = false
        toastError(errorMessage)
        // The retry reloads the whole list, since there is no page to reset here.
        adapter.setEmptyView(
            EmptyViewHelper.getNetworkErrorView(baseActivity,
                Runnable {
                    showInnerLoading()
                    mPresenter.loadCompilations()
                })
        )
    }
}
