/*
 * Shows one problem's question and its content rendered from HTML. initData reads the ID extra,
 * shows the loading view and asks the presenter for that problem. The presenter answers through
 * showProblemDetail or showError, and both hide the loading view.
 */
package com.xp.xyz.activity.user

import android.text.Html
import android.widget.TextView

import com.xp.lib.baseview.MVPBaseActivity
import com.xp.xyz.R
import com.xp.xyz.entity.mine.ProblemDetail
import com.xp.xyz.mvp.view.ProblemDetailView
import com.xp.xyz.presenter.ProblemDetailPresenter

class ProblemDetailActivity : MVPBaseActivity<ProblemDetailView, ProblemDetailPresenter>(), ProblemDetailView {

    override fun getLayoutResource() = 2131558509

    override fun initData() {
        setTitleStr(2131886972)
        intent?.let { intent ->
            val id = intent.getIntExtra("ID", 0)
            showLoadingView()
            mPresenter.loadProblemDetail(id)
        }
    }

    override fun showProblemDetail(detail: ProblemDetail) {
        hideLoadingView()
        findViewById<TextView>(R.id.tvProblemTitle).text = detail.question
        findViewById<TextView>(R.id.tvProblemContent).text = Html.fromHtml(detail.content)
    }

    override fun showError(errorMessage: String) {
        hideLoadingView()
        toastError(errorMessage)
    }
}
