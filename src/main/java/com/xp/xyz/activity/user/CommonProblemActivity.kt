/*
 * Shows a paged list of common problems fetched through ProblemListPresenter and opens
 * ProblemDetailActivity for a tapped item. The page field drives every request: pull-to-refresh
 * and the retry view reset it to 1, and load-more increments it. The presenter answers through
 * showProblemList or showError, and both stop the refresh spinner and hide the loading view.
 */
package com.xp.xyz.activity.user

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.ProblemAdapter
import com.xp.xyz.entity.mine.ProblemList
import com.xp.xyz.presenter.ProblemListPresenter
import com.xp.xyz.mvp.view.ProblemListView
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_common_problem.*

class CommonProblemActivity : MVPBaseActivity<ProblemListView, ProblemListPresenter>(),
    ProblemListView {

    // Created in initData, so initData has to run before initAction registers listeners on it.
    private lateinit var adapter: ProblemAdapter

    private var page = 1

    override fun getLayoutResource(): Int = R.layout.activity_common_problem
    override fun initData() {
        setTitleStr(R.string.commonProblem)
        rvProblemList.layoutManager = LinearLayoutManager(this)
        rvProblemList.addItemDecoration(SpaceItemDecoration())
        adapter = ProblemAdapter()
        rvProblemList.adapter = adapter
        adapter.setEmptyView(PlaceholderViews.createMessageView(this, R.string.empty_common_problem))
        showLoadingView()
        mPresenter.loadProblemList(page)
    }

    override fun initAction() {
        srlProblemList.setOnRefreshListener {
            page = 1
            mPresenter.loadProblemList(page)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            mPresenter.loadProblemList(page)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val problem = adapter.getItem(position)
            if (problem != null) {
                val bundle = Bundle()
                // The detail screen receives the problem id under the key "ID".
                bundle.putInt("ID", problem.id)
                switchToActivity(ProblemDetailActivity::class.java, bundle)
            }
        }
    }

    // Uses the page number the presenter passes back: page 1 replaces the list and later pages
    // append. An empty or null list ends load-more without changing the rows already shown.
    override fun showProblemList(page: Int, problemList: ProblemList) {
        srlProblemList.isRefreshing = false
        // Swaps any retry view left by showError back to the plain empty message.
        adapter.setEmptyView(PlaceholderViews.createMessageView(this, R.string.empty_common_problem))
        hideLoadingView()
        if (problemList.list.isNullOrEmpty()) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            if (page == 1) {
                adapter.setList(problemList.list)
            } else {
                adapter.addData(problemList.list)
            }
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun showError(errorMessage: String) {
        srlProblemList.isRefreshing = false
        hideLoadingView()
        toastError(errorMessage)
        // A failed later page gives back its page number and marks load-more as failed.
        if (page > 1) {
            page--
            adapter.loadMoreModule.loadMoreFail()
        }
        adapter.setEmptyView(PlaceholderViews.createRetryView(this) {
            showLoadingView()
            page = 1
            mPresenter.loadProblemList(page)
        })
    }
}
