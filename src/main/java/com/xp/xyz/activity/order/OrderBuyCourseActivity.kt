/*
 * Shows an order screen for buying one course, applies a coupon, points and the course's
 * preferential money to the price, and starts an Alipay or WeChat payment. The course arrives as
 * an intent extra and is drawn at once. It is then refreshed through CoursePresenter2, whose
 * replies come back through the PaymentView callbacks below. Coupons load page by page into
 * CouponSelectPopup, and points load into the discount list. Each coupon choice and points toggle
 * reruns updatePayPrice, so the pay button stays current. Both payment paths, the single-purchase
 * button and the RESULT_OK return from the discount detail screen, cache the course as JSON before
 * calling the presenter.
 */
package com.xp.xyz.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.lib.widget.RoundImageView
import com.xp.xyz.R
import com.xp.xyz.adapter5.DiscountAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.CouponSelectPopup
import com.xp.xyz.dialog.PaymentDialog
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.WechatPayData
import com.xp.xyz.entity.httprequest.BuyCourse
import com.xp.xyz.entity.mine.CouponItem
import com.xp.xyz.entity.mine.CouponList
import com.xp.xyz.entity.mine.PointDetail
import com.xp.xyz.entity.order.DiscountData
import com.xp.xyz.entity.order.OrderDiscountDetail
import com.xp.xyz.presenter.CoursePresenter2
import com.xp.xyz.mvp.view.PaymentView
import com.xp.xyz.util.third.GsonUtil
import com.xp.xyz.util.view.PayUtil
import com.xp.xyz.widget.SpaceItemDecoration
import java.text.DecimalFormat

//订单信息
class OrderBuyCourseActivity : MVPBaseActivity<PaymentView, CoursePresenter2>(), PaymentView,
    View.OnClickListener {
    /**
     * The screen closes as soon as an event with the key PAY_SUCCESS is delivered; any other key
     * is ignored.
     */
    override fun onReceiveEvent(key: String?) {
        if ("PAY_SUCCESS" == key) {
            finish()
        }
    }

    //折扣列表
    private val discountAdapter = DiscountAdapter()

    //优惠券dialog
    private var couponDialog: CouponSelectPopup? = null

    //课程详情
    private var courseDetail: CourseDetail? = null

    /**
     * Read from the TYPE extra, or 1 when it is absent. With type 2 there is no points row and no
     * point loading, and only type 1 subtracts the course's preferential money from the pay
     * figure.
     */
    private var orderType = 0

    //优惠券列表
    private var couponItems: List<CouponItem>? = null

    //所选的优惠券
    private var selectedCoupon: CouponItem? = null

    //所选的优惠券的position
    private var selectedCouponPosition = -1

    /**
     * Set by the checkbox at adapter position 1; here it is only read when building the discount
     * detail entity.
     */
    private var pointsEnabled = false
    /**
     * Either 0.0 or a fixed 100.0, set together with pointsEnabled. It is subtracted in every
     * total and sent as-is in each BuyCourse request.
     */
    private var pointsDiscount = 0.0

    /**
     * Nothing in this class assigns it, so it stays 0.0 when passed to the discount detail screen.
     */
    private var discountAmount = 0.0

    /**
     * Set by the checkbox at adapter position 2.
     */
    private var balanceEnabled = false

    private var description: String? = null

    //支付对象
    private var payUtil: PayUtil? = null

    //构建折扣数据
    private fun buildDiscountList(): List<DiscountData> {
        // Row order matters. Index 0 is always the coupon row, and showCoupons writes into it.
        // Index 1 is the points row when the order type is not 2, and showPointDetail writes into
        // it.
        val list = ArrayList<DiscountData>()
        //优惠券
        list.add(DiscountData(R.string.available_coupon, "0", 1))
        //积分
        if (orderType != 2) {
            // Points start at "0" and are replaced by showPointDetail once the presenter replies.
            list.add(DiscountData(R.string.available_points, "0", 2))
        }
        //优惠金额
        if (!TextUtils.isEmpty(courseDetail!!.preferentialMoney)
            && "0" != courseDetail!!.preferentialMoney
        ) {
            // The row is added only when the value is non-empty and is not the exact string "0".
            // The check is a string comparison, so "0.00" would still add a row.
            val preferentialMoney = courseDetail!!.preferentialMoney
            list.add(
                DiscountData(
                    R.string.discount_amount,
                    preferentialMoney,
                    4
                )
            )
        }
        return list
    }

    override fun initAction() {
        discountAdapter.apply {
            // Only a tap on the coupon row opens the popup. Each tap installs a fresh listener
            // bound to that row's item and position.
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                if (item.title == R.string.available_coupon) {
                    couponDialog!!.setListener(object : CouponSelectPopup.OnCouponSelectListener {
                            override fun onCouponSelected(
                                couponPosition: Int,
                                coupon: CouponItem?
                            ) {
                                // A null coupon means the user cleared the choice. The position
                                // goes back to -1 and the row label is removed.
                                if (coupon != null) {
                                    selectedCouponPosition = couponPosition
                                    selectedCoupon = coupon
                                    item.select = UiUtil.getString(
                                        R.string.coupon_amount_un_used,
                                        coupon.money
                                    )
                                } else {
                                    selectedCoupon = null
                                    selectedCouponPosition = -1
                                    item.select = null
                                }
                                // The price is recomputed before the row is redrawn, so the button
                                // and the row change together.
                                updatePayPrice()
                                item.type = 1
                                discountAdapter.notifyItemChanged(position)
                            }
                        }).showFromBottom()
                }
            }
        }
        discountAdapter.setListener(object : DiscountAdapter.OnCheckedListener {
            override fun onItemChecked(isChecked: Boolean, position: Int) {
                // The positions are fixed adapter indexes. 1 toggles points and 2 toggles the
                // balance flag, whatever rows buildDiscountList produced.
                when (position) {
                    1 -> {//积分
                        pointsEnabled = isChecked
                        // Turning points on always deducts 100.0, regardless of the point sum
                        // shown in the row.
                        pointsDiscount = if (isChecked) 100.0 else 0.0
                        updatePayPrice()
                    }
                    2 -> {
                        balanceEnabled = isChecked
                    }

                }
            }
        })
        findViewById<TextView>(R.id.tvOrderBuyCourseDiscountDetail).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btOrderBuyCourseSingle).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btOrderBuyCourseCreateGroup).setOnClickListener(this)
    }

    /**
     * Always two decimals, so 69.0 prints as "69.00" and 12.5 as "12.50".
     */
    private val priceFormat = DecimalFormat("0.00")

    override fun initData() {
        setTitleStr(R.string.order_message)

        payUtil = PayUtil()
        // The adapter is attached before the intent is read, so setList below fills a list that is
        // already on screen.
        findViewById<RecyclerView>(R.id.rvOrderBuyCourseDiscount).apply {
            layoutManager = LinearLayoutManager(this@OrderBuyCourseActivity)
            addItemDecoration(SpaceItemDecoration())
            adapter = discountAdapter
        }

        val intent = intent
        if (intent != null) {
            description =
                intent.getStringExtra("DESCRIPTION")
            orderType = intent.getIntExtra("TYPE", 1)
            courseDetail = intent.getParcelableExtra("COURSE")
            if (null != courseDetail) {
                ImageUrls.loadImage(courseDetail!!.image)
                    .into(findViewById<RoundImageView>(R.id.ivOrderCourseCover))
                findViewById<TextView>(R.id.tvOrderCourseName).setText(courseDetail!!.title)
                findViewById<TextView>(R.id.tvOrderCoursePrice).setText(
                    DataFormatUtil.formatPrice(
                        courseDetail!!.money.toDouble()
                    )
                )
                // The button first shows the raw money string. updatePayPrice below overwrites it
                // with the formatted net amount.
                findViewById<AppCompatButton>(R.id.btOrderBuyCourseSingle).setText(
                    UiUtil.getString(
                        R.string.pay_amount,
                        courseDetail!!.money
                    )
                )
                // A fresh copy of the course is requested. It arrives in showCourseDetail, which
                // replaces courseDetail and recomputes the price.
                mPresenter!!.loadCourseDetail(orderType, courseDetail!!.classId.toString())
            }
            discountAdapter.setList(buildDiscountList())
        }
        updatePayPrice()

        // Created after the intent is handled, so the initial select position is -1.
        couponDialog = CouponSelectPopup(this@OrderBuyCourseActivity)
            .selectPosition(selectedCouponPosition)
        //加载优惠券
        showLoadingView()
        // Coupon paging starts at page 1. showCoupons keeps asking for the next page until an
        // empty one comes back.
        mPresenter!!.loadCoupons(1, 1)
        //加载积分信息
        if (orderType != 2) {
            mPresenter!!.loadPointDetail()
        }
    }

    //更新支付金额
    fun updatePayPrice() {
        // Does nothing while courseDetail is null. For example, money "199", points on (100), a
        // coupon of "20", order type 1 and preferential "10" give 199 - 100 - 20 - 10 = 69, shown
        // as "69.00".
        courseDetail?.apply {
            var pay = money.toDouble() - pointsDiscount - (selectedCoupon?.money?.toDouble() ?: 0.0)
            //订单类型为1时减去优惠金额
            if (orderType == 1) {
                pay -= if (TextUtils.isEmpty(preferentialMoney)) 0.0 else preferentialMoney.toDouble()
            }
            findViewById<AppCompatButton>(R.id.btOrderBuyCourseSingle).text =
                UiUtil.getString(
                    R.string.pay_amount,
                    priceFormat.format(pay)
                )
        }
    }

    /**
     * This replaces courseDetail; the button shows what the order costs, with the deductions
     * chosen so far (updatePayPrice), as the payment dialog does.
     */
    override fun showCourseDetail(courseDetail: CourseDetail) {
        this.courseDetail = courseDetail
        ImageUrls.loadImage(this.courseDetail!!.image)
            .into(findViewById<RoundImageView>(R.id.ivOrderCourseCover))
        findViewById<TextView>(R.id.tvOrderCourseName).setText(this.courseDetail!!.title)
        findViewById<TextView>(R.id.tvOrderCoursePrice).setText(
            DataFormatUtil.formatPrice(
                this.courseDetail!!.money.toDouble()
            )
        )
        updatePayPrice()
    }

    /**
     * Runs once per page. It hides the loading view each time and keeps only the latest page in
     * couponItems.
     */
    override fun showCoupons(page: Int, list: CouponList) {
        hideLoadingView()
        couponItems = list.list
        //逐页加载优惠券，直到返回空列表
        if (null != couponItems && couponItems!!.isNotEmpty()) {
            // The boolean tells the popup whether this is a later page rather than page 1.
            couponDialog!!.setCoupons(page != 1, couponItems!!)
            mPresenter!!.loadCoupons(1, page + 1)
            return
        }
        // Reached only when a page comes back null or empty. The coupon row then shows the total
        // the popup holds across all pages.
        val count = couponDialog!!.getItemCount()
        val discount = discountAdapter.getItem(0)
        discount.value = count.toString()
        discountAdapter.notifyItemChanged(0)
    }

    /**
     * Writes the point sum into row 1. The presenter is asked for points only when the order type
     * is not 2, and only then is row 1 the points row.
     */
    override fun showPointDetail(pointDetail: PointDetail) {
        val discount = discountAdapter.getItem(1)
        discount.value = pointDetail.sum
        discountAdapter.notifyItemChanged(1)
    }

    /**
     * The payment type is not used. Each failure just ends loading and shows the message.
     */
    override fun showPayResult(type: Int, errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    /**
     * The string received here is passed unchanged to PayUtil.startAlipayPay.
     */
    override fun showMessage(payInfo: String) {
        Logs.i("buyCourseAlipaySuccess == $payInfo")
        hideLoadingView()
        payUtil!!.startAlipayPay(this, payInfo)
    }

    /**
     * The WeChat order data is passed straight to PayUtil.startWXPay once loading ends.
     */
    override fun showWechatPay(wechatPayData: WechatPayData) {
        hideLoadingView()
        payUtil!!.startWXPay(wechatPayData)
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvOrderBuyCourseDiscountDetail -> {
                val bundle = Bundle()
                // The preferential money is passed whatever the order type, and points count as
                // 100.0 only when the checkbox is on.
                bundle.putParcelable(
                    "ENTITY", OrderDiscountDetail(
                        if (TextUtils.isEmpty(courseDetail?.money)) 0.0 else courseDetail!!.money.toDouble(),
                        // couponItems holds only the last page loaded; the chosen coupon is selectedCoupon
                        selectedCoupon?.money?.toDouble() ?: 0.0,
                        if (pointsEnabled) 100.0 else 0.0,
                        discountAmount,
                        if (TextUtils.isEmpty(courseDetail?.preferentialMoney)) 0.0 else
                            courseDetail!!.preferentialMoney.toDouble()
                    )
                )
                // Request code 6 is the value onActivityResult checks before opening the payment
                // dialog.
                switchToActivity(
                    OrderDiscountDetailActivity::class.java,
                    findViewById<RelativeLayout>(R.id.rlOrderBuyCourseBottomBar),
                    6,
                    bundle
                )
            }
            R.id.btOrderBuyCourseSingle -> {//单人购买
                // This is the same formula as updatePayPrice, but the dialog receives it through
                // DataFormatUtil.formatPriceTwo rather than priceFormat.
                var coursePrice =
                    courseDetail!!.money.toDouble() - pointsDiscount - (selectedCoupon?.money?.toDouble()
                        ?: 0.0)
                //订单类型为1时减去优惠金额
                if (orderType == 1) {
                    coursePrice -= if (TextUtils.isEmpty(courseDetail!!.preferentialMoney)) 0.0 else
                        courseDetail!!.preferentialMoney.toDouble()
                }
                // The dialog only passes back the chosen type. The order is sent from the
                // listener, after the course has been cached under ORDER_DETAIL.
                PaymentDialog(this@OrderBuyCourseActivity, object : PaymentDialog.PaymentSelectListener {
                    override fun onPaymentSelected(type: Int) {
                        showLoadingView()
                        //缓存订单数据
                        DataBaseUtil.cacheCacheParams(
                            "ORDER_DETAIL",
                            GsonUtil.toJson(courseDetail)
                        )
                        val classId = courseDetail!!.classId
                        when (type) {
                            // Type 1 goes to payCourse and type 2 to payCourseByWechat. Any other
                            // type shows the loading view but sends nothing. With no coupon
                            // chosen, the coupon id is -1.
                            1 -> {
                                mPresenter!!.payCourse(
                                    BuyCourse(
                                        classId.toString(),
                                        type,
                                        20,
                                        orderType,
                                        pointsDiscount,
                                        if (selectedCoupon == null) -1 else selectedCoupon!!.id
                                    )
                                )
                            }
                            2 -> {
                                mPresenter!!.payCourseByWechat(
                                    BuyCourse(
                                        classId.toString(),
                                        type,
                                        20,
                                        orderType,
                                        pointsDiscount,
                                        if (selectedCoupon == null) -1 else selectedCoupon!!.id
                                    )
                                )
                            }
                        }
                    }
                }
                ).setTotalAmount(DataFormatUtil.formatPriceTwo(coursePrice))
                    .showFromBottom()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK from the discount detail screen the dialog total is the amount the sheet
        // and the button show, the money less the points, the coupon and the course's discount.
        if (resultCode == Activity.RESULT_OK && requestCode == 6) {
            // This listener duplicates the single-purchase one, so any change to the request
            // fields or the cache key must be made in both places.
            PaymentDialog(this@OrderBuyCourseActivity, object : PaymentDialog.PaymentSelectListener {
                override fun onPaymentSelected(type: Int) {
                    showLoadingView()
                    //缓存订单数据
                    DataBaseUtil.cacheCacheParams(
                        "ORDER_DETAIL",
                        GsonUtil.toJson(courseDetail)
                    )
                    val classId = courseDetail!!.classId
                    when (type) {
                        1 -> {
                            mPresenter!!.payCourse(
                                BuyCourse(
                                    classId.toString(),
                                    type,
                                    20,
                                    orderType,
                                    pointsDiscount,
                                    if (selectedCoupon == null) -1 else selectedCoupon!!.id
                                )
                            )
                        }
                        2 -> {
                            mPresenter!!.payCourseByWechat(
                                BuyCourse(
                                    classId.toString(),
                                    type,
                                    20,
                                    orderType,
                                    pointsDiscount,
                                    if (selectedCoupon == null) -1 else selectedCoupon!!.id
                                )
                            )
                        }
                    }
                }
            }).setTotalAmount(
                DataFormatUtil.formatPriceTwo(courseDetail!!.money.toDouble() - pointsDiscount - (selectedCoupon?.money?.toDouble() ?: 0.0)
                        - if (orderType == 1 && !TextUtils.isEmpty(courseDetail!!.preferentialMoney)) courseDetail!!.preferentialMoney.toDouble() else 0.0)
            )
                .showFromBottom()
        }
    }

    /**
     * Supplies the layout whose views every findViewById call in this class looks up.
     */
    override fun getLayoutResource() = R.layout.activity_order_buy_course
}
