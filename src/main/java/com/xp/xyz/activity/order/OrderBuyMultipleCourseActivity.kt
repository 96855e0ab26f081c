/*
 * Runs a checkout screen for several courses at once. It reads the course list from the launching
 * intent and shows it beside a two-row discount list (coupon, then points), with the running total
 * on the buy button. The presenter loads coupons page by page and the point balance, and the
 * PaymentView callbacks feed the results into the coupon popup and the discount rows. Choosing a
 * coupon or ticking points changes selectedCoupon or pointsAmount, and each change recomputes
 * totalPrice. Paying, from the buy button or after the discount-detail screen returns OK, opens a
 * payment dialog, caches the courses and sends a BuyCourse request, and a PAY_SUCCESS event closes
 * the screen.
 */
package com.xp.xyz.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xp.lib.baseutil.DataFormatUtil
import com.xp.lib.baseutil.Logs
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter5.DiscountAdapter
import com.xp.xyz.adapter5.ShoppingCarAdapter
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.dialog.CouponSelectPopup
import com.xp.xyz.dialog.PaymentDialog
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.ShoppingCarList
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

class OrderBuyMultipleCourseActivity : MVPBaseActivity<PaymentView, CoursePresenter2>(), PaymentView, View.OnClickListener {

    /**
     * The coupon currently applied. Null means none: updateTotalPrice then subtracts nothing and
     * the BuyCourse request carries -1 as the coupon id.
     */
    private var selectedCoupon: CouponItem? = null

    /**
     * Created in initData. The coupon row click and showCoupons dereference it with !!, so they
     * need initData to have run first.
     */
    private var couponDialog: CouponSelectPopup? = null

    private var payUtil: PayUtil? = null

    /**
     * Holds only the most recent page passed to showCoupons, not every coupon loaded so far.
     */
    private var couponItems: List<CouponItem>? = null

    /**
     * Set together with pointsAmount by the checked listener, and read when building the
     * discount-detail sheet.
     */
    private var pointsUsed = false
    private var discountAmount = 0.0
    private var discountChecked = false
    /**
     * Either 0.0 or 100.0. It is subtracted from the total and sent as-is in every BuyCourse
     * request.
     */
    private var pointsAmount = 0.0

    /**
     * Sum of course prices minus points and coupon, rebuilt from zero on each updateTotalPrice
     * call. It is also the amount handed to the payment dialog.
     */
    private var totalPrice: Double = 0.0

    /**
     * The pattern always gives two decimals, so 29.5 is shown as "29.50".
     */
    private val priceFormat = DecimalFormat("0.00")

    private val discountAdapter = DiscountAdapter()

    private val courseAdapter = ShoppingCarAdapter()

    /**
     * The popup index of selectedCoupon, or -1 when none is chosen; both are set and cleared
     * together.
     */
    private var selectedCouponPosition = -1

    private val courseList = mutableListOf<ShoppingCarList>()

    override fun getLayoutResource(): Int {
        return R.layout.activity_order_buy_course
    }

    /**
     * Row order matters: showCoupons writes into position 0 and showPointDetail into position 1.
     */
    private fun createDiscountList(): MutableList<DiscountData> {
        val list = mutableListOf<DiscountData>()
        list.add(DiscountData(R.string.coupon, "0", 1))
        list.add(DiscountData(R.string.use_points, "0", 2))
        return list
    }

    override fun initAction() {
        discountAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = discountAdapter.getItem(position)
                if (item.title == R.string.coupon) {
                    // The listener is set again on every tap, so it always updates the row that
                    // was just tapped. A non-null coupon stores its index and item, and null
                    // clears both.
                    couponDialog!!.setListener(object : CouponSelectPopup.OnCouponSelectListener {
                        override fun onCouponSelected(couponIndex: Int, couponItem: CouponItem?) {
                            if (couponItem != null) {
                                selectedCouponPosition = couponIndex
                                selectedCoupon = couponItem
                                item.select = UiUtil.getString(R.string.money_string_two, couponItem.money)
                            } else {
                                selectedCoupon = null
                                selectedCouponPosition = -1
                                item.select = null
                            }
                            // The total is recomputed before the row is redrawn, so the button and
                            // the row change on the same tap.
                            updateTotalPrice()
                            item.type = 1
                            discountAdapter.notifyItemChanged(position)
                        }
                    }).showFromBottom()
                }
            }
        })

        // Type 1 switches points on or off. Type 2 only records discountChecked and leaves the
        // price unchanged.
        discountAdapter.setListener(object : DiscountAdapter.OnCheckedListener {
            override fun onItemChecked(checked: Boolean, type: Int) {
                when (type) {
                    1 -> {
                        pointsUsed = checked
                        // Ticking always deducts a fixed 100.0, whatever balance showPointDetail
                        // reported.
                        pointsAmount = if (checked) 100.0 else 0.0
                        updateTotalPrice()
                    }

                    2 -> discountChecked = checked
                }
            }

        })

        findViewById<TextView>(R.id.tvOrderBuyCourseDiscountDetail).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btOrderBuyCourseSingle).setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.btOrderBuyCourseCreateGroup).setOnClickListener(this)
    }

    override fun initData() {
        setTitleStr(R.string.confirm_order)
        payUtil = PayUtil()

        findViewById<RecyclerView>(R.id.rvOrderBuyCourseDiscount).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvOrderBuyCourseDiscount).addItemDecoration(SpaceItemDecoration())
        findViewById<RecyclerView>(R.id.rvOrderBuyCourseDiscount).adapter = discountAdapter
        findViewById<RecyclerView>(R.id.rvOrderBuyCourseDiscount).isNestedScrollingEnabled = false


        findViewById<RecyclerView>(R.id.rvCourseList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvCourseList).adapter = courseAdapter

        // The "COURSE" extra must be present: the !! below throws if getParcelableArrayListExtra
        // returns null.
        intent?.let {
            val courseList = it.getParcelableArrayListExtra<ShoppingCarList>("COURSE")
            this.courseList.addAll(courseList!!)
            courseAdapter.setList(this.courseList)
            discountAdapter.setList(createDiscountList())

        }

        // Sets the first button text from the course prices alone, since no coupon or points are
        // chosen yet.
        updateTotalPrice()


        // selectedCouponPosition is still -1 here, so the popup opens with nothing selected.
        couponDialog = CouponSelectPopup(this).selectPosition(selectedCouponPosition)

        showLoadingView()
        // Starts coupon paging at page 1; showCoupons asks for each following page itself.
        mPresenter!!.loadCoupons(1, 1)
        mPresenter!!.loadPointDetail()
    }

    override fun showCourseDetail(courseDetail: CourseDetail) {
        // Course details are not shown on this screen
    }

    /**
     * Any pay result reaching this method is shown as an error toast, whatever its type.
     */
    override fun showPayResult(type: Int, errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun showWechatPay(data: WechatPayData) {
        hideLoadingView()
        // Hands the server's pay data to PayUtil to start the WeChat payment.
        payUtil!!.startWXPay(data)
    }


    /**
     * Example: courses of 99 and 50, points ticked and a 20 coupon give 149 - 100 - 20 = 29, shown
     * as "29.00".
     */
    fun updateTotalPrice() {
        totalPrice = 0.0
        for (courseList in courseList) {
            // Each money string is parsed as a Float, so a null or non-numeric price throws here.
            totalPrice += courseList.money?.toFloat()!!
        }

        // 优惠价
        totalPrice -= pointsAmount
        // 优惠券价格
        totalPrice -= if (selectedCoupon != null) selectedCoupon?.money?.toDouble() ?: 0.0 else 0.0
        findViewById<AppCompatButton>(R.id.btOrderBuyCourseSingle).text =
            UiUtil.getString(R.string.buy_now_string, priceFormat.format(totalPrice))
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.btOrderBuyCourseSingle -> {
                // totalPrice already has the points and the coupon taken off (updateTotalPrice)
                PaymentDialog(this, object : PaymentDialog.PaymentSelectListener {
                    override fun onPaymentSelected(paymentType: Int) {
                        showLoadingView()
                        // The course list is cached under "ORDER_DETAIL" before the request is
                        // sent.
                        DataBaseUtil.cacheCacheParams("ORDER_DETAIL", GsonUtil.toJson(courseList))
                        val classIdList: ArrayList<String> = arrayListOf()
                        for (course in courseList) {
                            classIdList.add(course.class_id.toString())
                        }
                        // Type 1 calls payCourse and type 2 calls payCourseByWechat; any other
                        // type sends nothing but leaves the loading view showing.
                        when (paymentType) {
                            1 -> mPresenter!!.payCourse(
                                BuyCourse(
                                    classIdList,
                                    paymentType,
                                    20,
                                    1,
                                    pointsAmount,
                                    if (selectedCoupon != null) selectedCoupon!!.id else -1
                                )
                            )
                            2 -> mPresenter!!.payCourseByWechat(
                                BuyCourse(
                                    classIdList,
                                    paymentType,
                                    20,
                                    1,
                                    pointsAmount,
                                    if (selectedCoupon != null) selectedCoupon!!.id else -1
                                )
                            )
                        }
                    }
                }).setTotalAmount(DataFormatUtil.formatPriceTwo(totalPrice))
                    .showDialog()
            }

            R.id.tvOrderBuyCourseDiscountDetail -> {
                val data = Bundle()
                // couponItems holds only the last page loaded; the chosen coupon is selectedCoupon.
                // The sheet takes the price before the points and the coupon and takes them off.
                val couponAmount = selectedCoupon?.money?.toDouble() ?: 0.0
                // Adding the coupon and points back gives the full price: with the numbers above,
                // 29 + 20 + 100 = 149, coupon 20, points 100.
                data.putParcelable("ENTITY", OrderDiscountDetail(
                    totalPrice + couponAmount + pointsAmount, couponAmount, if (pointsUsed) 100.0 else 0.0, discountAmount, 0.0,
                ))
                // Request code 6 must match the check in onActivityResult, which reopens the
                // payment dialog when this screen returns OK.
                switchToActivity(
                    OrderDiscountDetailActivity::class.java,
                    findViewById<RelativeLayout>(R.id.rlOrderBuyCourseBottomBar), 6, data
                )
            }
        }
    }

    /**
     * The message is passed to PayUtil as the Alipay order string.
     */
    override fun showMessage(message: String) {
        Logs.i("buyCourseAlipaySuccess == $message")
        hideLoadingView()
        payUtil!!.startAlipayPay(this, message)
    }

    /**
     * Paging loop: a non-empty page is given to the popup and the next page is requested. An empty
     * page ends the loop and writes the popup's item count into row 0. If pages 1 and 2 hold
     * coupons and page 3 is empty, three requests are made.
     */
    override fun showCoupons(page: Int, list: CouponList) {
        hideLoadingView()
        couponItems = list.list
        if (couponItems.isNullOrEmpty()) {
            val count = couponDialog!!.getItemCount()
            discountAdapter.getItem(0).value = count.toString()
            discountAdapter.notifyItemChanged(0)
            return
        }

        // Page 1 replaces the popup's list; later pages are appended to it (page != 1).
        couponDialog!!.setCoupons(page != 1, couponItems!!)

        mPresenter!!.loadCoupons(1, page + 1)
    }

    /**
     * Writes the point balance into row 1, the points row from createDiscountList.
     */
    override fun showPointDetail(detail: PointDetail) {
        val item = discountAdapter.getItem(1)
        item.value = detail.sum
        discountAdapter.notifyItemChanged(1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 6 (the discount-detail screen) reopens the same
        // payment flow as the buy button, using the same totalPrice and BuyCourse fields.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 6) {
                PaymentDialog(this, object : PaymentDialog.PaymentSelectListener {
                    override fun onPaymentSelected(paymentType: Int) {
                        showLoadingView()
                        DataBaseUtil.cacheCacheParams("ORDER_DETAIL", GsonUtil.toJson(courseList))
                        val classIdList: ArrayList<String> = arrayListOf()
                        for (course in courseList) {
                            classIdList.add(course.class_id.toString())
                        }
                        when (paymentType) {
                            1 -> mPresenter!!.payCourse(
                                BuyCourse(
                                    classIdList,
                                    paymentType,
                                    20,
                                    1,
                                    pointsAmount,
                                    if (selectedCoupon != null) selectedCoupon!!.id else -1
                                )
                            )
                            2 -> mPresenter!!.payCourseByWechat(
                                BuyCourse(
                                    classIdList,
                                    paymentType,
                                    20,
                                    1,
                                    pointsAmount,
                                    if (selectedCoupon != null) selectedCoupon!!.id else -1
                                )
                            )
                        }
                    }
                }).setTotalAmount(DataFormatUtil.formatPriceTwo(totalPrice)).showDialog()
            }
        }
    }

    override fun onReceiveEvent(key: String?) {
        // A PAY_SUCCESS event closes this screen, whichever payment route was used.
        if ("PAY_SUCCESS" == key) {
            finish()
        }
    }
}
