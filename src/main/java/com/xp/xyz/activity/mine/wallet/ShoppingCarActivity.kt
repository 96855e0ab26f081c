/*
 * Shows the user's shopping cart, lets them select courses to buy or delete, and keeps a running
 * price total. Each selection change flips the item's isSelect flag, updates selectedItems to
 * match, and then calls refreshSummary to recompute the buttons, the select-all box and the sum.
 * Edit mode swaps the bottom bar between buying and deleting. Refresh, deletion and a PAY_SUCCESS
 * event each clear the selection before reloading, so old items are not carried into the new list.
 */
package com.xp.xyz.activity.mine.wallet

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter.ShoppingCartAdapter
import com.xp.xyz.activity.course.CourseDetailActivity
import com.xp.xyz.activity.order.OrderBuyMultipleCourseActivity
import com.xp.xyz.api.ApiRequester
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.common.SwitchPager
import com.xp.xyz.entity.course.ShoppingCarList
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.PlaceholderViews
import java.math.BigDecimal

class ShoppingCarActivity : BaseActivity() {

    //是否是编辑模式
    private var editMode = false

    //代码同步全选框状态时，屏蔽全选监听
    private var selectAllGuard = false

    private val adapter = ShoppingCartAdapter()
    /**
     * Must mirror each item's isSelect flag; its size drives button enablement and the select-all
     * state, and its contents are what get priced, deleted or bought.
     */
    private val selectedItems = HashSet<ShoppingCarList>()

    override fun getLayoutResource() = R.layout.activity_shopping_car

    override fun initData() {
        setTitleStr(R.string.shopping_car)
        titleBar.showRightText().setRightText(R.string.edit)
        findViewById<RecyclerView>(R.id.rvShoppingCarList).apply {
            layoutManager = LinearLayoutManager(this@ShoppingCarActivity)
            adapter = this@ShoppingCarActivity.adapter
            isNestedScrollingEnabled = false
        }
        // With an empty cart, the action view's button closes this screen and posts a SWITCH_PAGER
        // event.
        adapter.setEmptyView(PlaceholderViews.createActionView(
            this,
            R.string.content_empty, R.string.browse_more_course
        ) {
            finish()
            EventBusUtils.post("SWITCH_PAGER", SwitchPager(1, 0, 0))
        })
        requestCartList()
    }

    private fun requestCartList() {
        ApiRequester(this).loadShoppingCart(object : ApiRequester.ResultCallback<List<ShoppingCarList>> {
            override fun onResult(data: List<ShoppingCarList>) {
                DataBaseUtil.cacheCacheParams("SHOPPING_CAR", data.toString())
                adapter.setList(data)
                // Called after every load; with a freshly cleared selection this disables both
                // buttons and unchecks select-all.
                refreshSummary()
            }
        })
    }

    override fun initAction() {
        //刷新
        findViewById<SwipeRefreshLayout>(R.id.srlShoppingCarList).setOnRefreshListener {
            // The spinner stops at once rather than when the reload returns; the selection is
            // dropped because the list is about to be replaced.
            findViewById<SwipeRefreshLayout>(R.id.srlShoppingCarList).isRefreshing = false
            selectedItems.clear()
            requestCartList()
        }
        //编辑
        titleBar.setRightClickListener {
            // Each branch shows either delete or buy with its totals, never both; the selection is
            // kept across the switch.
            if (editMode) {
                editMode = false
                findViewById<TextView>(R.id.tvShoppingCarDelete).visibility = View.GONE
                findViewById<AppCompatButton>(R.id.btGoToBuy).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvSumPrice).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTotal).visibility = View.VISIBLE
                titleBar.setRightText(R.string.edit)
            } else {
                editMode = true
                findViewById<TextView>(R.id.tvShoppingCarDelete).visibility = View.VISIBLE
                findViewById<AppCompatButton>(R.id.btGoToBuy).visibility = View.GONE
                findViewById<TextView>(R.id.tvSumPrice).visibility = View.GONE
                findViewById<TextView>(R.id.tvTotal).visibility = View.GONE
                titleBar.setRightText(R.string.done)
            }
        }
        //选择课程
        adapter.setOnItemClickListener { _, _, position ->
            if (editMode) {
                toggleSelection(position)
            } else {
                // Outside edit mode a tap opens the course with its class id as a string, its
                // cover and RESTART set.
                adapter.getItem(position)?.let {
                    val bundle = Bundle()
                    bundle.putString("ID", it.class_id.toString())
                    bundle.putString("COVER", it.image)
                    bundle.putBoolean("RESTART", true)
                    switchToActivity(CourseDetailActivity::class.java, bundle)
                }
            }
        }
        // The select icon toggles selection in either mode, so items can be chosen for purchase
        // without entering edit mode.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.mImgSelect) {
                toggleSelection(position)
            }
        }
        //删除课程
        findViewById<TextView>(R.id.tvShoppingCarDelete).setOnClickListener {
            // A copy of the set is sent; on success the selection is cleared, the cart reloads and
            // REFRESH_COURSE_SHOPPING_CAR is posted, while edit mode stays on.
            ApiRequester(this).deleteCartItems(ArrayList(selectedItems), object :
                ApiRequester.ResultCallback<List<*>> {
                override fun onResult(data: List<*>) {
                    selectedItems.clear()
                    requestCartList()
                    EventBusUtils.post("REFRESH_COURSE_SHOPPING_CAR")
                }
            })
        }
        findViewById<AppCompatCheckBox>(R.id.cbSelectAll)
            .setOnCheckedChangeListener { _, isChecked ->
                if (!selectAllGuard) {
                    adapter.data.forEach {
                        it.isSelect = isChecked
                        if (isChecked) {
                            selectedItems.add(it)
                        } else {
                            selectedItems.remove(it)
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                refreshSummary(true)
            }
        findViewById<AppCompatButton>(R.id.btGoToBuy).setOnClickListener {
            val bundle = Bundle()
            // Items go out in the set's iteration order, which need not match the on-screen order.
            bundle.putParcelableArrayList("COURSE", ArrayList(selectedItems))
            switchToActivity(OrderBuyMultipleCourseActivity::class.java, bundle)
        }
    }

    /**
     * The set is updated from the flag's old value before the flag flips, keeping both in step; a
     * position with no item still redraws and refreshes.
     */
    private fun toggleSelection(position: Int) {
        adapter.getItem(position)?.let {
            if (it.isSelect) {
                selectedItems.remove(it)
            } else {
                selectedItems.add(it)
            }
            it.isSelect = !it.isSelect
        }
        adapter.notifyItemChanged(position)
        refreshSummary()
    }

    fun refreshSummary(isCheckClick: Boolean = false) {
        findViewById<AppCompatButton>(R.id.btGoToBuy).isEnabled = selectedItems.size > 0
        findViewById<TextView>(R.id.tvShoppingCarDelete).isEnabled = selectedItems.size > 0
        if (!isCheckClick) {
            selectAllGuard = true
            findViewById<AppCompatCheckBox>(R.id.cbSelectAll)
                .isChecked = (adapter.data.isNotEmpty() && selectedItems.size == adapter.data.size)
            selectAllGuard = false
        }
        var sumPrice = BigDecimal.ZERO
        selectedItems.forEach {
            // Each money string is parsed as a decimal and summed, e.g. "19.9" and "30" give 49.9.
            sumPrice = sumPrice.add(BigDecimal(it.money))
        }
        findViewById<TextView>(R.id.tvSumPrice).text =
            UiUtil.getString(R.string.bottom_sum_total, sumPrice.toDouble().toString())
    }

    override fun onReceiveEvent(key: String?) {
        if ("PAY_SUCCESS" == key) {
            // After a payment the reload waits 3000 ms before clearing the selection and
            // refetching.
            UiUtil.postDelayed({
                selectedItems.clear()
                requestCartList()
            }, 3000)
        }
    }
}
