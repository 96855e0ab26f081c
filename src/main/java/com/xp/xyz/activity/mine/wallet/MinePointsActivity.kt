/*
 * Shows the user's points balance and a paged history of point records, with an MVP presenter
 * fetching each page. initData sets up the list with an empty-view action and a centered text
 * header, then asks the presenter for page 1. showPointDetail and showError are the view callbacks
 * that fill the list or roll back a failed page. The page field is shared by the load-more
 * listener, which increments it before each request, and by showError, which undoes that
 * increment.
 */
package com.xp.xyz.activity.mine.wallet

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.activity.pointsmall.PointsMallHomeActivity
import com.xp.xyz.activity.pointsmall.PointsRulesActivity
import com.xp.xyz.adapter4.PointsListAdapter
import com.xp.xyz.entity.common.SwitchPager
import com.xp.xyz.entity.mine.PointDetail
import com.xp.xyz.listener.AppBarStateChangeListener
import com.xp.xyz.presenter.PointDetailPresenter
import com.xp.xyz.mvp.view.PointDetailView
import com.xp.xyz.util.third.EventBusUtils
import com.xp.xyz.widget.PlaceholderViews
import com.xp.xyz.widget.SpaceItemDecoration
import kotlinx.android.synthetic.main.mine_activity_points.*

/**
 * 我的->积分页面
 *
 */
class MinePointsActivity : MVPBaseActivity<PointDetailView, PointDetailPresenter>(), PointDetailView, View.OnClickListener {

    private lateinit var pointsAdapter: PointsListAdapter

    override fun getLayoutResource(): Int {
        return R.layout.mine_activity_points
    }

    // Page number most recently requested from the presenter, starting at 1.
    private var page = 1
    override fun initData() {
        setTitleStr(2131886624)
        pointsAdapter = PointsListAdapter()
        rvPointsHistory.layoutManager = LinearLayoutManager(this)
        rvPointsHistory.addItemDecoration(
            SpaceItemDecoration(
                true,
                false
            )
        )
        rvPointsHistory.adapter = pointsAdapter
        // The empty-list action posts a SWITCH_PAGER event carrying SwitchPager(1, 0) and closes
        // this screen, so whatever handles that event decides where the user lands.
        val placeholder = PlaceholderViews.createActionView(this, 2131886376, 2131886373) {
            EventBusUtils.post("SWITCH_PAGER", SwitchPager(1, 0))
            finish()
        }
        pointsAdapter.setEmptyView(placeholder)
        // A plain TextView built in code serves as the list header, with equal margins on all
        // sides and centered 14sp text.
        val header = TextView(this)
        val lp = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val margin = UiUtil.getDimens(2131165664)
        lp.setMargins(margin, margin, margin, margin)
        header.layoutParams = lp
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        header.setTextColor(UiUtil.getColor(2131099696))
        header.setText(2131886622)
        header.gravity = Gravity.CENTER
        pointsAdapter.addHeaderView(header)
        showLoadingView()
        mPresenter.loadPointDetail(page)
    }

    // The balance text is refreshed on every response, even one with no records. Page 1 replaces
    // the list and later pages append to it; a null or empty list ends load-more. For example,
    // page 3 with five records appends them and reports loading complete.
    override fun showPointDetail(page: Int,data: PointDetail) {
        hideLoadingView()
        val pointDetail = data.list
        tvPointsValue.text = data.rest.toString()
        if (pointDetail != null && pointDetail.isNotEmpty()) {
            if (page == 1) {
                pointsAdapter.setList(pointDetail)
            } else {
                pointsAdapter.addData(pointDetail)
            }
            pointsAdapter.loadMoreModule.loadMoreComplete()
        } else {
            pointsAdapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
        // Only a failed load-more is rolled back. If page 3 fails, page returns to 2 and the
        // adapter shows the failure state, so the next load-more asks for page 3 again. A failed
        // first load leaves page at 1.
        if (page > 1) {
            page -= 1
            pointsAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun initAction() {
        tvPointsMall.setOnClickListener(this)
        tvPointsRules.setOnClickListener(this)
        tvPointsMallTop.setOnClickListener(this)
        tvPointsRulesTop.setOnClickListener(this)

        // The collapsed toolbar holds the second pair of mall and rules links, so it is visible
        // only while the app bar is fully collapsed; the expanded header carries the first pair.
        appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                when (state) {
                    State.EXPANDED, State.IDLE -> toolbar.visibility = View.GONE
                    State.COLLAPSED -> toolbar.visibility = View.VISIBLE
                }
            }
        })

        // page is bumped before the request so the presenter receives the next page number;
        // showError reverses this if the call fails.
        pointsAdapter.loadMoreModule.setOnLoadMoreListener {
            page += 1
            mPresenter.loadPointDetail(page)
        }
    }

    // Each link exists twice, once in the header and once in the collapsed toolbar, so both ids
    // lead to the same screen.
    override fun onClick(view: View) {
        when(view.id) {
            R.id.tvPointsMall, R.id.tvPointsMallTop -> {
                switchToActivity(PointsMallHomeActivity::class.java)
            }

            R.id.tvPointsRules, R.id.tvPointsRulesTop -> {
                switchToActivity(PointsRulesActivity::class.java)
            }
        }
    }
}
