/*
 * Shows a points-mall order. initData reads an OrderPointsMall from the extra "ENTITY", fills the
 * name and points price, shows loading and asks the presenter for detail by its id. The
 * presenter's reply lands in showOrderPointDetail or showError, both of which hide loading.
 * Clicking the order-state row opens LogisticsInfoActivity for the same order.
 */
package com.xp.xyz.activity.order

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView

import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.entity.mine.OrderPointDetail
import com.xp.xyz.entity.mine.OrderPointsMall
import com.xp.xyz.mvp.view.OrderPointDetailView
import com.xp.xyz.presenter.OrderPointDetailPresenter

class OrderPointDetailActivity :
  MVPBaseActivity<OrderPointDetailView, OrderPointDetailPresenter>(),
  OrderPointDetailView {

  /**
   * Kept after initData so the click handler can pass it on; stays null when no extra was given.
   */
  private var pointsMall: OrderPointsMall? = null

  override fun getLayoutResource(): Int {
    return 2131558489
  }

  override fun showOrderPointDetail(detail: OrderPointDetail) {
    hideLoadingView()
    findViewById<TextView>(R.id.tvOrderDetailState).text = UiUtil.getString(2131886607, detail.type)
    findViewById<TextView>(R.id.tvOrderDetailNo).text = UiUtil.getString(2131886603, detail.order_no)
    // The creation time is shown as received, unlike the other fields, which go through format
    // strings.
    findViewById<TextView>(R.id.tvOrderDetailDate).text = detail.create_time
    findViewById<TextView>(R.id.tvOrderDetailPay).text = UiUtil.getString(2131886605, detail.integral)
  }

  override fun showError(errorMessage: String) {
    hideLoadingView()
    toastError(errorMessage)
  }

  override fun initAction() {
    findViewById<RelativeLayout>(R.id.rlOrderState).setOnClickListener {
      // Without an entity the click does nothing.
      if (pointsMall != null) {
        val bundle = Bundle()
        // The target gets both the bare id under "ID" and the whole parcelable under "ENTITY".
        bundle.putInt("ID", pointsMall!!.id)
        bundle.putParcelable("ENTITY", pointsMall)
        switchToActivity(LogisticsInfoActivity::class.java, bundle)
      }
    }
  }

  override fun initData() {
    setTitleStr(2131886608)
    val intent = this.intent
    if (intent != null) {
      pointsMall = intent.getParcelableExtra("ENTITY")
      if (pointsMall != null) {
        findViewById<TextView>(R.id.tvPointsMallCommodityName).text = pointsMall?.name
        findViewById<TextView>(R.id.tvOrderPointsMallCommodityPrice).text = UiUtil.getString(2131886606, pointsMall?.integral)
        showLoadingView()
        // Only reached with a non-null entity, so the request always carries a real id.
        mPresenter!!.loadOrderPointDetail(pointsMall!!.id)
      }
    }
  }

}
