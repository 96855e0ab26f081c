/*
 * Shows a purchased course order. initData fills the header from the CompilationData Parcelable
 * under "ENTITY", then asks VideoDetailPresenter for the rest by id. The presenter answers through
 * the VideoDetailView callbacks: showVideoDetail with the order rows, or showError with a message.
 * Each callback hides the loading view opened before the request.
 */
package com.xp.xyz.activity.order

import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.xyz.R
import com.xp.xyz.adapter5.CourseDetailAdapter
import com.xp.xyz.entity.mine.CompilationData
import com.xp.xyz.entity.order.CourseDetailInfo
import com.xp.xyz.entity.order.VideoDetailInfo
import com.xp.xyz.mvp.view.VideoDetailView
import com.xp.xyz.presenter.VideoDetailPresenter
import kotlinx.android.synthetic.main.activity_order_video_detail.*

class OrderVideoDetailActivity : MVPBaseActivity<VideoDetailView, VideoDetailPresenter>(), VideoDetailView {

    override fun getLayoutResource(): Int {
        return R.layout.activity_order_video_detail
    }

    // Created in initData, only when an entity is present and before the request starts, so it is
    // set when that request's result arrives.
    private var adapter: CourseDetailAdapter? = null

    override fun initData() {
        setTitleStr(R.string.order_detail)
        intent?.let {
            val order = it.getParcelableExtra<CompilationData>("ENTITY")
            order?.let { o ->
                ImageUrls.loadImage(o.image).into(ivCourseCover)
                tvCourseTitle.text = o.name
                tvCourseDescription.text = o.description
                // The same pay_money value, formatted with payment_money_value, fills all three
                // price views.
                tvCoursePrice.text = UiUtil.getString(R.string.payment_money_value, o.pay_money)
                tvCoursePayPrice.text = UiUtil.getString(R.string.payment_money_value, o.pay_money)
                tvCourseDetailPayPrice.text = UiUtil.getString(R.string.payment_money_value, o.pay_money)
                adapter = CourseDetailAdapter()
                rvOrderDetail.layoutManager = LinearLayoutManager(this)
                rvOrderDetail.adapter = adapter
                showLoadingView()
                // The id is converted with toInt(). Without an entity no request is made and no
                // loading view is shown.
                mPresenter!!.loadVideoDetail(o.id.toInt())
            }
        }
    }

    override fun showVideoDetail(info: VideoDetailInfo) {
        hideLoadingView()
        // Builds six rows in a fixed order. The second CourseDetailInfo argument is null for the
        // three single-text rows (order number, time, payment), true for the discounts heading,
        // and a formatted amount for the coupon and points rows.
        val list = ArrayList<CourseDetailInfo>()
        list.add(
            CourseDetailInfo(
                UiUtil.getString(R.string.order_no_value, info.order_sn), null
            )
        )
        list.add(
            CourseDetailInfo(
                UiUtil.getString(R.string.zp_course_detail_order_time, info.create_time), null
            )
        )
        list.add(
            CourseDetailInfo(
                UiUtil.getString(R.string.zp_course_detail_order_payment, info.pay_type), null
            )
        )
        list.add(
            CourseDetailInfo(
                UiUtil.getString(R.string.discounts_title), true
            )
        )
        list.add(
            CourseDetailInfo(
                UiUtil.getString(R.string.zp_course_detail_order_coupon),
                UiUtil.getString(R.string.money_calculus_value, info.coupon)
            )
        )
        list.add(
            CourseDetailInfo(
                UiUtil.getString(R.string.points),
                UiUtil.getString(R.string.money_calculus_value, info.integral.toString())
            )
        )
        adapter!!.setList(list)
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(
            errorMessage
        )
    }
}
