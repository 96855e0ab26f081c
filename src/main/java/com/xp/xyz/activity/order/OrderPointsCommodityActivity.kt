/*
 * Lets the user order a points-mall commodity with a quantity and a delivery receipt (address).
 * The commodity comes from the launching intent, and the default receipt is read from the local
 * database. initData fills the screen once. onClick keeps commodityCount between 1 and the
 * commodity's stock, and keeps the stepper buttons' enabled state and tint, the count and the sum
 * in step with it. Receipt choice goes to another screen with request code 2 and comes back
 * through onActivityResult. Submit is enabled only while receipt is non-null, and the presenter
 * answers through showMessage or showOrderResult.
 */
package com.xp.xyz.activity.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.lib.widget.RoundImageView
import com.xp.xyz.R
import com.xp.xyz.mvp.view.NoticeView
import com.xp.xyz.presenter.AnswerSubmitPresenter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.order.ReceiptData
import com.xp.xyz.entity.pointsmall.PointsMallCommodity

class OrderPointsCommodityActivity : MVPBaseActivity<NoticeView, AnswerSubmitPresenter>(), NoticeView, View.OnClickListener {

    private var receipt: ReceiptData? = null
    private var commodity: PointsMallCommodity? = null
    /**
     * Quantity being ordered. It never drops below 1 and is only raised while it is below
     * commodity.stock.
     */
    private var commodityCount = 1

    /**
     * Requires commodity to be set. For example, 3 items at 200 points each gives 600.
     */
    val totalPrice: Int
        get() = commodityCount * commodity!!.points

    override fun getLayoutResource(): Int {
        return 2131558490
    }

    override fun initAction() {
        findViewById<View>(R.id.rlOrderPointsMallReceipt).setOnClickListener(this)
        findViewById<View>(R.id.tvOrderPointsMallAddReceipt).setOnClickListener(this)
        findViewById<View>(R.id.ivReduceCommodity).setOnClickListener(this)
        findViewById<View>(R.id.ivAddCommodity).setOnClickListener(this)
        findViewById<View>(R.id.btOrderPointsMallSubmit).setOnClickListener(this)
    }

    override fun initData() {
        setTitleStr(2131886770)
        val intent = intent
        if (intent != null) {
            commodity = intent.getParcelableExtra("COMMODITY")
        }
        // The reduce button starts disabled. The add button starts enabled only while the stock
        // allows more than the current count.
        val ivReduceCommodity = findViewById<ImageView>(R.id.ivReduceCommodity)
        ivReduceCommodity.setColorFilter(UiUtil.getColor(2131099699))
        ivReduceCommodity.isEnabled = false
        val ivAddCommodity = findViewById<ImageView>(R.id.ivAddCommodity)
        val canAdd = commodity != null && commodityCount < commodity!!.stock
        ivAddCommodity.setColorFilter(UiUtil.getColor(if (canAdd) 2131099705 else 2131099699))
        ivAddCommodity.isEnabled = canAdd
        //调取收货地址
        receipt = DataBaseUtil.loadDefaultReceiptData()
        // A stored default receipt shows the address row; otherwise the add-address prompt is
        // shown instead.
        if (receipt != null) {
            findViewById<View>(R.id.rlOrderPointsMallReceipt).visibility = View.VISIBLE
            findViewById<View>(R.id.tvOrderPointsMallAddReceipt).visibility = View.GONE
            showReceipt(receipt!!)
        } else {
            findViewById<View>(R.id.rlOrderPointsMallReceipt).visibility = View.GONE
            findViewById<View>(R.id.tvOrderPointsMallAddReceipt).visibility = View.VISIBLE
        }
        // Cover, name, description, price, count and sum are filled only when the intent carried a
        // commodity.
        if (commodity != null) {
            ImageUrls.loadImage(commodity!!.image).into(findViewById<View>(R.id.ivOrderPointsMallCommodityCover) as RoundImageView)
            (findViewById<View>(R.id.tvOrderPointsMallCommodityName) as TextView).text = commodity!!.name
            (findViewById<View>(R.id.tvOrderPointsMallCommodityDescription) as TextView).text = Html.fromHtml(commodity!!.description)
            (findViewById<View>(R.id.tvOrderPointsMallCommodityPrice) as TextView).text = UiUtil.getString(2131886767, commodity!!.points)
            (findViewById<View>(R.id.tvCommodityNum) as TextView).text = UiUtil.getString(2131886765, commodityCount)
            (findViewById<View>(R.id.tvOrderPointsMallSum) as TextView).text = UiUtil.getString(2131886767, totalPrice)
        }
        // Submitting needs a receipt id, so the button stays disabled until one exists.
        findViewById<AppCompatButton>(R.id.btOrderPointsMallSubmit).isEnabled = receipt != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 is the one onClick passes when opening the add or select screen.
        if (requestCode == 2) {
            //更换地址
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A returned receipt replaces the current one and is shown at once.
                receipt = data.getParcelableExtra("RECEIPT")
                if (receipt != null) {
                    findViewById<View>(R.id.rlOrderPointsMallReceipt).visibility = View.VISIBLE
                    findViewById<View>(R.id.tvOrderPointsMallAddReceipt).visibility = View.GONE
                    showReceipt(receipt!!)
                }
            } else {
                //没用修改地址，重新判断收货信息是否为空
                val receiptDataList = DataBaseUtil.loadAllReceiptList()
                // Without a new selection, the current receipt is cleared only when no stored
                // receipts remain. Otherwise the previous one stays shown.
                if (receiptDataList == null || receiptDataList.isEmpty()) {
                    receipt = null
                    findViewById<View>(R.id.rlOrderPointsMallReceipt).visibility = View.GONE
                    findViewById<View>(R.id.tvOrderPointsMallAddReceipt).visibility = View.VISIBLE
                }
            }
            // Re-checked after either branch, because receipt may have been set or cleared.
            findViewById<View>(R.id.btOrderPointsMallSubmit).isEnabled = receipt != null
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The row and the prompt behave alike: with no stored receipts the add screen opens,
            // otherwise the select screen opens.
            R.id.rlOrderPointsMallReceipt, R.id.tvOrderPointsMallAddReceipt -> {
                val receiptDataList = DataBaseUtil.loadAllReceiptList()
                if (receiptDataList == null || receiptDataList.isEmpty()) {
                    switchToActivity(OrderAddReceiptActivity::class.java, 2)
                } else {
                    switchToActivity(OrderSelectReceiptActivity::class.java, 2)
                }
            }
            // For example, at count 2 with stock 5: count becomes 1 and the sum is recomputed.
            // Reduce is disabled because 1 ≤ 1, and add is re-enabled because 1 < 5.
            R.id.ivReduceCommodity -> {
                if (commodityCount > 1) {
                    commodityCount--
                }
                (findViewById<View>(R.id.tvOrderPointsMallSum) as TextView).text = UiUtil.getString(2131886767, totalPrice)
                if (commodityCount <= 1) {
                    val ivReduce = findViewById<ImageView>(R.id.ivReduceCommodity)
                    ivReduce.isEnabled = false
                    ivReduce.setColorFilter(UiUtil.getColor(2131099699))
                }
                if (commodityCount < commodity!!.stock) {
                    val ivAdd = findViewById<ImageView>(R.id.ivAddCommodity)
                    ivAdd.isEnabled = true
                    ivAdd.setColorFilter(UiUtil.getColor(2131099705))
                }
                (findViewById<View>(R.id.tvCommodityNum) as TextView).text = UiUtil.getString(2131886765, commodityCount)
            }
            // For example, at count 2 with stock 3: count becomes 3 and add is disabled because 3
            // ≥ 3. Reduce is enabled because 3 > 1.
            R.id.ivAddCommodity -> {
                if (commodityCount < commodity!!.stock) {
                    commodityCount++
                }
                (findViewById<View>(R.id.tvOrderPointsMallSum) as TextView).text = UiUtil.getString(2131886767, totalPrice)
                if (commodityCount >= commodity!!.stock) {
                    val ivAdd = findViewById<ImageView>(R.id.ivAddCommodity)
                    ivAdd.isEnabled = false
                    ivAdd.setColorFilter(UiUtil.getColor(2131099699))
                }
                if (commodityCount > 1) {
                    val ivReduce = findViewById<ImageView>(R.id.ivReduceCommodity)
                    ivReduce.isEnabled = true
                    ivReduce.setColorFilter(UiUtil.getColor(2131099705))
                }
                (findViewById<View>(R.id.tvCommodityNum) as TextView).text = UiUtil.getString(2131886765, commodityCount)
            }
            // The loading view shown here is hidden by showMessage or showOrderResult when the
            // presenter answers.
            R.id.btOrderPointsMallSubmit -> {
                showLoadingView()
                // Sends commodity id, quantity, null and the receipt id narrowed to Int.
                mPresenter.submitOrder(commodity!!.id, commodityCount, null, receipt!!.getId().toInt())
            }
        }
    }

    /**
     * Address line is country and address joined by a space. The phone goes through
     * DataFormatUtil.formatMobile.
     */
    @SuppressLint("SetTextI18n")
    private fun showReceipt(receipt: ReceiptData) {
        (findViewById<View>(R.id.tvOrderPointsMallAddress) as TextView).text = receipt.country + " " + receipt.address
        (findViewById<View>(R.id.tvOrderPointsMallName) as TextView).text = receipt.name
        (findViewById<View>(R.id.tvOrderPointsMallMobile) as TextView).text = DataFormatUtil.formatMobile(receipt.phone)
    }

    /**
     * On failure the screen stays open with the same quantity and receipt, so the order can be
     * submitted again.
     */
    override fun showMessage(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    /**
     * On success this screen is closed and the exchange result screen is opened.
     */
    override fun showOrderResult() {
        hideLoadingView()
        finish()
        switchToActivity(OrderExchangeResultActivity::class.java)
    }
}
