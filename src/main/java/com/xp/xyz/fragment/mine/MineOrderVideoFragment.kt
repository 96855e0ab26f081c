/*
 * Lists the user's video compilation orders and opens a detail screen for a tapped one. initData
 * attaches the adapter, shows a loading state and asks the presenter to load. The presenter
 * answers through showMineCompilations or showError, and both end the loading state and the
 * pull-to-refresh spinner. Pull-to-refresh repeats the same load.
 */
package com.xp.xyz.fragment.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseview.MVPBaseFragment
import com.xp.xyz.activity.order.OrderVideoDetailActivity
import com.xp.xyz.adapter4.CompilationOrderAdapter
import com.xp.xyz.compilation.view.MineCompilationView
import com.xp.xyz.entity.mine.CompilationList
import com.xp.xyz.presenter2.CompilationPresenter2
import kotlinx.android.synthetic.main.fragment_mine_order_video.*

class MineOrderVideoFragment : MVPBaseFragment<MineCompilationView, CompilationPresenter2>(), MineCompilationView {
    // This is lateinit, so reading it before initData assigns it throws.
    private lateinit var adapter: CompilationOrderAdapter

    override fun getLayoutResource() = 2131558620
    override fun showMineCompilations(data: CompilationList) {
        hideStateView()
        srlOrderCourse.isRefreshing = false
        val compilations = data.list
        // An empty or null list leaves the adapter unchanged, so a refresh that returns nothing
        // keeps the previously shown items.
        if (!compilations.isNullOrEmpty()) adapter.setList(compilations)
    }

    override fun showError(errorMessage: String) {
        srlOrderCourse.isRefreshing = false
        hideStateView()
        toastError(errorMessage)
    }

    override fun initData() {
        rvOrderCourse.layoutManager = LinearLayoutManager(context)
        adapter = CompilationOrderAdapter()
        rvOrderCourse.adapter = adapter
        showInnerLoading()
        mPresenter.loadCompilations()
    }

    override fun initAction() {
        srlOrderCourse.setOnRefreshListener { mPresenter.loadCompilations() }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The tapped compilation is passed as a Parcelable under ENTITY, and a null item opens
            // nothing.
            if (item != null) {
                val bundle = Bundle()
                // 跳转到详情界面
                bundle.putParcelable("ENTITY", item)
                switchToActivity(OrderVideoDetailActivity::class.java, bundle)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
