/*
 * Shows the user's points-mall orders as a paged list with pull-to-refresh and load-more. initData
 * builds the RecyclerView and adapter and requests page 1. initAction then wires refresh,
 * load-more and row taps, and it must run after initData because it dereferences the adapter that
 * only initData creates. The presenter answers through showPointsOrders or showError, which share
 * the page counter: refresh sets it to 1, load-more raises it before asking, and a failed later
 * page lowers it again.
 */
package com.xp.xyz.fragment.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.order.OrderPointDetailActivity
import com.xp.xyz.adapter4.PointsMallOrderAdapter
import com.xp.xyz.entity.mine.OrderPointsMall
import com.xp.xyz.presenter2.RecordPresenter
import com.xp.xyz.compilation.view.OrderPointsMallView
import com.xp.xyz.widget.SpaceItemDecoration

class MineOrderPointFragment : MVPBaseFragment<OrderPointsMallView, RecordPresenter>(), OrderPointsMallView {
    /**
     * 1-based number of the page last requested; page 1 replaces the rows, and any other page
     * appends.
     */
    private var page = 1
    private var adapter: PointsMallOrderAdapter? = null

    /**
     * layoutId
     */
    override fun getLayoutResource(): Int {
        return 2131558621
    }

    override fun showPointsOrders(data: List<OrderPointsMall>) {
        // Both reply paths stop the spinner, because the same callback answers both refresh and
        // load-more.
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlOrderPoints).isRefreshing = false
        hideStateView()
        if (data.isNotEmpty()) {
            if (page == 1) {
                adapter!!.setList(data)
            } else {
                adapter!!.addData(data)
            }
            adapter!!.loadMoreModule.loadMoreComplete()
        } else {
            // An empty reply on any page only ends load-more, so rows already shown stay.
            adapter!!.loadMoreModule.loadMoreEnd(false)
        }
    }

    override fun showError(errorMessage: String) {
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlOrderPoints).isRefreshing = false
        hideStateView()
        if (page > 1) {
            // Rolls back so the next load-more asks for the same page again: a failed page 3
            // leaves page at 2, and the next scroll requests 3.
            page -= 1
            adapter!!.loadMoreModule.loadMoreFail()
        }
        toastError(errorMessage)
    }

    override fun initAction() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlOrderPoints).setOnRefreshListener {
            page = 1
            mPresenter!!.loadRecords(page)
        }

        adapter!!.loadMoreModule.setOnLoadMoreListener {
            page += 1
            mPresenter!!.loadRecords(page)
        }

        adapter!!.setOnItemClickListener { _, _, position ->
            val item: OrderPointsMall? = adapter!!.getItem(position)
            if (item != null) {
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", item)
                switchToActivity(OrderPointDetailActivity::class.java, bundle)
            }
        }
    }

    override fun initData() {
        view!!.findViewById<RecyclerView>(R.id.rvOrderPoints).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rvOrderPoints).addItemDecoration(SpaceItemDecoration())
        adapter = PointsMallOrderAdapter()
        view!!.findViewById<RecyclerView>(R.id.rvOrderPoints).adapter = adapter
        showInnerLoading()
        mPresenter!!.loadRecords(page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
