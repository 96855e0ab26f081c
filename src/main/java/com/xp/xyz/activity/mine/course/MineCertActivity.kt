/*
 * Lists the user's certificates with pull-to-refresh and, when an item is tapped, opens a dialog
 * with that certificate's details. The presenter loads both the list and the details and reports
 * back through showCertItems, showCertDetail or showError. Each of these callbacks hides the
 * loading view. initAction uses the adapter with !!, so it relies on initData having created the
 * adapter first.
 */
package com.xp.xyz.activity.mine.course

import androidx.recyclerview.widget.LinearLayoutManager
import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.adapter4.CertAdapter
import com.xp.xyz.dialog.CertDialog
import com.xp.xyz.entity.mine.CertDetail
import com.xp.xyz.entity.mine.CertItem
import com.xp.xyz.presenter.CertDetailPresenter
import com.xp.xyz.mvp.view.CertView
import com.xp.xyz.widget.PlaceholderViews
import kotlinx.android.synthetic.main.activity_mine_cert.*

class MineCertActivity : MVPBaseActivity<CertView, CertDetailPresenter>(), CertView {
    // Null until initData creates it.
    private var adapter: CertAdapter? = null

    override fun getLayoutResource(): Int {
        return R.layout.activity_mine_cert
    }

    override fun showCertItems(data: List<CertItem>) {
        srlMineCert.isRefreshing = false
        hideLoadingView()
        adapter!!.setList(data)
    }

    override fun showError(errorMessage: String) {
        srlMineCert.isRefreshing = false
        hideLoadingView()
        toastError(errorMessage)
    }

    override fun initAction() {
        srlMineCert.setOnRefreshListener {
            mPresenter.loadCertList()
        }
        // getItem can return null, and then no detail request is made.
        adapter!!.setOnItemClickListener { _, _, position ->
            adapter!!.getItem(position)?.let {
                showLoadingView()
                mPresenter.loadCertDetail(it.id)
            }
        }
    }

    override fun initData() {
        setTitleStr(R.string.mine_info_cert)
        adapter = CertAdapter()
        rvMineCert.layoutManager = LinearLayoutManager(this)
        rvMineCert.adapter = adapter
        // Shown whenever the list set by showCertItems is empty.
        adapter!!.setEmptyView(PlaceholderViews.createPlainView(this))
        showLoadingView()
        mPresenter.loadCertList()
    }

    override fun showCertDetail(detail: CertDetail) {
        hideLoadingView()
        CertDialog(this).bind(detail).showAtCenter()
    }
}
