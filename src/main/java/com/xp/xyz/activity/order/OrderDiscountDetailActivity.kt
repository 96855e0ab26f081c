/*
 * Shows an order's discount breakdown as a full-screen sheet. initData sets up the list and reads
 * an OrderDiscountDetail from the extra "ENTITY". buildDiscountList turns that into rows and also
 * writes the payable amount onto a button. After 500 ms a background is set on outClick. The
 * dismiss clicks reset it to transparent before finishAfterTransition, while one other click
 * returns RESULT_OK.
 */
package com.xp.xyz.activity.order

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter5.DiscountDetailAdapter
import com.xp.xyz.entity.order.DiscountDetailData
import com.xp.xyz.entity.order.OrderDiscountDetail
import com.xp.xyz.widget.SpaceItemDecoration

import java.text.DecimalFormat

class OrderDiscountDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Always two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private val priceFormat: DecimalFormat = DecimalFormat("0.00")
    /**
     * Stays null when the intent carries no such extra; buildDiscountList then returns an empty
     * list and leaves the button text unchanged.
     */
    private var discountDetail: OrderDiscountDetail? = null
    private var discountAdapter: DiscountDetailAdapter? = null

    override fun recycleData() {

    }

    override fun getLayoutResource(): Int {
        return 2131558487
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Besides returning the rows, this sets the buy button's text, so it must run after the layout
     * is inflated.
     */
    private fun buildDiscountList() : List<DiscountDetailData> {
        val discountList = ArrayList<DiscountDetailData>()
        // run on a nullable receiver skips the whole block when discountDetail is null.
        discountDetail?.run {
            // The total is the only amount not wrapped in the 2131886302 format string.
            val total = priceFormat.format(this.total)
            discountList.add(DiscountDetailData(2131886746, total))
            val coupon = UiUtil.getString(2131886302, priceFormat.format(this.coupon))
            discountList.add(DiscountDetailData(2131886742, coupon))
            val points = UiUtil.getString(2131886302, priceFormat.format(this.points))
            discountList.add(DiscountDetailData(2131886744, points))
            // The "other" row appears only for a positive value, while the coupon, points and
            // discount-total rows are added even when they are zero.
            if (other > 0) {
                val otherDiscount = UiUtil.getString(2131886302, priceFormat.format(this.other))
                discountList.add(DiscountDetailData(2131886254, otherDiscount))
            }
            val discountTotal = UiUtil.getString(2131886302, priceFormat.format(this.discountTotal))
            discountList.add(DiscountDetailData(2131886743, discountTotal))
            // The subtraction happens before formatting, so total 100 with discountTotal 30 shows
            // "70.00".
            findViewById<AppCompatButton>(R.id.btOrderBuyCourseSingle).text = UiUtil.getString(2131886752, priceFormat.format(this.total - this.discountTotal))
        }
        return discountList
    }

    override fun initAction() {
        findViewById<View>(R.id.outClick).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOrderBuyCourseDiscountCancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tvOrderBuyCourseDiscountDetail).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btOrderBuyCourseSingle).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btOrderBuyCourseCreateGroup).setOnClickListener(this)
    }

    override fun initData() {
        // The background change runs 500 ms after initData, and outClick is looked up when the
        // Runnable runs.
        UiUtil.postDelayed(Runnable {
            val outClick = findViewById<View>(R.id.outClick)
            outClick.setBackgroundResource(2131099683)
        }, 500)
        discountAdapter = DiscountDetailAdapter()
        findViewById<RecyclerView>(R.id.rvOrderBuyCourseDiscountList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvOrderBuyCourseDiscountList).addItemDecoration(SpaceItemDecoration())
        findViewById<RecyclerView>(R.id.rvOrderBuyCourseDiscountList).adapter = discountAdapter
        val intent = this.intent
        if (intent != null) {
            discountDetail = intent.getParcelableExtra("ENTITY")
            // Built only after discountDetail is assigned, since buildDiscountList reads that
            // field.
            discountAdapter!!.setList(buildDiscountList())
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // This id alone reports RESULT_OK to the caller and finishes without clearing the
            // background.
            2131361932 -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // These three ids clear outClick's background first, so the background set after the
            // delay does not show during the exit transition.
            2131362556, 2131363633, 2131363634 -> {
                val outClick = findViewById<View>(R.id.outClick)
                outClick.setBackgroundResource(android.R.color.transparent)
                finishAfterTransition()
            }
        }
    }

}
