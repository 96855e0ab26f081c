/*
 * Shows one paged coupon list whose type comes from the TYPE argument, which defaults to 1. Pages
 * are requested from CouponPresenter on the first load, on pull-to-refresh and on load-more. The
 * page field tracks the last page asked for: refresh resets it to 1, load-more increments it
 * before the request, and a failed later page steps it back. showCoupons replaces the list for
 * page 1 and appends for other pages. showError replaces the empty view with a network-error view
 * whose retry reloads page 1.
 */
package com.xp.xyz.fragment.mine

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.adapter4.CouponAdapter
import com.xp.xyz.entity.mine.CouponList
import com.xp.xyz.presenter2.CouponPresenter
import com.xp.xyz.compilation.view.CouponView
import com.xp.xyz.widget.EmptyViewHelper

class CouponChildListFragment : MVPBaseFragment<CouponView, CouponPresenter>(), CouponView {

    /**
     * Sent to the presenter with every request and passed to the adapter; it is read from the
     * arguments before the adapter is built.
     */
    private var type: Int = 1

    private var page: Int = 1

    private lateinit var adapter: CouponAdapter

    override fun getLayoutResource(): Int {
        return R.layout.fragment_coupon_child_list
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        view?.findViewById<SwipeRefreshLayout>(R.id.srlCouponList)?.isRefreshing = false
        toastError(errorMessage)
        // Only a failed load-more rolls the page back. For example, if page 3 fails, page returns
        // to 2, so the next load-more asks for 3 again; a failed first page leaves page at 1.
        if (page > 1) {
            page -= 1
            adapter.loadMoreModule.loadMoreFail()
        }
        adapter.setEmptyView(EmptyViewHelper.getNetworkErrorView(baseActivity) {
            showInnerLoading()
            page = 1
            mPresenter!!.getCouponList(type, page)
        })
    }

    override fun initAction() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlCouponList).setOnRefreshListener {
            page = 1
            mPresenter!!.getCouponList(type, page)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            page += 1
            mPresenter!!.getCouponList(type, page)
        }
    }

    override fun initData() {
        arguments?.let {
            type = it.getInt("TYPE", 1)
        }
        // The adapter is built only after type is read, because CouponAdapter takes the type.
        adapter = CouponAdapter(type)
        requireView().findViewById<RecyclerView>(R.id.rvCouponList).run {
            layoutManager = LinearLayoutManager(this@CouponChildListFragment.context)
            adapter = this@CouponChildListFragment.adapter
        }
        adapter.setEmptyView(EmptyViewHelper.getEmptyView(baseActivity, R.string.empty_coupon))
        // Load-more starts in its ended state; showCoupons sets it back to complete once a
        // non-empty page arrives.
        adapter.loadMoreModule.loadMoreEnd(false)
        showInnerLoading()
        mPresenter!!.getCouponList(type, page)
    }

    override fun showCoupons(page: Int, list: CouponList) {
        hideStateView()
        view?.findViewById<SwipeRefreshLayout>(R.id.srlCouponList)?.isRefreshing = false
        adapter.setEmptyView(EmptyViewHelper.getEmptyView(baseActivity,
            R.string.empty_coupon))
        val dataList = list.list
        // A null or empty page ends load-more and leaves the current items untouched.
        if (dataList.isNullOrEmpty()) {
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
            // Uses the page reported back by the presenter, which shadows the field.
            if (page == 1) {
                adapter.setList(dataList)
            } else {
                adapter.addData(dataList)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
