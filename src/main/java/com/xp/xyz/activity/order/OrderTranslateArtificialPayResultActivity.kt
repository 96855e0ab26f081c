/*
 * Confirms a newly placed artificial translation order, read as an AddTeacherTranslate Parcelable
 * under "ENTITY". It lists the order's language, phone, name, call type and booking time. initData
 * labels the title bar's right button with finish, and initAction wires that button to open
 * MineOrderActivity and close this screen.
 */
package com.xp.xyz.activity.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseutil.DateFormatUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.ArtificialTranslateDetailAdapter
import com.xp.xyz.activity.mine.wallet.MineOrderActivity
import com.xp.xyz.entity.mine.AddTeacherTranslate
import com.xp.xyz.entity.mine.ArtificialTranslateDetailItem
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.activity_order_translate_artificial_pay_result.*

class OrderTranslateArtificialPayResultActivity : BaseActivity() {
    override fun getLayoutResource(): Int {
        return R.layout.activity_order_translate_artificial_pay_result
    }

    override fun initAction() {
        titleBar.setRightClickListener(View.OnClickListener {
            val bundle = Bundle()
            // POSITION 3 is passed to MineOrderActivity as is. finish() removes this result
            // screen, so Back does not return to it.
            bundle.putInt("POSITION", 3)
            switchToActivity(MineOrderActivity::class.java, bundle)
            finish()
        })
    }

    @SuppressLint("DefaultLocale")
    override fun initData() {
        setTitleStr(R.string.translate_order_pay_result)
        titleBar.setRightText(R.string.finish)
        // The list setup matches the detail screen: a vertical layout, spacing decoration, and an
        // empty adapter filled by setList.
        rvOrderTranslateArtificialDetail.layoutManager = LinearLayoutManager(this)
        rvOrderTranslateArtificialDetail.addItemDecoration(SpaceItemDecoration())
        val adapter = ArtificialTranslateDetailAdapter()
        rvOrderTranslateArtificialDetail.adapter = adapter
        intent?.let {
            val order = it.getParcelableExtra<AddTeacherTranslate>("ENTITY")
            // Without an "ENTITY" extra the list stays empty.
            order?.let { order ->
                adapter.setList(
                    listOf(
                        ArtificialTranslateDetailItem(R.string.translate_order_language_value, order.language),
                        ArtificialTranslateDetailItem(R.string.note, order.phone),
                        ArtificialTranslateDetailItem(R.string.zp_course_detail_name, order.name),
                        ArtificialTranslateDetailItem(
                            R.string.user_message_list_message,
                            when (order.type) {
                                // Type 1 maps to the video label; every other value, including 0
                                // or any unknown code, maps to the phone label.
                                1 -> UiUtil.getString(R.string.artificial_translate_video)
                                else -> UiUtil.getString(R.string.artificial_translate_phone)
                            }
                        ),
                        ArtificialTranslateDetailItem(R.string.translate_order_time_value, DateFormatUtil.getYearMonthDayHourMinutesDotFormat(order.booking_time))
                    )
                )
            }
        }
    }
}
