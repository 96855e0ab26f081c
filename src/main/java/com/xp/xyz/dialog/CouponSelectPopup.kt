/*
 * Lets the user choose one coupon from a list shown in a titled popup. setCoupons fills or extends
 * the adapter, and selectPosition can mark a row ahead of time. A tap selects the row, then after
 * a 300 ms delay the popup tells the listener and closes. The setters return the popup so calls
 * can be chained.
 */
package com.xp.xyz.dialog

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.lib.popup.TitlePopup
import com.xp.xyz.R
import com.xp.xyz.adapter5.CouponAdapter
import com.xp.xyz.entity.mine.CouponItem
import com.xp.xyz.widget.EmptyViewHelper

class CouponSelectPopup(activity: BaseActivity?) : TitlePopup(activity, 2) {
    private lateinit var rvPopupWindowsCouponList: RecyclerView
    private lateinit var adapter: CouponAdapter

    private var listener: OnCouponSelectListener? = null

    override fun initContent() {
        rvPopupWindowsCouponList = findViewById(R.id.rvPopupWindowsCouponList)

        setTitleRes(R.string.select_coupon)

        adapter = CouponAdapter()
        rvPopupWindowsCouponList.layoutManager = LinearLayoutManager(activity)
        rvPopupWindowsCouponList.adapter = adapter

        // A blank footer one padding dimension tall keeps space below the last coupon.
        val bottomSpace = View(activity)
        bottomSpace.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.getDimens(R.dimen.padding))
        adapter.addFooterView(bottomSpace)

        adapter.setEmptyView(EmptyViewHelper.getEmptyView(activity, R.string.empty_unused_coupon))
    }

    override fun getLayoutId(): Int = R.layout.popup_select_coupon

    /**
     * -1 stands for no choice, so in that case the adapter is left untouched.
     */
    fun selectPosition(position: Int): CouponSelectPopup {
        if (position != -1) {
            adapter.selectItem(position)
        }
        return this
    }

    /**
     * Counts only the items in the adapter's data list.
     */
    fun getItemCount(): Int = adapter.data.size

    /**
     * When loadMore is true, the page is appended to what is already shown; when false, it
     * replaces the whole list.
     */
    fun setCoupons(loadMore: Boolean, data: List<CouponItem>): CouponSelectPopup {
        if (loadMore) {
            adapter.addData(data)
        } else {
            adapter.setList(data)
        }
        return this
    }

    fun setListener(listener: OnCouponSelectListener?) : CouponSelectPopup{
        this.listener = listener
        return this
    }

    override fun onViewCreated() {
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectItem(position)
            UiUtil.postDelayed({
                listener?.let {
                    val item = adapter.getItem(position)
                    // The item's state is read after the delay, so the listener gets the coupon
                    // only if it is selected at that point, and null otherwise.
                    if (item.isSelect) {
                        it.onCouponSelected(position, item)
                    } else {
                        it.onCouponSelected(position, null)
                    }
                }
                dismiss()
            }, 300)
        }
    }

    interface OnCouponSelectListener {
        fun onCouponSelected(position: Int, item: CouponItem?)
    }
}
