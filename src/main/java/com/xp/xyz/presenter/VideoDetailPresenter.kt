/*
 * Fetches the detail record for one chapter through VideoDetailRequest and shows it, or an error
 * text, on the VideoDetailView.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.order.VideoDetailInfo
import com.xp.xyz.mvp.view.VideoDetailView
import com.xp.xyz.network.request.VideoDetailRequest

/**
 * @desc 课程信息Presenter
 */
class VideoDetailPresenter : BasePresenterImpl<VideoDetailView>(), BasePresenter {

    private val repository = VideoDetailRequest()

    /**
     * chapterId is forwarded as given. On code 0 the VideoDetailInfo, expected non-null, goes to
     * showVideoDetail, while transport failures and other codes go to showError.
     */
    fun loadVideoDetail(chapterId: Int) {
        repository.loadVideoDetail(chapterId, object : RequestDataCallback<VideoDetailInfo>() {
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<VideoDetailInfo>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showVideoDetail(result.data!!)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }
}
