/*
 * Lists the user's stored receipts so one can be picked and returned to the caller as the RECEIPT
 * extra with RESULT_OK. initData first shows the local database copy, then asks the presenter for
 * the list. showReceipts sorts that list by status and caches it locally, while showWarning falls
 * back to the database copy. Pull-to-refresh and the ADD_RECEIPT_SUCCESS event reload from the
 * presenter, and onResume re-reads the database. initAction relies on adapter having been created
 * by initData.
 */
package com.xp.xyz.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter5.ReceiptAdapter
import com.xp.xyz.mvp.view.ReceiptListView
import com.xp.xyz.presenter.PointsPresenter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.order.ReceiptData
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration

import java.util.Comparator

class OrderSelectReceiptActivity : MVPBaseActivity<ReceiptListView, PointsPresenter>(), ReceiptListView {

    /**
     * Created in initData; every list update goes through it.
     */
    private lateinit var adapter: ReceiptAdapter

    override fun getLayoutResource(): Int {
        return 2131558491
    }

    override fun initAction() {
        // Tapping a row returns that receipt and closes the screen. A null item is ignored.
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            val receipt = adapter.getItem(position)
            if (receipt != null) {
                val intent = Intent()
                intent.putExtra("RECEIPT", receipt)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        findViewById<SwipeRefreshLayout>(R.id.srlOrderSelectReceiptAddressList).setOnRefreshListener {
            mPresenter.loadReceipts()
        }
        // The edit icon opens the add screen with the receipt under ENTITY. On return, onResume
        // re-reads the database.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_modify) {
                val receipt = adapter.getItem(position)
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", receipt)
                switchToActivity(OrderAddReceiptActivity::class.java, bundle)
            }
        }
        // The add button and the empty view both open the add screen with request code 7.
        findViewById<AppCompatButton>(R.id.btOrderSelectReceiptAdd).setOnClickListener { switchToActivity(OrderAddReceiptActivity::class.java, 7) }
    }

    override fun initData() {
        setTitleStr(2131886772)
        findViewById<RecyclerView>(R.id.rvOrderSelectReceiptAddressList).run {
            layoutManager = LinearLayoutManager(this@OrderSelectReceiptActivity)
            addItemDecoration(SpaceItemDecoration())
            val receiptList = DataBaseUtil.loadAllReceiptList()
            this@OrderSelectReceiptActivity.adapter = ReceiptAdapter(receiptList)
            setAdapter(this@OrderSelectReceiptActivity.adapter)
            this@OrderSelectReceiptActivity.adapter.setEmptyView(PlaceholderViews.createActionView(this@OrderSelectReceiptActivity, 2131886385, 2131886369) { switchToActivity(OrderAddReceiptActivity::class.java, 7) })
        }
        showLoadingView()
        mPresenter.loadReceipts()
    }

    /**
     * Orders receipts by ascending status. sortedWith is stable, so receipts with equal status
     * keep their server order.
     */
    private class StatusComparator : Comparator<ReceiptData> {
        override fun compare(o1: ReceiptData, o2: ReceiptData): Int {
            return compareValues(o1.status, o2.status)
        }
    }

    override fun showReceipts(data: List<ReceiptData>) {
        hideLoadingView()
        findViewById<SwipeRefreshLayout>(R.id.srlOrderSelectReceiptAddressList).isRefreshing = false
        // Null or empty data leaves the shown list and the cache untouched.
        if (!data.isNullOrEmpty()) {
            val historyDataList = data.sortedWith(StatusComparator())
            adapter.setList(historyDataList)
            // The sorted list is cached, so later database reads here and in the order screen see
            // the same order.
            DataBaseUtil.cacheReceiptData(historyDataList)
        }
    }

    /**
     * On a load error, the message is shown and the list falls back to whatever the database
     * holds.
     */
    override fun showWarning(errorMessage: String) {
        hideLoadingView()
        findViewById<SwipeRefreshLayout>(R.id.srlOrderSelectReceiptAddressList).isRefreshing = false
        toastError(errorMessage)
        //本地调取收货地址
        val list = DataBaseUtil.loadAllReceiptList()
        if (list != null) {
            adapter.setList(list)
        }
    }

    /**
     * Only the ADD_RECEIPT_SUCCESS key triggers a reload; other keys are ignored.
     */
    override fun onReceiveEvent(key: String?) {
        if (("ADD_RECEIPT_SUCCESS" == key)) {
            showLoadingView()
            mPresenter.loadReceipts()
        }
    }

    /**
     * Reloads from the database each time the screen returns to the front, picking up edits and
     * newly cached data.
     */
    override fun onResume() {
        super.onResume()
        adapter.setList(DataBaseUtil.loadAllReceiptList())
    }
}
