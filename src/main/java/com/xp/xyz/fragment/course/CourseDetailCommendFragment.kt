/*
 * Shows a course's comments in a list and opens the comment screen when the user taps the comment
 * bar. The owner passes in the course through setCourseId, which loads the comments once the
 * presenter exists. The list is also reloaded on a "REFRESH_COURSE_COMMEND" event. showCommends
 * fills the adapter with a single page, and load-more is ended at once, so no further pages are
 * requested.
 */
package com.xp.xyz.fragment.course

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.course.CourseDetailCommendActivity
import com.xp.xyz.adapter.CommentAdapter
import com.xp.xyz.compilation.view.CommendView
import com.xp.xyz.entity.course.CommendList
import com.xp.xyz.presenter2.CommendPresenter
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_course_detail_commend.*

class CourseDetailCommendFragment :
    MVPBaseFragment<CommendView?, CommendPresenter?>(), CommendView {

    override fun getLayoutResource(): Int {
        return R.layout.fragment_course_detail_commend
    }

    // Made here, not in initData, so the list the course page loads before the tab first shows is kept.
    private var adapter: CommentAdapter? = CommentAdapter()

    var courseId: Int? = null
        private set

    override fun initAction() {
        llCourseDetailClickToCommend.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                var params = Bundle()
                // courseId is set only by setCourseId, so tapping before that call throws.
                params.putInt("ID", courseId!!)

                switchToActivity(CourseDetailCommendActivity::class.java, params)
            }
        })

        adapter!!.loadMoreModule.setOnLoadMoreListener(object: OnLoadMoreListener {
            override fun onLoadMore() {
                // Any load-more request is ended at once, so the list never grows past the first
                // page.
                adapter!!.loadMoreModule.loadMoreEnd()
            }
        })
    }

    override fun initData() {
        rvCourseDetailCommendList.layoutManager = LinearLayoutManager(context)
        rvCourseDetailCommendList.addItemDecoration(SpaceItemDecoration())
        rvCourseDetailCommendList.adapter = adapter

        adapter!!.setEmptyView(PlaceholderViews.createPlainView(baseActivity))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showError(errorMessage: String) {
        hideStateView()

        toastError(errorMessage)
    }

    override fun showCommends(data: CommendList) {
        hideStateView()

        val list = data.list
        // An empty or null list leaves the items already shown in place; the empty view appears
        // only if nothing was ever set.
        if (list != null && list.isNotEmpty()) {
            adapter?.run {
                this.setList(list)
                this.loadMoreModule.loadMoreEnd()
            }
        }
    }

    fun setCourseId(courseId: Int) {
        this.courseId = courseId

        // When the presenter does not exist yet, the ID is stored but nothing is loaded.
        if (null != mPresenter) {
            showInnerLoading()
            mPresenter!!.loadCommends(courseId)
        }
    }

    override fun onReceiveEvent(action: String?) {
        if ("REFRESH_COURSE_COMMEND" == action) {
            if (null != mPresenter) {
                // The reload uses the stored courseId, so the event fails if setCourseId was never
                // called.
                mPresenter!!.loadCommends(courseId!!)
            }
        }
    }
}
