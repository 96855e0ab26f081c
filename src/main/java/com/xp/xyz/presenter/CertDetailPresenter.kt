/*
 * Fetches one certificate's detail by id, or the list of certificates, through CertApi and shows
 * the result on the attached CertView. Both requests share one path: a transport failure or a
 * nonzero reply code goes to showError with the message, and a zero code hands the payload to the
 * matching show method.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.CertDetail
import com.xp.xyz.entity.mine.CertItem
import com.xp.xyz.network.request.CertApi
import com.xp.xyz.mvp.view.CertView

class CertDetailPresenter: BasePresenterImpl<CertView>(), BasePresenter {
    private val model = CertApi()
    /**
     * The getter reads mView on each access, so every callback sees whichever view is attached
     * when the reply arrives, and a null view turns that reply into a no-op.
     */
    private val currentView: CertView?
        get() = mView

    fun loadCertDetail(certId: Long) {
        model.getCertDetail(certId, object :
            RequestDataCallback<CertDetail>() {
            override fun onFailed(errorCode: Int,
                    errorMessage: String) {
                currentView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<CertDetail>?) {
                if (currentView != null) {
                    if (result!!.code == 0)
                        currentView!!.showCertDetail(result.data!!)
                    else
                        currentView!!.showError(result.msg)
                }
            }
        })
    }

    /**
     * The list is handed to the view as is.
     */
    fun loadCertList() {
        model.getCertList(object: RequestDataCallback<MutableList<CertItem>>() {
            override fun onFailed(errorCode: Int, errorMessage: String) {
                currentView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<MutableList<CertItem>>?) {
                if (currentView != null) {
                    if (result!!.code == 0)
                        currentView!!.showCertItems(result.data!!)
                    else
                        currentView!!.showError(result.msg)
                }
            }
        })
    }
}
