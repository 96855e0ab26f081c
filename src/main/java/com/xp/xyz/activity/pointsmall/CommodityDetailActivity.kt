/*
 * Shows one points-mall commodity passed in the intent and lets a logged-in user exchange it.
 * initData reads the "COMMODITY" parcelable and the "TYPE" int, then fills the title, HTML
 * description, cover, name, points and stock. The exchange button, behind the login check, either
 * asks for a mobile number and submits through the presenter (type 2) or hands the commodity to
 * the order screen. Presenter replies arrive in showMessage or onFinish, which both hide the
 * loading view shown before submitting.
 */
package com.xp.xyz.activity.pointsmall

import android.os.Bundle
import android.widget.TextView

import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.lib.widget.RoundImageView
import com.xp.xyz.R
import com.xp.xyz.activity.order.OrderExchangeResultActivity
import com.xp.xyz.activity.order.OrderPointsCommodityActivity
import com.xp.xyz.dialog.MobileInputDialog
import com.xp.xyz.mvp.view.SimpleActionView
import com.xp.xyz.entity.pointsmall.PointsMallCommodity
import com.xp.xyz.presenter.FeedbackPresenter
import com.xp.xyz.util.third.HtmlUtil
import com.xp.xyz.util.view.LoginCheckUtil
import com.xp.xyz.widget.LollipopFixedWebView

class CommodityDetailActivity : MVPBaseActivity<SimpleActionView, FeedbackPresenter>(), SimpleActionView {

    /**
     * Null until initData reads it; the click handler uses it with !!, so the exchange button
     * relies on the intent having carried this extra.
     */
    private var commodity: PointsMallCommodity? = null
    /**
     * Stays 0 when the "TYPE" extra is absent, which sends the click down the order-screen branch.
     */
    private var type = 0

    override fun getLayoutResource(): Int {
        return 2131558439
    }

    override fun initAction() {
        findViewById<TextView>(R.id.tvCommodityExchangeNow).setOnClickListener {
            LoginCheckUtil.isLogin(this) {
                // type 2 is exchanged directly after asking for input in a dialog
                if (type == 2) {
                    val dialog = MobileInputDialog(this)
                    dialog.setListener(object : MobileInputDialog.InputConfirmListener {
                        override fun onConfirm(mobile: String?) {
                            showLoadingView()
                            // Submits with the id of the commodity loaded in initData; the loading
                            // view shown just above is cleared again in showMessage or onFinish.
                            mPresenter!!.submitExchange(commodity!!.id, 1, mobile)
                        }
                    })
                    dialog.showAtCenter()
                } else {
                    val bundle = Bundle()
                    // Same "COMMODITY" key that initData reads, so the order screen gets the
                    // commodity unchanged.
                    bundle.putParcelable("COMMODITY", commodity)
                    switchToActivity(OrderPointsCommodityActivity::class.java, bundle)
                }
            }
        }
    }

    override fun initData() {
        val intent = intent
        if (intent != null) {
            commodity = intent.getParcelableExtra("COMMODITY")
            type = intent.getIntExtra("TYPE", 0)
            // With no commodity the views keep whatever the layout gives them.
            if (commodity != null) {
                setTitleStr(commodity!!.name)
                HtmlUtil.loadHtml(commodity!!.description, findViewById<LollipopFixedWebView>(R.id.wvCommodityDetailInfo))
                ImageUrls.loadImage(commodity!!.image).into(findViewById<RoundImageView>(R.id.ivCommodityCover))
                findViewById<TextView>(R.id.tvCommodityName).text = commodity!!.name
                findViewById<TextView>(R.id.tvCommodityPrice).text = UiUtil.getString(2131886903, commodity!!.points)
                findViewById<TextView>(R.id.tvCommodityCount).text = UiUtil.getString(2131886904, commodity!!.stock)
            }
        }
    }

    override fun showMessage(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    /**
     * Clears the loading view shown before submitExchange and opens the exchange result screen.
     */
    override fun onFinish() {
        hideLoadingView()
        switchToActivity(OrderExchangeResultActivity::class.java)
    }
}
