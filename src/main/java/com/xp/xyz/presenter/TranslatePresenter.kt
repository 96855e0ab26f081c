/*
 * Sends text to TranslateApi2 with optional from and to values and passes the resulting Translate
 * to a TranslateView. Unlike the other presenters, it treats code 200 as success. Any other code,
 * 0 included, shows the server msg. A failed request shows its error message, and replies that
 * arrive while mView is null are dropped.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.common.Translate
import com.xp.xyz.network.request.TranslateApi2
import com.xp.xyz.mvp.view.TranslateView

class TranslatePresenter : BasePresenterImpl<TranslateView>(), BasePresenter {
    private val model: TranslateApi2 = TranslateApi2()

    fun translateText(content: String, from: String?, to: String?){
        model.translate(content, from, to, object : RequestDataCallback<Translate>(){
            override fun onSuccess(result: HttpResult<Translate>?) {
                mView?.apply {
                    // this service reports success with 200 instead of 0
                    if (result!!.code == 200) {
                        // A null payload with code 200 throws here before the view is called.
                        showTranslate(result.data!!)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code : Int, errorMessage: String) {
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }
}
