/*
 * Lists wallet history records for one "TYPE" through WalletHistoryPresenter, which answers with
 * showWalletHistory or showError. The field page is shared by the first load, load-more,
 * pull-to-refresh, the "WITHDRAW_SUCCESS" event and the network-error retry. Page 1 replaces the
 * rows and later pages append to them. Each successful result also posts data.money under "WALLET"
 * through EventBusUtils. initData creates walletAdapter, and initAction dereferences it with !!,
 * so initData must run first.
 */
package com.xp.xyz.fragment.mine

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.adapter4.WalletHistoryAdapter
import com.xp.xyz.entity.mine.WalletHistoryList
import com.xp.xyz.presenter2.WalletHistoryPresenter
import com.xp.xyz.compilation.view.WalletHistoryView
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.EmptyViewHelper

class WalletHistoryFragment : MVPBaseFragment<WalletHistoryView, WalletHistoryPresenter>(), WalletHistoryView {

    /**
     * Null until initData creates it.
     */
    private var walletAdapter: WalletHistoryAdapter? = null

    /**
     * The first load asks for page 1, which showWalletHistory puts in place of the list; later
     * pages are appended.
     */
    private var page = 1

    /**
     * Stays 0 when the arguments or their "TYPE" key are missing.
     */
    private var type = 0

    override fun getLayoutResource() = R.layout.fragment_wallet_history

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        rootView.setBackgroundResource(android.R.color.transparent)

        val srlWallet = requireView().findViewById<SwipeRefreshLayout>(R.id.srlWalletHistory)
        // Swiping is disabled here, so the refresh listener set in initAction only runs from a
        // swipe if the layout is enabled again.
        srlWallet.isEnabled = false

        val rvWallet = requireView().findViewById<RecyclerView>(R.id.rvWalletHistory)
        rvWallet.layoutManager = LinearLayoutManager(context)
        walletAdapter = WalletHistoryAdapter().apply {
            rvWallet.adapter = this
            setEmptyView(EmptyViewHelper.getEmptyTextView(baseActivity, R.string.empty_wallet_history))
        }

        val data = arguments
        if (data != null) {
            type = data.getInt("TYPE", 0)
        }

        // The loading state is cleared by hideStateView in showWalletHistory or showError.
        showInnerLoading()
        mPresenter!!.loadWalletHistory(page, type)
    }

    override fun initAction() {
        walletAdapter!!.loadMoreModule.setOnLoadMoreListener {
            page++
            mPresenter!!.loadWalletHistory(page, type)
        }
        val srlWallet = requireView().findViewById<SwipeRefreshLayout>(R.id.srlWalletHistory)
        srlWallet.setOnRefreshListener {
            page = 1
            mPresenter!!.loadWalletHistory(page, type)
        }
    }

    override fun onReceiveEvent(key: String?) {
        if ("WITHDRAW_SUCCESS" == key) {
            page = 1
            mPresenter!!.loadWalletHistory(page, type)
        }
    }

    /**
     * The page parameter shadows the field, so the choice between replace and append follows the
     * number handed in, not the field.
     */
    override fun showWalletHistory(page: Int, data: WalletHistoryList) {
        hideStateView()
        walletAdapter?.apply {
            // Restored on each result because showError may have swapped in the network-error
            // view.
            setEmptyView(EmptyViewHelper.getEmptyTextView(baseActivity, R.string.empty_wallet_history))
            requireView().findViewById<SwipeRefreshLayout>(R.id.srlWalletHistory).isRefreshing = false
            EventBusUtils.post("WALLET", data.money)
            val list = data.list
            // A null or empty list only ends load-more and leaves the current rows in place. For
            // example, a refresh that returns nothing keeps the old rows.
            if (!list.isNullOrEmpty()) {
                if (page == 1) {
                    setList(list)
                } else {
                    addData(list)
                }
                loadMoreModule.loadMoreComplete()
            } else {
                loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlWalletHistory).isRefreshing = false
        toastError(errorMessage)
        // The page is rolled back so the next load-more asks for the same page again. If page 3
        // fails, the field drops to 2, and the next load-more raises it back to 3.
        if (page > 1) {
            page--
            walletAdapter?.loadMoreModule?.loadMoreFail()
        }
        // The adapter shows this view only while it holds no rows. Its retry starts over from page
        // 1.
        walletAdapter?.setEmptyView(EmptyViewHelper.getNetworkErrorView(baseActivity, Runnable {
            showInnerLoading()
            page = 1
            mPresenter!!.loadWalletHistory(page, type)
        }))
    }
}
