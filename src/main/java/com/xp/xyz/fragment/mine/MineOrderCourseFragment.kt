/*
 * Shows the user's course orders in a paged, pull-to-refresh list and opens an order's detail
 * screen on tap. The page field decides whether showOrderCourses replaces or appends rows. Refresh
 * sets it to 1, load-more increments it before requesting, and showError steps it back when a
 * load-more fails.
 */
package com.xp.xyz.fragment.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.adapter4.OrderCourseAdapter
import com.xp.xyz.activity.order.OrderCourseDetailActivity
import com.xp.xyz.compilation.view.OrderCourseView
import com.xp.xyz.entity.mine.OrderCourse
import com.xp.xyz.entity.mine.OrderCourseList
import com.xp.xyz.presenter2.OrderCoursePresenter
import kotlinx.android.synthetic.main.fragment_mine_order_course.*

/**
 * 我的订单-课程的订单
 */
class MineOrderCourseFragment : MVPBaseFragment<OrderCourseView, OrderCoursePresenter>(),
    OrderCourseView {
    private lateinit var adapter: OrderCourseAdapter
    private var page = 1

    override fun getLayoutResource(): Int = R.layout.fragment_mine_order_course

    override fun initData() {
        rvOrderCourse.layoutManager = LinearLayoutManager(context)
        adapter = OrderCourseAdapter()
        rvOrderCourse.adapter = adapter
        showInnerLoading()
        mPresenter.loadOrderCourses(page)
    }

    override fun initAction() {
        srlOrderCourse.setOnRefreshListener {
            page = 1
            mPresenter.loadOrderCourses(page)
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request, so showOrderCourses already sees the new number and
            // appends.
            page++
            mPresenter.loadOrderCourses(page)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val entity = adapter.getItem(position)
            if (entity != null) {
                val bundle = Bundle()
                // The whole order entity goes to the detail screen as a Parcelable under ENTITY.
                bundle.putParcelable("ENTITY", entity)
                switchToActivity(OrderCourseDetailActivity::class.java, bundle)
            }
        }
    }

    override fun showOrderCourses(data: OrderCourseList) {
        hideStateView()
        srlOrderCourse.isRefreshing = false
        val list = data.list
        if (list.isNullOrEmpty())
            adapter.loadMoreModule.loadMoreEnd()
        else {
            // The field is used rather than a page number from the result, so this follows the
            // page most recently requested.
            if (page == 1)
                adapter.setList(list)
            else
                adapter.addData(list)
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun showError(errorMessage: String) {
        srlOrderCourse.isRefreshing = false
        // Only a failed load-more rolls back the page. For example, if page 2 fails, page returns
        // to 1 and the next load-more asks for 2 again. A failed refresh leaves page at 1.
        if (adapter.loadMoreModule.isLoading) {
            page--
            adapter.loadMoreModule.loadMoreFail()
        }
        hideStateView()
        toastError(errorMessage)
    }
}
