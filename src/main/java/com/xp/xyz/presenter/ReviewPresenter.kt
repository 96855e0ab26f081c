/*
 * Submits a review for an id, with text and a star value, through ReviewRequest and reports to a
 * RefreshView: showReviewResult on code 0, and showError otherwise.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.mvp.view.RefreshView
import com.xp.xyz.network.request.ReviewRequest

/**
 * 提交表单数据
 */
class ReviewPresenter : BasePresenterImpl<RefreshView>(), BasePresenter {

    /**
     * The presenter keeps this object for its lifetime and reuses it across submissions.
     */
    private val model = ReviewRequest()

    /**
     * 提交表单
     */
    fun submitReview(id: Int, content: String?, star: Int) {
        // star comes after content in this request. Code 0 calls showReviewResult on the view.
        model.submitReview(id, content, star, object : RequestDataCallback<String>() {
            override fun onSuccess(result: HttpResult<String>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        showReviewResult()
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                // A failed request and a non-zero code both end in showError, so the view cannot
                // tell them apart.
                mView?.showError(errorMessage)
            }
        })
    }
}
