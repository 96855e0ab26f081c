/*
 * Shows a two-column grid of courses passed in by the launching intent and opens a course detail
 * screen when one is tapped. initData attaches the shared adapter to the list and fills it from
 * the "DATA_LIST" extra. initAction registers a click handler that reads the tapped course back
 * from the same adapter and forwards its fields in a Bundle.
 */
package com.xp.xyz.activity.home

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.activity.course.CourseDetailActivity
import com.xp.xyz.adapter.home.HomeCourseAdapter
import com.xp.xyz.entity.home.HomeCourseSimplify
import com.xp.xyz.widget.PlaceholderViews
import kotlinx.android.synthetic.main.activity_view_all_video.*

class ViewAllVideoActivity : BaseActivity() {

    private val videoAdapter = HomeCourseAdapter()

    // Sent unchanged as "TYPE" to the detail screen; nothing in this class assigns it another
    // value.
    private var type = 1

    override fun getLayoutResource() = R.layout.activity_view_all_video

    override fun initAction() {
        // 监听点击事件
        videoAdapter.setOnItemClickListener { _, _, position ->
            videoAdapter.getItem(position)?.let {
                val bundle = Bundle()
                // The ID is coll_id unless that is 0, in which case class_id is used; e.g. coll_id
                // 0 and class_id 42 sends "42".
                bundle.putString("ID", (if (it.coll_id == 0) it.class_id else it.coll_id).toString())
                bundle.putInt("TYPE", type)
                bundle.putParcelable("ENTITY", it)
                bundle.putString("DESCRIPTION", it.description)
                bundle.putString("COVER", it.image)
                switchToActivity(CourseDetailActivity::class.java, bundle)
            }
        }
    }

    private var courseList: List<HomeCourseSimplify>? = null

    override fun initData() {
        rvViewAllList.layoutManager = GridLayoutManager(this, 2)
        rvViewAllList.adapter = videoAdapter
        rvViewAllList.isNestedScrollingEnabled = false
        videoAdapter.setEmptyView(PlaceholderViews.createPlainView(this))
        intent?.let {
            courseList = it.getParcelableArrayListExtra("DATA_LIST")
            setTitleStr(it.getStringExtra("TITLE"))
            // A missing or empty list is never set, so the adapter keeps the placeholder empty
            // view added above.
            if (courseList?.isNotEmpty() == true) {
                videoAdapter.setList(courseList)
            }
        }
    }
}
