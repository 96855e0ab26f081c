/*
 * Fetches one page of training data through TrainingListRequest and passes the outcome to the
 * attached TrainingView. A response code of 0 sends the page number and data to showTrainings,
 * while any other code, or a request failure, sends a message to showError.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.learn.TrainingList
import com.xp.xyz.api.request.TrainingListRequest
import com.xp.xyz.compilation.view.TrainingView

class TrainingListPresenter : BasePresenterImpl<TrainingView>(), BasePresenter {
    private val trainingModel = TrainingListRequest()

    fun loadTrainingList(page: Int) {
        trainingModel.fetchTrainingList(page, object : RequestDataCallback<TrainingList>() {

            override fun onSuccess(result: HttpResult<TrainingList>?) {
                // If no view is attached when the callback runs, the result is dropped.
                if (mView != null) {
                    if (result!!.code == 0) {
                        // The page number is passed back with the data, so the view knows which
                        // page these rows belong to.
                        mView!!.showTrainings(page, result.data!!)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }

            override fun onFailed(errorCode: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }
        })
    }

}
