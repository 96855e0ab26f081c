/*
 * Shows two course lists. The first holds the user's own courses, loaded from the local database.
 * The second holds home courses from the API, with those already stored as the user's own removed.
 * A tap on either list opens CourseDetailActivity with a Bundle of ID, DESCRIPTION and COVER
 * strings. The lists differ only in the field used for ID: classId for the user's own courses, id
 * for the others. Each list shows a centred text view when it is empty.
 */
package com.xp.xyz.fragment.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.course.CourseDetailActivity
import com.xp.xyz.adapter.home.HomeCourseAdapter2
import com.xp.xyz.adapter.home.MineCourseAdapter
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.database.DataBaseUtil

class StudyHomeFragment : BaseFragment() {
    /**
     * Created with the fragment and kept as fields, so the listeners set in initAction and the
     * data loaded in initData share the same adapters.
     */
    private val mineCourseAdapter = MineCourseAdapter()
    private val studyCourseAdapter = HomeCourseAdapter2()

    override fun initAction() {
        mineCourseAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // A null item at the tapped position is skipped, so no screen opens.
                mineCourseAdapter.getItem(position)?.let {
                    val bundle = Bundle()
                    bundle.putString("ID", it.classId.toString())
                    bundle.putString("DESCRIPTION", it.description)
                    bundle.putString("COVER", it.image)
                    switchToActivity(CourseDetailActivity::class.java, bundle)
                }
            }
        })
        studyCourseAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                studyCourseAdapter.getItem(position)?.let {
                    val bundle = Bundle()
                    bundle.putString("ID", it.id.toString())
                    bundle.putString("DESCRIPTION", it.description)
                    bundle.putString("COVER", it.image)
                    switchToActivity(CourseDetailActivity::class.java, bundle)
                }
            }
        })
    }

    override fun initData() {
        requireView().findViewById<RecyclerView>(R.id.rvMineCourse).layoutManager = LinearLayoutManager(baseActivity)
        requireView().findViewById<RecyclerView>(R.id.rvMineCourse).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvMineCourse).adapter = mineCourseAdapter
        // The empty view is set before data arrives, so it shows whenever the list is empty.
        mineCourseAdapter.setEmptyView(createEmptyView(2131886352))
        // Read at once inside initData, while the second list waits for the API callback.
        var mineCourse = DataBaseUtil.loadAllMineCourse()
        mineCourseAdapter.setList(mineCourse)
        requireView().findViewById<RecyclerView>(R.id.rvStudyCourse).layoutManager = LinearLayoutManager(baseActivity)
        requireView().findViewById<RecyclerView>(R.id.rvStudyCourse).isNestedScrollingEnabled = false
        requireView().findViewById<RecyclerView>(R.id.rvStudyCourse).adapter = studyCourseAdapter
        studyCourseAdapter.setEmptyView(createEmptyView(2131886354))
        ApiRequester(this).loadHomeCourses { result ->
            // Leave out courses that are already stored as the user's own
            (result as? MutableList<com.xp.xyz.entity.home.HomeCourseSimplify>)?.listIterator()?.let {
                while (it.hasNext()) {
                    val item = it.next()
                    if (item != null && DataBaseUtil.loadMineCourse(item.id.toLong(), item.name.toString()) != null) {
                        it.remove()
                    }
                }
            }
            // Runs even when the cast failed, in which case the list is shown unfiltered.
            studyCourseAdapter.setList(result)
        }
    }

    /**
     * textRes is a string resource id. The height comes from a dimension resource, and the width fills
     * the parent.
     */
    private fun createEmptyView(textRes: Int): View {
        var tv = TextView(baseActivity)
        tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.getDimens(2131165620))
        // The Kotlin textSize setter calls setTextSize(float), so this value is in sp.
        tv.textSize = 14f
        tv.gravity = (Gravity.CENTER)
        tv.setText(textRes)
        tv.setTextColor(UiUtil.getColor(2131099688))
        return tv
    }

    override fun getLayoutResource(): Int {
        return 2131558635
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
