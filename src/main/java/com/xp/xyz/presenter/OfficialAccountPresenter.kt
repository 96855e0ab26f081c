/*
 * Fetches the official account list for a category through OfficialAccountApi and passes it to an
 * OfficialAccountListView. Code 0 gives the view both the category and the list. Any other code
 * shows the server msg, a failed request shows its error message, and replies that arrive while
 * mView is null are dropped.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.OfficialAccountList
import com.xp.xyz.network.request.OfficialAccountApi
import com.xp.xyz.mvp.view.OfficialAccountListView

class OfficialAccountPresenter : BasePresenterImpl<OfficialAccountListView>(), BasePresenter {
    private val model : OfficialAccountApi = OfficialAccountApi()

    fun loadOfficialAccounts(cate: Int) {
        model.getOfficialAccountList(cate, object : RequestDataCallback<OfficialAccountList>(){
            override fun onSuccess(result: HttpResult<OfficialAccountList>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        // cate is the captured argument, so overlapping loads for different
                        // categories each report their own cate. A null data here throws.
                        showOfficialAccounts(cate, result.data!!)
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
