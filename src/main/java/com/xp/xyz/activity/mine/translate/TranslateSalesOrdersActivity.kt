/*
 * Lists sales translation orders page by page and lets the user accept one or open its details.
 * pageIndex is shared by the refresh and load-more listeners, which set or advance it and then
 * call loadData. loadData reads it when the response arrives to decide whether to replace the list
 * or append to it. Accepting an order calls the API and updates that row in place, and tapping a
 * row opens TranslateSalesOrdersDetailActivity. hideLoadingView is overridden so that the
 * swipe-refresh spinner stops whenever the base class hides its loading view.
 */
package com.xp.xyz.activity.mine.translate

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.SalesTranslateOrderAdapter
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.entity.mine.SalesTranslateOrder

import org.greenrobot.eventbus.EventBus

import java.util.HashMap

class TranslateSalesOrdersActivity : BaseActivity() {
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutResource(): Int = 2131558530

    private val adapter = SalesTranslateOrderAdapter()
    /**
     * One-based page number; 1 means the response replaces the whole list.
     */
    private var pageIndex = 1

    override fun initAction() {
        (getCachedView(R.id.srlSalesOrdersList) as SwipeRefreshLayout).setOnRefreshListener {
            // Pull-to-refresh goes back to the first page, so the response replaces the list.
            pageIndex = 1
            loadData()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Advanced before the request is made, for example to 2 after the first load, and the
            // response is appended.
            pageIndex += 1
            loadData()
        }
        // Only clicks on the child tv_operation_view accept an order; clicks on other child views
        // are ignored.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_operation_view) {
                val salesTranslateOrder = adapter.getItem(position)
                if (salesTranslateOrder != null) {
                    // On success the row is marked status 1 in place and redrawn instead of
                    // reloading the list, so pageIndex stays on the last page loaded.
                    ApiRequester(this).acceptSalesTranslateOrder(salesTranslateOrder.id, object : ApiRequester.ResultCallback<List<*>> {
                        override fun onResult(data: List<*>) {
                            salesTranslateOrder.status = 1
                            adapter.notifyItemChanged(position)
                        }
                    })
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val salesTranslateOrder = adapter.getItem(position)
            if (salesTranslateOrder != null) {
                val bundle = Bundle()
                bundle.putInt("ID", salesTranslateOrder.id)
                // Both the id, under "ID", and the whole order, under "DATA", are passed to the
                // detail screen.
                bundle.putParcelable("DATA", salesTranslateOrder)
                switchToActivity(TranslateSalesOrdersDetailActivity::class.java, bundle)
            }
        }
    }

    override fun hideLoadingView() {
        super.hideLoadingView()
        (getCachedView(R.id.srlSalesOrdersList) as SwipeRefreshLayout).isRefreshing = false
    }

    override fun initData() {
        setTitleStr(2131886646)
        with(getCachedView(R.id.rvSalesOrdersList) as RecyclerView) {
            layoutManager = LinearLayoutManager(this@TranslateSalesOrdersActivity)
            adapter = this@TranslateSalesOrdersActivity.adapter
        }
        // 刷新 消息提示
        EventBus.getDefault().postSticky("REFRESH_MSG_COUNT")
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // pageIndex is read inside the callback, not when the request is sent, so a refresh or
        // load-more that changes it in between also changes how this response is applied.
        ApiRequester(this).loadSalesTranslateOrders(pageIndex, object : ApiRequester.ResultCallback<List<SalesTranslateOrder>> {
            override fun onResult(data: List<SalesTranslateOrder>) {
                // Load-more is marked complete on every response, before deciding whether to
                // replace or append.
                adapter.loadMoreModule.loadMoreComplete()
                if (pageIndex == 1) {
                    adapter.setList(data)
                } else {
                    // An empty page after the first marks the end of load-more, and adding the
                    // empty list leaves the rows unchanged; an empty first page simply clears the
                    // list through setList.
                    if (data.isEmpty()) {
                        adapter.loadMoreModule.loadMoreEnd()
                    }
                    adapter.addData(data)
                }
            }
        })
    }

    // Looks up a view by id and caches it
    fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![resId]
        // A null from findViewById is stored, but because null counts as a miss, later calls look
        // it up again.
        if (view == null) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }
        return view
    }
}
