/*
 * Shows one course order: initData reads an OrderCourse parcelable from the intent extra "ENTITY",
 * fills the header views straight from it, attaches a CourseDetailAdapter to the list, shows the
 * loading view and asks the presenter for the order's detail by course id. The presenter answers
 * through the OrderCourseDetailView callbacks. showOrderCourseDetail turns the reply into rows for
 * the adapter, and showError reports a failure, with both hiding the loading view. When the intent
 * or its extra is missing, no adapter is created and no request is made.
 */
package com.xp.xyz.activity.order

import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.lib.image.ImageUrls
import com.xp.lib.widget.RoundImageView
import com.xp.xyz.R
import com.xp.xyz.adapter5.CourseDetailAdapter
import com.xp.xyz.entity.mine.OrderCourse
import com.xp.xyz.entity.order.CourseDetailInfo
import com.xp.xyz.entity.order.OrderCourseDetail
import com.xp.xyz.mvp.view.OrderCourseDetailView
import com.xp.xyz.presenter.OrderCourseDetailPresenter

class OrderCourseDetailActivity :
    MVPBaseActivity<OrderCourseDetailView, OrderCourseDetailPresenter>(),
    OrderCourseDetailView {

    /**
     * Set only in initData once a course arrives; showOrderCourseDetail dereferences it with !!,
     * so it expects initData to have created it before any detail reply.
     */
    private var detailAdapter: CourseDetailAdapter? = null

    override fun getLayoutResource(): Int {
        return 2131558486
    }

    /**
     * Failure path of the request started in initData; the loading view shown there is hidden here
     * before the toast.
     */
    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun initData() {
        setTitleStr(2131886608)
        val intent = this.intent
        if (intent != null) {
            val course: OrderCourse? = intent.getParcelableExtra("ENTITY")
            if (course != null) {
                ImageUrls.loadImage(course.image)
                    .into(findViewById<RoundImageView>(R.id.ivCourseCover))
                findViewById<TextView>(R.id.tvCourseTitle).text = course.class_name
                findViewById<TextView>(R.id.tvCourseDescription).text = course.description
                // The original price and the paid price use the same format string; the paid price
                // fills two separate views.
                findViewById<TextView>(R.id.tvCoursePrice).text = UiUtil.getString(2131886611, course.money)
                findViewById<TextView>(R.id.tvCoursePayPrice).text = UiUtil.getString(2131886611, course.pay_money)
                findViewById<TextView>(R.id.tvCourseDetailPayPrice).text = UiUtil.getString(2131886611, course.pay_money)
                detailAdapter = CourseDetailAdapter()
                findViewById<RecyclerView>(R.id.rvOrderDetail).layoutManager = LinearLayoutManager(this)
                findViewById<RecyclerView>(R.id.rvOrderDetail).adapter = detailAdapter
                // The loading view stays up until the presenter calls back with either
                // showOrderCourseDetail or showError.
                showLoadingView()
                mPresenter!!.loadOrderCourseDetail(course.id)
            }
        }
    }

    override fun showOrderCourseDetail(data: OrderCourseDetail) {
        hideLoadingView()
        // Rows are added in display order; each pairs a formatted label with a second value that
        // is null for the first three rows, true for the fourth and a formatted amount for the
        // last three.
        val detailList = ArrayList<CourseDetailInfo>()
        detailList.add(CourseDetailInfo(UiUtil.getString(2131886610, data.order_sn), null))
        detailList.add(CourseDetailInfo(UiUtil.getString(2131886601, data.create_time), null))
        detailList.add(CourseDetailInfo(UiUtil.getString(2131886612, data.pay_type), null))
        detailList.add(CourseDetailInfo(UiUtil.getString(2131886609), true))
        // coupon and preferentialMoney go into the amount format as they are, while integral is
        // turned into a string first.
        detailList.add(CourseDetailInfo(UiUtil.getString(2131886600), UiUtil.getString(2131886929, data.coupon)))
        // the money the order's points took off (integral), as the videos' order detail shows it
        detailList.add(CourseDetailInfo(UiUtil.getString(2131886613), UiUtil.getString(2131886929, data.integral.toString())))
        detailList.add(CourseDetailInfo(UiUtil.getString(2131886254), UiUtil.getString(2131886929, data.preferentialMoney)))
        // setList hands the adapter this newly built list on every reply.
        detailAdapter!!.setList(detailList)
    }
}
