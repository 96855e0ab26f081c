package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.pointsmall.PointsMallHome
import com.xp.xyz.mvp.view.PointsMallHomeView
import com.xp.xyz.network.request.PointsMallRequest

/**
 * 积分商城模块
 */
class PointsMallPresenter : BasePresenterImpl<PointsMallHomeView>(), BasePresenter {

    private val model = PointsMallRequest()

    /**
     * 加载积分商城的首页列表数据
     */
    fun loadPointsMallHome(position: Int, page: Int, cateId: Int) {
        // position is not sent with the request. It goes back to the view with page and cateId, so
        // the view gets the same arguments it asked with.
        model.loadPointsMallHome(page, cateId, object : RequestDataCallback<PointsMallHome>() {
            override fun onSuccess(result: HttpResult<PointsMallHome>?) {
                mView?.apply {
                    // Code 0 is the only success code. Other codes show msg.
                    if (result!!.code == 0) {
                        showPointsMallHome(position, page, cateId, result.data!!)
                    } else {
                        showMessage(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showMessage(errorMessage)
            }
        })
    }
}
