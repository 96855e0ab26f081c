/*
 * Lists the user's manual-translation orders from one unpaged request, with pull-to-refresh and
 * row taps that open the order's detail screen. initData sets up the list, its placeholder and the
 * loading state, then asks the presenter. Each reply arrives in showArtificialOrders or showError,
 * and both clear the loading state and the refresh spinner. initAction dereferences the adapter,
 * so initData must have run first.
 */
package com.xp.xyz.fragment.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.R
import com.xp.xyz.activity.order.OrderTranslateArtificialDetailActivity
import com.xp.xyz.adapter4.ArtificialTranslateOrderAdapter
import com.xp.xyz.entity.mine.ArtificialTranslateOrder
import com.xp.xyz.presenter2.FavoritesPresenter
import com.xp.xyz.compilation.view.ArtificialTranslateOrderView
import com.xp.xyz.widget.PlaceholderViews

/**
 * 人工翻译订单
 */
class MineOrderTranslateArtificialFragment : MVPBaseFragment<ArtificialTranslateOrderView, FavoritesPresenter>(), ArtificialTranslateOrderView {
    private var adapter: ArtificialTranslateOrderAdapter? = null

    override fun getLayoutResource(): Int {
        return 2131558623
    }

    override fun showArtificialOrders(data: List<ArtificialTranslateOrder>) {
        hideStateView()
        // setList replaces every row, so a refresh never duplicates orders; an empty reply leaves
        // the placeholder showing.
        adapter!!.setList(data)
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlOrderTranslateArtificial).isRefreshing = false
    }

    override fun showError(errorMessage: String) {
        hideStateView()
        // A failed request keeps whatever rows were already shown.
        toastError(errorMessage)
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlOrderTranslateArtificial).isRefreshing = false
    }

    override fun initAction() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.srlOrderTranslateArtificial).setOnRefreshListener {
            // There is no page state here, so a refresh simply reloads the whole list.
            mPresenter!!.loadArtificialOrders()
        }

        adapter!!.setOnItemClickListener { _, _, position ->
            val item: ArtificialTranslateOrder? = adapter!!.getItem(position)
            if (item != null) {
                val bundle = Bundle()
                bundle.putParcelable("ENTITY", item)
                switchToActivity(OrderTranslateArtificialDetailActivity::class.java, bundle)
            }
        }
    }

    override fun initData() {
        view!!.findViewById<RecyclerView>(R.id.rvOrderTranslateArtificial).layoutManager = LinearLayoutManager(context)
        adapter = ArtificialTranslateOrderAdapter()
        view!!.findViewById<RecyclerView>(R.id.rvOrderTranslateArtificial).adapter = adapter
        // The adapter shows this whenever its list is empty.
        adapter!!.setEmptyView(PlaceholderViews.createPlainView(baseActivity))
        showInnerLoading()
        mPresenter!!.loadArtificialOrders()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
