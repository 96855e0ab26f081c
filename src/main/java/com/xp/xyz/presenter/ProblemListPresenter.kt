package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.ProblemList
import com.xp.xyz.mvp.view.ProblemListView
import com.xp.xyz.network.request.ProblemRequest

/**
 * 问题单列表模块
 */
class ProblemListPresenter : BasePresenterImpl<ProblemListView>(), BasePresenter {

    private val model = ProblemRequest()

    /**
     * 加载给出的分页数据
     */
    fun loadProblemList(page: Int) {
        // The same page goes into the request and back to showProblemList, which ties each page
        // of results to its page number.
        model.loadProblemList(page, object : RequestDataCallback<ProblemList>() {
            override fun onSuccess(result: HttpResult<ProblemList>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showProblemList(page, result.data!!)
                    } else {
                        // A non-zero code and a transport failure both end in showError.
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }
}
