/*
 * Shows one sales translation order as label/value rows and lets the user accept it. initData
 * reads the order id and an optional ready-made order from the launching intent, clears that
 * order's notification and binds the list. It then draws whatever order it already has and fetches
 * the current one from the server. Each fetch stores its result in order and redraws through
 * showOrderDetail, and a successful accept triggers another fetch, so the button state follows the
 * server's answer.
 */
package com.xp.xyz.activity.mine.translate

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.VersionInfo
import com.xp.lib.baseutil.DateFormatUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.SalesDetailAdapter
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.entity.mine.SalesDetailItem
import com.xp.xyz.entity.mine.SalesTranslateOrder
import com.xp.xyz.util.data.StringUtil
import com.xp.xyz.util.message.NotifyUtil
import org.greenrobot.eventbus.EventBus

class TranslateSalesOrdersDetailActivity : BaseActivity() {

    /**
     * Created once and reused; each render hands setList a new five-row list.
     */
    private val adapter = SalesDetailAdapter()

    /**
     * Overwritten in initData from the ID extra, whose fallback is also 1; it keys the load
     * request, the accept request and the notification id.
     */
    private var orderId: Int = 1
    /**
     * Null until the intent carries a DATA parcel or the first load returns; while null,
     * showOrderDetail skips the rows and the button label.
     */
    private var order: SalesTranslateOrder? = null

    override fun getLayoutResource() = R.layout.activity_sales_translate_detail

    /**
     * 显示订单详情
     */
    private fun showOrderDetail() {
        order?.let {
            // Rows come in a fixed order. The type row shows the times label only for type 1 and
            // the file label for any other value, and also passes the raw type. booking_time is
            // treated as seconds: 1700000000 becomes 1700000000000 ms before formatting.
            adapter.setList(
                arrayListOf(
                    SalesDetailItem(R.string.translate_target_language, it.cate_id),
                    SalesDetailItem(R.string.string_student_phone, it.phone, SalesDetailItem.Type.CONTACT),
                    SalesDetailItem(R.string.string_student_name, it.name),
                    SalesDetailItem(
                        R.string.string_tips_times_or_pages,
                        if (it.type == 1) UiUtil.getString(R.string.string_translate_times) else UiUtil.getString(R.string.string_artificial_translate_file),
                        SalesDetailItem.Type.TYPE,
                        it.type
                    ),
                    SalesDetailItem(
                        R.string.string_student_booking_time,
                        DateFormatUtil.getYearMonthDayHourMinutesFormat(it.booking_time * 1000L)
                    )
                )
            )
            // Only status 0 enables the button and gives it the mark label; any other status
            // disables it and shows the translated label.
            val enabled = it.status == 0
            this.findViewById<AppCompatButton>(R.id.btDetailMarkStatus).isEnabled = enabled
            if (enabled)
                this.findViewById<AppCompatButton>(R.id.btDetailMarkStatus)
                    .setText(R.string.string_mark_as_unhandled)
            else
                this.findViewById<AppCompatButton>(R.id.btDetailMarkStatus)
                    .setText(R.string.string_has_translated)
        }
        // Set even when order is null; setOnClickListener replaces the listener from the previous
        // render instead of stacking another one.
        this.findViewById<AppCompatButton>(R.id.btDetailMarkStatus).setOnClickListener {
            // The accept call sends orderId, not the stored order, and only the result callback is
            // handled. On success, loadData refetches, which redraws the rows and button.
            ApiRequester(this).acceptSalesTranslateOrder(orderId, object : ApiRequester.ResultCallback<List<*>> {
                override fun onResult(data: List<*>) {
                    loadData()
                }
            })
        }
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        ApiRequester(this).loadSalesTranslateOrder(
            orderId,
            object : ApiRequester.ResultCallback<SalesTranslateOrder> {
                override fun onResult(data: SalesTranslateOrder) {
                    // Stored first, because showOrderDetail reads the field instead of taking the
                    // response as a parameter.
                    order = data
                    showOrderDetail()
                }
            })
    }

    override fun initAction() {
        // Only taps on the tv_icon child copy anything: the row's value string goes to the
        // clipboard helper, and a null item is ignored.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_icon) {
                adapter.getItem(position)?.let {
                    StringUtil.copy(this, it.value)
                }
            }
        }
    }

    override fun initData() {
        setTitleStr(R.string.string_translate_order_detail)
        // List setup and both loads run only when intent is non-null.
        intent?.let {
            orderId = it.getIntExtra("ID", 1)
            order = it.getParcelableExtra<SalesTranslateOrder>("DATA")
            // The notification id is the offset plus orderId; for orderId 42 it clears
            // NOTIFICATION_ID_OFFSET + 42.
            NotifyUtil.clearNotification(VersionInfo.NOTIFICATION_ID_OFFSET + orderId)
            // Posted sticky, so a subscriber that registers later still gets the message-count
            // refresh.
            EventBus.getDefault().postSticky("REFRESH_MSG_COUNT")

            this.findViewById<RecyclerView>(R.id.rvTranslateSalesOrderDetail).layoutManager =
                LinearLayoutManager(this)
            this.findViewById<RecyclerView>(R.id.rvTranslateSalesOrderDetail).adapter = adapter
            // Draws the intent's copy at once; loadData replaces it when the server answers.
            showOrderDetail()
            loadData()
        }
    }
}
