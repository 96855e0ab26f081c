/*
 * Shows the user's paged translation history with pull-to-refresh and load-more, and opens a
 * result screen for a tapped order. The page field holds the last requested page: refresh resets
 * it to 1, load-more raises it, and showError takes it back after a failed later page.
 * Pull-to-refresh is disabled while load-more runs, and both showFastOrders and showError turn it
 * back on.
 */
package com.xp.xyz.activity.mine.translate

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.FastTranslateOrderAdapter
import com.xp.xyz.compilation.view.FastTranslateOrderView
import com.xp.xyz.entity.mine.FastTranslateOrderData
import com.xp.xyz.presenter2.HistoryPresenter
import com.xp.xyz.widget.EmptyViewHelper

/**
 * 翻译历史
 */
class TranslateHistoryActivity : MVPBaseActivity<FastTranslateOrderView, HistoryPresenter>(),
    FastTranslateOrderView {

    private val adapter = FastTranslateOrderAdapter()
    /**
     * Counted from 1. showFastOrders reads it to choose between replace and append, so it must
     * still match the request in flight.
     */
    private var page = 1

    override fun getLayoutResource(): Int {
        return R.layout.act_translate_history
    }

    /**
     * The spinner is stopped, a failed later page is taken back and marked failed, and a toast
     * shown. The empty view is not changed here.
     */
    override fun showError(errorMessage: String) {
        hideLoadingView()
        findViewById<SwipeRefreshLayout>(R.id.srlTranslateHistory).isRefreshing = false
        // Turns refresh back on after the load-more listener disabled it.
        findViewById<SwipeRefreshLayout>(R.id.srlTranslateHistory).isEnabled = true
        if (page > 1) {
            page -= 1
            adapter.loadMoreModule.loadMoreFail()
        }

        toastError(errorMessage)
    }

    override fun initAction() {
        findViewById<SwipeRefreshLayout>(R.id.srlTranslateHistory).setOnRefreshListener {
            page = 1
            mPresenter.loadHistory(page)
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            // Stops a refresh from resetting page to 1 while a later page is still loading.
            findViewById<SwipeRefreshLayout>(R.id.srlTranslateHistory).isEnabled = false
            page += 1
            mPresenter.loadHistory(page)
        }

        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { order ->
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", order)
                // The result screen receives both the whole order and its id.
                bundle.putInt("ID", order.id)
                switchToActivity(TranslateShortResultActivity::class.java, bundle)
            }
        }
    }

    override fun initData() {
        setTitleStr(R.string.act_mine_translate_history)

        findViewById<RecyclerView>(R.id.rvTranslateHistory).run {
            layoutManager = LinearLayoutManager(this@TranslateHistoryActivity)
            adapter = this@TranslateHistoryActivity.adapter
        }

        // A plain empty view; showError leaves it in place.
        val placeholderView = EmptyViewHelper.getEmptyView(this)
        adapter.setEmptyView(placeholderView)

        showLoadingView()
        mPresenter.loadHistory(page)
    }

    /**
     * Chooses by the page field. For example, after a refresh page is 1 and the list is replaced,
     * while page 2 appends to it.
     */
    override fun showFastOrders(data: List<FastTranslateOrderData>) {
        hideLoadingView()
        findViewById<SwipeRefreshLayout>(R.id.srlTranslateHistory).isRefreshing = false
        findViewById<SwipeRefreshLayout>(R.id.srlTranslateHistory).isEnabled = true

        // An empty result ends load-more; on the first page it also clears the current items.
        if (data.isNotEmpty()) {
            if (page == 1) {
                adapter.setList(data)
            } else {
                adapter.addData(data)
            }
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            if (page == 1) adapter.setList(data)
            adapter.loadMoreModule.loadMoreEnd(false)
        }
    }
}
