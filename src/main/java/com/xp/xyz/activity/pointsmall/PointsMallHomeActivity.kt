/*
 * Loads the points-mall home through PointsMallPresenter and shows it as category rows in
 * CommodityHomeAdapter. initData builds the adapter and requests position 0, page 1, category 0.
 * Later, the adapter's page listener asks for more pages of a category, and the presenter answers
 * through showPointsMallHome with the same position, page and category. A first-page or
 * no-category answer rebuilds the list and the points and banner header; a later page is handed to
 * that one row as a change payload. Tapping goods opens CommodityDetailActivity with the commodity
 * and its type.
 */
package com.xp.xyz.activity.pointsmall

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.pointsmall.adapter.CommodityHomeAdapter
import com.xp.xyz.activity.order.ExchangeHistoryActivity
import com.xp.xyz.mvp.view.PointsMallHomeView
import com.xp.xyz.entity.pointsmall.PointsMallCommodity
import com.xp.xyz.entity.pointsmall.PointsMallHome
import com.xp.xyz.listener.AppBarStateChangeListener
import com.xp.xyz.presenter.PointsMallPresenter
import com.xp.xyz.util.third.GsonUtil
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.PlaceholderViews

class PointsMallHomeActivity : MVPBaseActivity<PointsMallHomeView, PointsMallPresenter>(), PointsMallHomeView {

    private var adapter: CommodityHomeAdapter? = null

    override fun getLayoutResource(): Int {
        return 2131558501
    }

    /**
     * position is the adapter row that asked for the data. Example: (0, 1, 0) from initData takes
     * the full-refresh branch, while (3, 2, 5) sends a payload to row 3.
     */
    override fun showPointsMallHome(position: Int, page: Int, cate_id: Int, commodityData: PointsMallHome) {
        hideLoadingView()
        val data = commodityData.data
        // drop categories that have no goods
        val iterator = data.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next()
            if (value.goods == null || value.goods.isEmpty()) {
                iterator.remove()
            }
        }
        // Only a later page of a real category counts as a paged update; page 1 or cate_id 0
        // rebuilds the whole screen.
        if (page > 1 && cate_id != 0) {
            if (data.isNotEmpty()) {
                if (data.isNotEmpty()) {
                    val value = data[0]
                    if (value != null) {
                        // The row gets the first remaining category's goods as JSON; if filtering
                        // left no category, it gets "complete" instead.
                        adapter!!.notifyItemChanged(position, GsonUtil.toJson(value.goods))
                    } else {
                        adapter!!.notifyItemChanged(position, "complete")
                    }
                } else {
                    adapter!!.notifyItemChanged(position, "complete")
                }
            } else {
                adapter!!.notifyItemChanged(position, "complete")
            }
        } else {
            // The same point balance goes to both the expanded header and the collapsed toolbar
            // text.
            findViewById<TextView>(R.id.tvPointsMallMyPoint).text = commodityData.integral.toString()
            findViewById<TextView>(R.id.tvPointsMallMyPointTop).text = commodityData.integral.toString()
            ImageUrls.loadImage(commodityData.silidesImage).into(findViewById<ImageView>(R.id.ivPointsMallBannerImage))
            adapter!!.setList(data)
            // After the list is replaced, row 0 also gets a change notification whose payload is
            // the category count.
            adapter!!.notifyItemChanged(0, data.size)
        }
    }

    override fun showMessage(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    /**
     * Uses the adapter created in initData through !!, so initData has to have run first.
     */
    override fun initAction() {
        adapter!!.setPageListener(object : CommodityHomeAdapter.PageLoadListener {
            override fun onPageLoad(position: Int, page: Int, cate_id: Int) {
                // Passes position, page and category through unchanged so the reply in
                // showPointsMallHome can target the same row.
                mPresenter!!.loadPointsMallHome(position, page, cate_id)
            }
        })
        adapter!!.setClickListener(object : CommodityHomeAdapter.GoodsClickListener {
            override fun onGoodsClick(position: Int, type: Int, commodity: PointsMallCommodity?) {
                val bundle = Bundle()
                bundle.putParcelable("COMMODITY", commodity)
                // CommodityDetailActivity reads "TYPE" to choose between the mobile-input dialog
                // and the order screen.
                bundle.putInt("TYPE", type)
                switchToActivity(CommodityDetailActivity::class.java, bundle)
            }

        })
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBar)
        appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // EXPANDED and IDLE both hide the toolbar and COLLAPSED shows it; any other state
                // leaves it as it is.
                when (state) {
                    State.EXPANDED, State.IDLE -> findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
                    State.COLLAPSED -> findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
                    else -> {
                    }
                }
            }
        })
        findViewById<TextView>(R.id.tvPointsMallExchangeTop).setOnClickListener {
            LoginCheckUtil.isLogin(this) {
                switchToActivity(ExchangeHistoryActivity::class.java)
            }
        }
        // Does the same as the top button, so both lead to the exchange history behind the login
        // check.
        findViewById<TextView>(R.id.tvPointsMallExchange).setOnClickListener {
            LoginCheckUtil.isLogin(this) {
                switchToActivity(ExchangeHistoryActivity::class.java)
            }
        }
    }

    override fun initData() {
        setTitleStr(2131886908)
        adapter = CommodityHomeAdapter()
        findViewById<RecyclerView>(R.id.rvPointsMallHome).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvPointsMallHome).adapter = adapter
        adapter!!.setEmptyView(PlaceholderViews.createMessageView(this, R.string.empty_commodity))
        showLoadingView()
        // The first request takes the full-refresh branch; the loading view is hidden in
        // showPointsMallHome or showMessage.
        mPresenter!!.loadPointsMallHome(0, 1, 0)
    }
}
