/*
 * Loads the chapter list through ChapterListRequest and hands it to the ChapterListView, or hands
 * over an error text on failure.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.mvp.view.ChapterListView
import com.xp.xyz.network.request.ChapterListRequest

class ListDataPresenter : BasePresenterImpl<ChapterListView>(), BasePresenter {

    private val repository = ChapterListRequest()

    fun loadList() {
        // The callback is typed Any, so the payload is not parsed into a specific element type
        // here. On code 0 it is cast to List<*>, so the data must be a list.
        repository.loadChapterList(object : RequestDataCallback<Any>() {
            override fun onFailed(code: Int, errorMessage: String) {
                if (mView != null) {
                    mView!!.showError(errorMessage)
                }
            }

            override fun onSuccess(result: HttpResult<Any>?) {
                if (mView != null) {
                    if (result!!.code == 0) {
                        mView!!.showChapters(result.data!! as List<*>)
                    } else {
                        mView!!.showError(result.msg)
                    }
                }
            }
        })
    }
}
