/*
 * Shows one tab of a translator's orders, where the "TYPE" argument picks the tab, and pages
 * through them with ApiRequester.loadTranslatorOrders. initData sets up the list and fetches the
 * first page. initAction then wires pull-to-refresh, load-more and the click handlers. All of
 * these share pageIndex: refresh sets it to 1, load-more raises it, and the loadOrders callback
 * replaces the rows on page 1 and appends them on later pages. Tapping a row opens the order
 * detail, while tapping the tv_view child first accepts the order and then opens the same detail
 * screen.
 */
package com.xp.xyz.fragment.mine

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xp.lib.baseview.BaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.mine.translate.TranslatorOrderDetailActivity
import com.xp.xyz.adapter4.TranslatorOrdersAdapter
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.entity.translate.TranslatorOrdersList
import com.xp.xyz.widget.EmptyViewHelper
import org.greenrobot.eventbus.EventBus

class TranslatorOrdersFragment : BaseFragment() {

    private val orderAdapter = TranslatorOrdersAdapter()

    /**
     * Tab number, sent both to the adapter and with every request; it stays 1 only when the
     * fragment has no arguments.
     */
    private var orderType = 1

    /**
     * Page number shared by refresh, load-more and the result callback, which uses it to choose
     * between replace and append.
     */
    private var pageIndex = 1

    override fun getLayoutResource() = R.layout.fragment_translate_orders

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        val data = arguments
        if (data != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without "TYPE" gives tab 0,
            // which no branch below matches.
            orderType = data.getInt("TYPE")
        }

        orderAdapter.setTabType(orderType)
        val rvOrders = requireView().findViewById<RecyclerView>(R.id.rvTranslatorOrderList)
        rvOrders.layoutManager = LinearLayoutManager(baseActivity)
        rvOrders.adapter = orderAdapter
        // Set before the when block so that a tab outside 1 to 3 still has an empty view.
        orderAdapter.setEmptyView(EmptyViewHelper.getEmptyView(baseActivity))

        // Tabs 1-3 get their own empty text; any other tab keeps the default empty view
        when (orderType) {
            1 -> orderAdapter.setEmptyView(EmptyViewHelper.getEmptyTextView(baseActivity, R.string.empty_translator_orders))
            2 -> orderAdapter.setEmptyView(EmptyViewHelper.getEmptyTextView(baseActivity, R.string.empty_translator_orders_translating))
            3 -> orderAdapter.setEmptyView(EmptyViewHelper.getEmptyTextView(baseActivity, R.string.empty_translator_orders_complete))
        }

        loadOrders()
    }

    private fun loadOrders() {
        ApiRequester(this).loadTranslatorOrders(pageIndex, orderType, object : ApiRequester.ResultCallback<List<TranslatorOrdersList>> {
            override fun onResult(data: List<TranslatorOrdersList>) {
                // Runs before the page check, so the loading footer is reset on every result. On
                // page 3, an empty list gets complete and then end, and addData adds nothing.
                orderAdapter.loadMoreModule.loadMoreComplete()
                // Page 1 replaces the whole list, so a refresh drops every page loaded before it.
                if (pageIndex == 1) {
                    orderAdapter.setList(data)
                } else {
                    if (data.isEmpty()) {
                        orderAdapter.loadMoreModule.loadMoreEnd()
                    }
                    orderAdapter.addData(data)
                }
            }
        })
    }

    override fun hideLoadingView() {
        super.hideLoadingView()
        // The refresh spinner is stopped here. view is nullable, so the lookup is skipped once the
        // view is gone.
        view?.findViewById<SwipeRefreshLayout>(R.id.srlTranslatorOrderList)?.isRefreshing = false
    }

    override fun initAction() {
        val pullRefresh = view?.findViewById<SwipeRefreshLayout>(R.id.srlTranslatorOrderList)
        pullRefresh?.setOnRefreshListener {
            pageIndex = 1
            loadOrders()
        }
        orderAdapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadOrders()
        }
        orderAdapter.setOnItemClickListener { _, _, position ->
            val orderItem = orderAdapter.getItem(position)
            if (orderItem != null) {
                val data = Bundle()
                data.putInt("ID", orderItem.id)
                switchToActivity(TranslatorOrderDetailActivity::class.java, data)
            }
        }
        orderAdapter.setOnItemChildClickListener(TranslatorOrderChildClickListener(this))
    }

    /**
     * Nested, not inner, so it reaches the fragment only through the reference it is given,
     * including the private orderAdapter.
     */
    private class TranslatorOrderChildClickListener(
            private val fragment: TranslatorOrdersFragment
    ) : OnItemChildClickListener {

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when (view.id) {
                R.id.tv_view -> {
                    val orderItem = fragment.orderAdapter.getItem(position)
                    if (orderItem != null) {
                        // Only the tv_view child triggers an accept, and the order id is the one
                        // at the tapped position.
                        ApiRequester(fragment).acceptTranslatorOrder(orderItem.id, AcceptOrderCallback(orderItem, this))
                    }
                }
            }
        }

        /**
         * Keeps the tapped order for its id and the listener as its route to the fragment.
         */
        private class AcceptOrderCallback(
                private val item: TranslatorOrdersList,
                private val listener: TranslatorOrderChildClickListener
        ) : ApiRequester.ResultCallback<List<*>> {

            override fun onResult(data: List<*>) {
                // Sent as a sticky event, so a subscriber registered later still receives it. The
                // returned list is ignored, and the detail screen opens with the same "ID" key
                // that the row click uses.
                EventBus.getDefault().postSticky("REFRESH_MSG_COUNT")
                val orderBundle = Bundle()
                orderBundle.putInt("ID", item.id)
                listener.fragment.switchToActivity(TranslatorOrderDetailActivity::class.java, orderBundle)
            }
        }
    }
}
