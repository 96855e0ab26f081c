/*
 * Shows a shipment's product image, product name and tracking history, with the history collapsed
 * to its first three entries. initData connects the adapter and requests details for the "ID"
 * extra. showLogisticsDetail stores the full list and fills in the views. onClick either switches
 * between the full list and the first three entries, or clears the backdrop and closes with a
 * transition. onResume sets the backdrop colour after 300 ms, and closing resets it to transparent
 * first.
 */
package com.xp.xyz.activity.order

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseutil.AndroidUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.lib.widget.RoundImageView
import com.xp.xyz.R
import com.xp.xyz.adapter5.LogisticsHistoryAdapter
import com.xp.xyz.entity.order.LogisticsDetail
import com.xp.xyz.entity.order.LogisticsHistory
import com.xp.xyz.mvp.view.LogisticsView
import com.xp.xyz.presenter.LogisticsPresenter
import android.view.View

class LogisticsInfoActivity : MVPBaseActivity<LogisticsView, LogisticsPresenter>(),
        LogisticsView, View.OnClickListener {

    //物流id
    private var logisticsId: Int = 0
    //物流数据
    private var logistics: List<LogisticsHistory>? = null
    //适配器
    private lateinit var adapter: LogisticsHistoryAdapter
    //是否展开全部物流记录
    private var expanded = false


    override fun getLayoutResource(): Int = 2131558463


    /**
     * 显示错误信息
     * @param errorMessage
     */
    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    /**
     * 显示物流
     * @param data
     */
    override fun showLogisticsDetail(data: LogisticsDetail) {
        // The full list is kept so the view-more toggle can switch between all entries and the
        // first three without sending another request.
        logistics = data.logistics
        hideLoadingView()
        //商品图片
        ImageUrls.loadImage(data.image).into(findViewById<RoundImageView>(R.id.ivLogisticsCommodityCover))
        //商品名称
        findViewById<TextView>(R.id.tvLogisticsCommodityName).text = data.name
        //物流数据
        data.logistics?.run {
            if (isNotEmpty()) {
                // For example, with five entries only indexes 0, 1 and 2 are shown, and view-more
                // stays visible.
                if (size > 3) {
                    adapter.setList(subList(0, 3))
                } else {
                    adapter.setList(this)
                    // Three or fewer entries need no collapsing, so view-more is hidden, and
                    // INVISIBLE keeps its space in the layout.
                    findViewById<TextView>(R.id.tvLogisticsViewMore).visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun initData() {
        //适配器
        adapter = LogisticsHistoryAdapter()
        findViewById<RecyclerView>(R.id.rvLogisticsHistory).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvLogisticsHistory).adapter = adapter

        intent?.run {
            //id
            logisticsId = getIntExtra("ID", 0)
            showLoadingView()
            mPresenter.loadLogisticsDetail(logisticsId)
        }
    }

    override fun initAction() {
        // 快递单号复制
        findViewById<TextView>(R.id.tvLogisticsExpressNo).setOnLongClickListener {
            AndroidUtil.copyText(findViewById<TextView>(R.id.tvLogisticsExpressNo).text.toString())
            // Returning true consumes the long press so that no normal click follows it.
            return@setOnLongClickListener true
        }
        findViewById<ImageView>(R.id.ivLogisticsClose).setOnClickListener(this)
        findViewById<View>(R.id.logisticsClose).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLogisticsViewMore).setOnClickListener(this)
    }

    override fun isFullScreen(): Boolean = true

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivLogisticsClose, R.id.logisticsClose -> {
                // The backdrop is made transparent before the exit transition starts, so its
                // colour does not show during it.
                findViewById<View>(R.id.logisticsClose).setBackgroundColor(UiUtil.getColor(android.R.color.transparent))
                finishAfterTransition()
            }
            R.id.tvLogisticsViewMore -> {//查看更多
                if (expanded) {
                    expanded = false
                    logistics?.run {
                        // Lists of three or fewer entries are already complete, so collapsing them
                        // changes nothing.
                        if (size > 3) {
                            adapter.setList(subList(0, 3))
                        }
                    }
                } else {
                    expanded = true
                    // This passes null if no details have arrived yet.
                    adapter.setList(logistics)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 延迟300毫秒后设置背景色
        UiUtil.postDelayed({ findViewById<View>(R.id.logisticsClose).setBackgroundColor(UiUtil.getColor(2131099683)) }, 300L)
    }
}
