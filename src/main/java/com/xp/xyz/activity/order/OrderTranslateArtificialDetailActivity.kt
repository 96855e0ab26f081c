/*
 * Shows one artificial translation order passed as a Parcelable under "ENTITY". initData sets up a
 * vertical list and fills it with five label-and-value rows built from the order. It then picks a
 * state text and icon from the order's status. Nothing is fetched, so the screen shows only what
 * the Intent carried.
 */
package com.xp.xyz.activity.order

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseutil.DateFormatUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.ArtificialTranslateDetailAdapter
import com.xp.xyz.entity.mine.ArtificialTranslateDetailItem
import com.xp.xyz.entity.mine.ArtificialTranslateOrder
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_order_translate_artificial_detail.*

class OrderTranslateArtificialDetailActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.activity_order_translate_artificial_detail
    }

    @SuppressLint("DefaultLocale")
    override fun initData() {
        setTitleStr(R.string.translate_order_detail)
        // The list gets a vertical LinearLayoutManager and SpaceItemDecoration spacing. The
        // adapter is attached empty and is filled later by setList.
        rvOrderTranslateArtificialDetail.layoutManager = LinearLayoutManager(this)
        rvOrderTranslateArtificialDetail.addItemDecoration(SpaceItemDecoration())
        val adapter = ArtificialTranslateDetailAdapter()
        // Rows appear in listOf order: language, phone, name, a fixed video label, then booking
        // time.
        rvOrderTranslateArtificialDetail.adapter = adapter
        intent?.let {
            // If the extra is missing, order is null. The list then stays empty and the state
            // views keep their layout defaults.
            val order = it.getParcelableExtra<ArtificialTranslateOrder>("ENTITY")
            order?.let { o ->
                adapter.setList(
                    listOf(
                        ArtificialTranslateDetailItem(
                            R.string.translate_order_language_value,
                            o.cate_name
                        ),
                        ArtificialTranslateDetailItem(R.string.note, o.phone),
                        ArtificialTranslateDetailItem(R.string.zp_course_detail_name, o.name),
                        ArtificialTranslateDetailItem(
                            R.string.user_message_list_message,
                            UiUtil.getString(R.string.artificial_translate_video)
                        ),
                        // booking_time is in seconds
                        ArtificialTranslateDetailItem(R.string.translate_order_time_value, DateFormatUtil.getYearMonthDayHourMinutesDotFormat(o.booking_time * 1000L))
                    )
                )

                // Only statuses 0, 1 and 2 are mapped: 0 to the un_pay text and icon, 1 to the
                // un_receiving pair, and 2 to the completed pair. Any other value leaves the state
                // text and icon as the layout set them.
                when (o.status) {
                    0 -> {
                        tvOrderTranslateArtificialState.setText(R.string.order_tran_state_un_pay)
                        ivOrderTranslateArtificialState.setImageResource(R.mipmap.ic_order_detail_un_pay)
                    }
                    1 -> {
                        tvOrderTranslateArtificialState.setText(R.string.order_tran_state_un_receiving)
                        ivOrderTranslateArtificialState.setImageResource(R.mipmap.ic_order_detail_un_receiving)
                    }
                    2 -> {
                        tvOrderTranslateArtificialState.setText(R.string.order_tran_state_completed)
                        ivOrderTranslateArtificialState.setImageResource(R.mipmap.ic_order_detail_completed)
                    }
                }
            }
        }
    }
}
