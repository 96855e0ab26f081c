/*
 * Creates forum posts and uploads post media through PostApi, reporting each outcome to a
 * MessageView. The two requests are independent here: uploadMedia hands back only the uploaded
 * url, and createPost takes a ready CreatePostBar, so any link between them is made by the caller.
 * Failures and nonzero codes go to showError.
 */
package com.xp.xyz.presenter

import com.luck.picture.lib.entity.LocalMedia
import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.forum.CreatePostBar
import com.xp.xyz.entity.forum.UploadResult
import com.xp.xyz.mvp.view.MessageView
import com.xp.xyz.network.request.PostApi

/**
 * 论坛发帖 Presenter
 */
class PostBarPresenter2 : BasePresenterImpl<MessageView>(), BasePresenter {

    private val model = PostApi()

    /** 发布帖子 */
    fun createPost(createPostBar: CreatePostBar) {
        model.createPost(createPostBar, object : RequestDataCallback<String>() {
            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<String>?) {
                if (mView == null) return
                // A successful post shows msg through showWarning; the String data is not used.
                if (result!!.code == 0) {
                    mView!!.showWarning(result.msg)
                } else {
                    mView!!.showError(result.msg)
                }
            }
        })
    }

    /** 上传图片/视频 */
    fun uploadMedia(media: LocalMedia) {
        // Each LocalMedia is uploaded in its own request, so several files mean several calls and
        // several showMessage callbacks.
        model.uploadPostMedia(media, object : RequestDataCallback<UploadResult>() {
            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }

            override fun onSuccess(result: HttpResult<UploadResult>?) {
                if (mView == null) return
                if (result!!.code == 0) {
                    // Only url from the upload result reaches the view, passed through
                    // showMessage.
                    mView!!.showMessage(result.data!!.url)
                } else {
                    mView!!.showError(result.msg)
                }
            }
        })
    }
}
