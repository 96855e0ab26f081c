/*
 * Shows the user's fast-translation orders as a paged list with pull-to-refresh, load-more, and
 * taps that open an order's detail screen. initData builds the list and placeholder and requests
 * page 1. initAction wires the listeners and dereferences the adapter that only initData creates,
 * so it must run second. The page counter is shared: refresh resets it to 1, load-more raises it,
 * and a failed later page lowers it. While a load-more request is out, refresh is disabled, and
 * both reply paths turn it back on.
 */
package com.xp.xyz.fragment.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.order.OrderTranslateFastDetailActivity
import com.xp.xyz.adapter4.FastTranslateOrderAdapter2
import com.xp.xyz.entity.mine.FastTranslateOrderData
import com.xp.xyz.presenter2.HistoryPresenter
import com.xp.xyz.compilation.view.FastTranslateOrderView
import com.xp.xyz.widget.PlaceholderViews

/**
 * 快速翻译订单
 */
class MineOrderTranslateFastFragment : MVPBaseFragment<FastTranslateOrderView, HistoryPresenter>(), FastTranslateOrderView {
    /**
     * 1-based page last requested; showFastOrders uses it to choose between replacing rows and
     * appending them.
     */
    private var page = 1
    private var adapter: FastTranslateOrderAdapter2? = null

    override fun getLayoutResource(): Int {
        return 2131558624
    }

    /**
     * Page 1 replaces the rows and later pages are appended. An empty page ends load-more; an
     * empty page 1 also clears the rows, so the placeholder appears.
     */
    override fun showFastOrders(data: List<FastTranslateOrderData>) {
        hideStateView()
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlOrderTranslateFast).isRefreshing = false
        // Undoes the disable done by load-more; on a refresh reply refresh is already enabled, so
        // this changes nothing.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlOrderTranslateFast).isEnabled = true
        if (data.isNotEmpty()) {
            if (page == 1) {
                adapter!!.setList(data)
            } else {
                adapter!!.addData(data)
            }
            adapter!!.loadMoreModule.loadMoreComplete()
        } else {
            if (page == 1) adapter!!.setList(data)
            adapter!!.loadMoreModule.loadMoreEnd(false)
        }
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlOrderTranslateFast).isRefreshing = false
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlOrderTranslateFast).isEnabled = true
        if (page > 1) {
            // Rolls back so a retry asks for the same page: a failed page 3 sets page to 2, and
            // the next load-more requests 3 again.
            page -= 1
            adapter!!.loadMoreModule.loadMoreFail()
        }
        toastError(errorMessage)
    }

    override fun initAction() {
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request so the reply is appended after the rows already
            // shown. Refresh waits until the reply, so a late page cannot replace the list.
            view!!.findViewById<SwipeRefreshLayout>(R.id.srlOrderTranslateFast).isEnabled = false
            page += 1
            mPresenter!!.loadHistory(page)
        }
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlOrderTranslateFast).setOnRefreshListener {
            page = 1
            mPresenter!!.loadHistory(page)
        }
        adapter!!.setOnItemClickListener { _, _, position ->
            val item: FastTranslateOrderData? = adapter!!.getItem(position)
            if (item != null) {
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", item)
                // The id is also passed as a plain int alongside the whole entity.
                bundle.putInt("ID", item.id)
                switchToActivity(OrderTranslateFastDetailActivity::class.java, bundle)
            }
        }
    }

    override fun initData() {
        view!!.findViewById<RecyclerView>(R.id.rvOrderTranslateFast).layoutManager = LinearLayoutManager(context)
        adapter = FastTranslateOrderAdapter2()
        view!!.findViewById<RecyclerView>(R.id.rvOrderTranslateFast).adapter = adapter
        adapter!!.setEmptyView(PlaceholderViews.createPlainView(baseActivity))
        showInnerLoading()
        // page is still 1 here, so the first reply goes through the replace branch.
        mPresenter!!.loadHistory(page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
