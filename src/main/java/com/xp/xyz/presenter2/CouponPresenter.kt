package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.CouponList
import com.xp.xyz.api.request.CouponRequest
import com.xp.xyz.compilation.view.CouponView

class CouponPresenter : BasePresenterImpl<CouponView>(), BasePresenter {

    private val model = CouponRequest()

    /**
     * type and page both go to the request. page is also passed to showCoupons, so the view
     * knows which page the data belongs to.
     */
    fun getCouponList(type: Int, page: Int) {
        model.fetchCoupons(type, page, object : RequestDataCallback<CouponList>() {
            override fun onSuccess(result: HttpResult<CouponList>?) {
                mView?.run {
                    if (result!!.code == 0) {
                        showCoupons(page, result.data!!)
                    } else {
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
