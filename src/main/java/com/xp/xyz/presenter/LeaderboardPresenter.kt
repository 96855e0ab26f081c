/*
 * Fetches the paired leaderboard each time loadLeaderboard is called and shows it on a
 * LeaderboardView. Transport failures and nonzero codes go to showError. A successful reply that
 * arrives after the view is detached is dropped.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.learn.PairedLeaderboard
import com.xp.xyz.mvp.view.LeaderboardView
import com.xp.xyz.network.request.LeaderboardApi

class LeaderboardPresenter : BasePresenterImpl<LeaderboardView>(), BasePresenter {

    private val model = LeaderboardApi()

    fun loadLeaderboard() {
        model.getPairedLeaderboard(object : RequestDataCallback<PairedLeaderboard>() {
            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<PairedLeaderboard>?) {
                if (mView == null) return
                // On code 0 the data is passed with !!, so the view receives a non-null
                // PairedLeaderboard.
                if (result!!.code == 0) {
                    mView!!.showLeaderboard(result.data!!)
                } else {
                    mView!!.showError(result.msg)
                }
            }
        })
    }
}
