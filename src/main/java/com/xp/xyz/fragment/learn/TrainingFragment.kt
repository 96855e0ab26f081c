/*
 * Lists trainings page by page in a RecyclerView with pull-to-refresh and load-more, and opens the
 * course detail screen for a tapped item. The page field holds the last requested page. Refresh,
 * retry and a "MINE_COMPILATION_CACHE_SUCCESS" event reset it to 1, load-more increments it, and a
 * failed load-more steps it back. The presenter answers through showTrainings or showError.
 */
package com.xp.xyz.fragment.learn

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.course.CourseDetailActivity
import com.xp.xyz.adapter2.TrainingAdapter
import com.xp.xyz.compilation.view.TrainingView
import com.xp.xyz.entity.learn.TrainingList
import com.xp.xyz.presenter2.TrainingListPresenter
import com.xp.xyz.widget.PlaceholderViews

class TrainingFragment : MVPBaseFragment<TrainingView, TrainingListPresenter>(), TrainingView {

    private var page = 1
    /**
     * The adapter is created in initData, and initAction uses it, so initData must run first or
     * the lateinit access throws.
     */
    private lateinit var adapter: TrainingAdapter

    override fun getLayoutResource(): Int = R.layout.fragment_training

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showError(errorMessage: String) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlTrainingList).isRefreshing = false
        hideStateView()
        toastError(errorMessage)
        // Only a load-more failure (page above 1) undoes the increment and marks the footer as
        // failed. A page-1 failure leaves page at 1.
        if (page > 1) {
            page--
            adapter.loadMoreModule.loadMoreFail()
        }
        // On error the empty view becomes a retry view, which shows the loading state and requests
        // page 1 again. It appears only while the list has no items.
        adapter.setEmptyView(
            PlaceholderViews.createRetryView(
                baseActivity
            ) {
                showInnerLoading()
                page = 1
                mPresenter.loadTrainingList(page)
            }
        )
    }

    override fun initAction() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item != null) {
                val bundle = Bundle()
                // The id is sent as a string, and TYPE is fixed at 2 for this list.
                bundle.putString("ID", "" + item.id)
                bundle.putInt("TYPE", 2)
                bundle.putString("DESCRIPTION", item.description)
                bundle.putString("COVER", item.image)
                switchToActivity(CourseDetailActivity::class.java, bundle)
            }
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            mPresenter.loadTrainingList(page)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlTrainingList).setOnRefreshListener {
            page = 1
            mPresenter.loadTrainingList(page)
        }
    }

    override fun initData() {
        requireView().findViewById<RecyclerView>(R.id.rvTrainingList).layoutManager = LinearLayoutManager(context)
        adapter = TrainingAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvTrainingList).adapter = adapter
        adapter.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_null_training))
        showInnerLoading()
        mPresenter.loadTrainingList(page)
    }

    override fun showTrainings(page: Int, list: TrainingList) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlTrainingList).isRefreshing = false
        hideStateView()
        // Restores the plain empty message that showError may have replaced with the retry view.
        adapter.setEmptyView(PlaceholderViews.createMessageView(baseActivity, R.string.empty_null_training))
        val data = list.list
        if (data == null || data.isEmpty()) {
            // An empty page 1 clears the list so the empty message shows, while an empty later
            // page keeps what is already loaded. In both cases loadMoreEnd stops further load-more
            // requests.
            if (page == 1) adapter.setList(null)
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            if (page == 1) adapter.setList(data)
            else adapter.addData(data)
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun onReceiveEvent(key: String?) {
        if ("MINE_COMPILATION_CACHE_SUCCESS" == key) {
            page = 1
            mPresenter.loadTrainingList(page)
        }
    }
}
