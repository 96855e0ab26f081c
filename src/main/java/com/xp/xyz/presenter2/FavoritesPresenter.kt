/*
 * Loads artificial translate orders through ArtificialTranslateOrderRequest and reports them to an
 * ArtificialTranslateOrderView. Each call to loadArtificialOrders starts one request. Its callback
 * sends a code-0 list to showArtificialOrders, and sends the server msg or the transport error
 * text to showError.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.ArtificialTranslateOrderRequest
import com.xp.xyz.compilation.view.ArtificialTranslateOrderView
import com.xp.xyz.entity.mine.ArtificialTranslateOrder

class FavoritesPresenter : BasePresenterImpl<ArtificialTranslateOrderView>(), BasePresenter {
    private val model = ArtificialTranslateOrderRequest()

    fun loadArtificialOrders() {
        // Fetches artificial translate orders with no paging.
        model.fetchArtificialTranslateOrders(object : RequestDataCallback<List<ArtificialTranslateOrder>>() {
            override fun onSuccess(result: HttpResult<List<ArtificialTranslateOrder>>?) {
                // A response that arrives after the view has detached is ignored.
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showArtificialOrders(result.data!!)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }
            // Only errorMessage reaches the view, and the numeric code is not passed on. Because
            // of the ?. call, nothing happens when no view is attached.
            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }
        })
    }
}
