/*
 * Lists the user's exchange records. initData creates the adapter and attaches it to the
 * RecyclerView with spacing and an empty view. It then shows the loading view and asks the
 * presenter for one page. The presenter replies through showPointsOrders or showError, and each of
 * these hides the loading view before doing anything else.
 */
package com.xp.xyz.activity.order

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter5.OrderPointsMallAdapter
import com.xp.xyz.compilation.view.OrderPointsMallView
import com.xp.xyz.entity.mine.OrderPointsMall
import com.xp.xyz.presenter2.RecordPresenter
import com.xp.xyz.widget.EmptyViewHelper
import com.xp.xyz.widget.SpaceItemDecoration

/**
 * 兑换记录
 */
class ExchangeHistoryActivity : MVPBaseActivity<OrderPointsMallView, RecordPresenter>(), OrderPointsMallView {

    /**
     * Fixed at 1, so only the first page is ever requested and no later pages are loaded.
     */
    private val pageIndex: Int = 1
    private lateinit var adapter: OrderPointsMallAdapter

    /**
     * 获取布局文件
     */
    override fun getLayoutResource(): Int = 2131558450

    override fun showPointsOrders(data: List<OrderPointsMall>) {
        hideLoadingView()
        // An empty result leaves the adapter's current list as it is.
        if (data.isNotEmpty()) {
            adapter.setList(data)
        }
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }


    override fun initData() {
        setTitleStr(2131886402)
        // The adapter must exist before the presenter request below, because both callbacks use
        // it.
        adapter = OrderPointsMallAdapter()

        findViewById<RecyclerView>(R.id.srvExchangeHistory).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.srvExchangeHistory).addItemDecoration(SpaceItemDecoration())
        findViewById<RecyclerView>(R.id.srvExchangeHistory).adapter = this@ExchangeHistoryActivity.adapter
        adapter.setEmptyView(EmptyViewHelper.getEmptyView(this@ExchangeHistoryActivity))

        showLoadingView()
        mPresenter.loadRecords(pageIndex)

    }


}
