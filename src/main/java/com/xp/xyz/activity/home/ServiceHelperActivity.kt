/*
 * Runs a customer-service screen: a header with a four-column grid of four fixed service entries
 * sits above a paged list of WeChat contacts loaded by the presenter. currentPage tracks paging:
 * load-more raises it before each request, pull-to-refresh resets it to 1, and showError steps it
 * back after a failed later page. showSalesServices replaces the list for page 1, appends later
 * pages, and ends load-more on an empty page. initData must run before initAction, because the
 * listeners attach to adapters and views that initData creates.
 */
package com.xp.xyz.activity.home

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter.home.SalesServiceWechatAdapter
import com.xp.xyz.adapter.home.ServiceInnerAdapter
import com.xp.xyz.activity.course.OperateHelperActivity
import com.xp.xyz.activity.user.CommonProblemActivity
import com.xp.xyz.activity.user.FeedbackActivity
import com.xp.xyz.mvp.view.SalesServiceView
import com.xp.xyz.presenter.SalesServicePresenter
import com.xp.xyz.dialog.SalesWechatDialog
import com.xp.xyz.entity.home.SalesServiceList
import com.xp.xyz.entity.home.ServiceInnerData
import com.xp.xyz.util.third.SobotUtil
import com.xp.xyz.util.view.LoginCheckUtil

/**
 * 客服页面
 */
class ServiceHelperActivity :
    MVPBaseActivity<SalesServiceView, SalesServicePresenter>(), SalesServiceView {

    /**当前页面*/
    private var currentPage: Int = 1

    /**功能列表*/
    private lateinit var gridRecyclerView: RecyclerView

    /**列表适配器*/
    private lateinit var wechatAdapter: SalesServiceWechatAdapter

    /**内部功能适配器*/
    private lateinit var serviceAdapter: ServiceInnerAdapter

    override fun getLayoutResource() = R.layout.activity_service_helper

    override fun initData() {
        setTitleStr(R.string.sales_service_title)
        val header: View = UiUtil.inflate(this, R.layout.layout_salse_service_header)

        findViewById<RecyclerView>(R.id.rvSalesServiceWechat).layoutManager = LinearLayoutManager(this)

        serviceAdapter = ServiceInnerAdapter(createServiceItems())

        gridRecyclerView = header.findViewById(R.id.gridRecyclerView)
        gridRecyclerView.layoutManager = GridLayoutManager(this, 4)
        gridRecyclerView.adapter = serviceAdapter

        wechatAdapter = SalesServiceWechatAdapter()
        findViewById<RecyclerView>(R.id.rvSalesServiceWechat).adapter = wechatAdapter
        // With the grid header added to the contact adapter, the service entries scroll together
        // with the contacts.
        wechatAdapter.setHeaderView(header)

        showLoadingView()
        // Requests page 1; the answer arrives in showSalesServices, or in showError on failure.
        mPresenter.loadSalesServices(currentPage)
    }

    /**
     * 构造内部数据
     */
    private fun createServiceItems(): List<ServiceInnerData> {
        // The order of these items sets their order in the grid. Each item's string resource is
        // also the key that the click handler in initAction matches on, so a new entry also needs
        // a matching branch there.
        val items = ArrayList<ServiceInnerData>()
        items.add(ServiceInnerData(R.mipmap.ic_service_helper, R.string.online_service))
        items.add(ServiceInnerData(R.mipmap.ic_study_helper, R.string.wechat_study_help))
        items.add(ServiceInnerData(R.mipmap.ic_common_problem, R.string.common_problem))
        items.add(ServiceInnerData(R.mipmap.ic_database_output, R.string.feedback))
        return items
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
        findViewById<SwipeRefreshLayout>(R.id.srlServiceList).isRefreshing = false
        // Only a later page is rolled back. For example, a failed request for page 3 sets
        // currentPage to 2, and the next load-more raises it to 3 again. After a failed page 1,
        // the counter stays at 1 and load-more is not marked failed.
        if (currentPage > 1) {
            currentPage--
            wechatAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun showSalesServices(page: Int, data: SalesServiceList) {
        hideLoadingView()
        findViewById<SwipeRefreshLayout>(R.id.srlServiceList).isRefreshing = false
        val dataList = data.list
        // A null or empty page ends load-more, including on page 1, and leaves the current list as
        // it was.
        if (dataList.isNullOrEmpty()) {
            wechatAdapter.loadMoreModule.loadMoreEnd()
        } else {
            // This uses the page number the presenter reports, not currentPage.
            if (page == 1) {
                wechatAdapter.setList(dataList)
            } else {
                wechatAdapter.addData(dataList)
            }
            wechatAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun initAction() {
        // 点击微信显示弹窗
        wechatAdapter.setOnItemClickListener { _, _, position ->
            SalesWechatDialog(this).setWechat(wechatAdapter.getItem(position)).show()
        }
        // 点击服务
        serviceAdapter.setOnItemClickListener { _, _, position ->
            val item = serviceAdapter.getItem(position)
            if (null != item) {
                // Entries are told apart by their name string resource, as set in
                // createServiceItems.
                when (item.nameResource) {
                    R.string.online_service -> {
                        SobotUtil.startSobot(this)
                    }
                    R.string.wechat_study_help -> {
                        switchToActivity(OperateHelperActivity::class.java)
                    }
                    R.string.common_problem -> {
                        switchToActivity(CommonProblemActivity::class.java)
                    }
                    R.string.feedback -> {
                        LoginCheckUtil.isLogin(this, Runnable {
                            switchToActivity(FeedbackActivity::class.java)
                        })
                    }
                }
            }
        }
        // 加载更多
        wechatAdapter.loadMoreModule.setOnLoadMoreListener {
            // Pre-increment: after page 1 this requests page 2, and currentPage already holds the
            // requested page when showError or showSalesServices runs.
            mPresenter.loadSalesServices(++currentPage)
        }
        // 下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.srlServiceList).setOnRefreshListener {
            // Refresh starts over at page 1, so showSalesServices replaces the whole list.
            currentPage = 1
            mPresenter.loadSalesServices(currentPage)
        }
    }
}
