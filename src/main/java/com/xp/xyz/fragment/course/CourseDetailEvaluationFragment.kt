/*
 * Shows a course's evaluations in a list and, for buyers, an entry to write one. The host calls
 * loadEvaluations(id), which stores courseId, shows the inner loading state and asks the presenter
 * to fetch the list. The presenter answers through showEvaluations or showError, and both clear
 * that loading state. A "REFRESH_COURSE_EVALUATION" event reloads the list with the stored
 * courseId, so loadEvaluations must run before that event or the button click.
 */
package com.xp.xyz.fragment.course

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.course.CourseDetailEvaluationActivity
import com.xp.xyz.adapter.EvaluationAdapter
import com.xp.xyz.entity.course.EvaluationList
import com.xp.xyz.presenter2.EvaluationPresenter
import com.xp.xyz.compilation.view.EvaluationView
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.fragment_course_detail_evaluation.*

class CourseDetailEvaluationFragment : MVPBaseFragment<EvaluationView, EvaluationPresenter>(), EvaluationView {

    // Only loadEvaluations assigns this, and always with a non-null Int, so the `!!` reads in
    // initAction and onReceiveEvent do not fail.
    var courseId: Int? = 0
        private set

    // Made here, not in initData, so the list the course page loads before the tab first shows is kept.
    private var adapter: EvaluationAdapter? = EvaluationAdapter()

    override fun getLayoutResource(): Int {
        return R.layout.fragment_course_detail_evaluation
    }

    // This only ever shows the entry and never hides it. The null check skips the call when the
    // layout's views are not inflated yet.
    fun showEvaluationEntry(hasBuy: Boolean) {
        if (hasBuy && llCourseDetailClickToEvaluation != null) {
            llCourseDetailClickToEvaluation.visibility = View.VISIBLE
        }
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        toastError(errorMessage)
    }

    // A null or empty list returns right after hiding the state view, so the adapter keeps
    // whatever it showed before. loadMoreEnd marks that no further page follows.
    override fun showEvaluations(data: EvaluationList) {
        hideStateView()
        data.list?.let {
            if (it.isEmpty()) {
                return
            }
            adapter?.setList(data.list)
            adapter?.loadMoreModule?.loadMoreEnd()
        }
    }

    override fun initAction() {
        btEvaluation.setOnClickListener {
            val bundle = Bundle().apply {
                putInt("ID", courseId!!)
            }
            switchToActivity(CourseDetailEvaluationActivity::class.java, bundle)
        }
    }

    override fun initData() {
        rvCourseDetailEvaluationList.layoutManager = LinearLayoutManager(context)
        rvCourseDetailEvaluationList.addItemDecoration(SpaceItemDecoration())
        rvCourseDetailEvaluationList.adapter = adapter
        // The adapter shows this plain placeholder whenever it has no items.
        adapter!!.setEmptyView(PlaceholderViews.createPlainView(baseActivity))
    }

    override fun onReceiveEvent(key: String?) {
        if ("REFRESH_COURSE_EVALUATION" == key) {
            // This reloads without showInnerLoading, so the current list stays visible until the
            // result arrives.
            mPresenter?.loadEvaluations(courseId!!)
        }
    }

    fun loadEvaluations(id: Int) {
        courseId = id
        showInnerLoading()
        mPresenter?.loadEvaluations(id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
