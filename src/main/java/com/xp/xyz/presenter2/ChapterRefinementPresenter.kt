/*
 * Fetches chapter refinement data from ChapterRequest in two steps and hands each reply to the
 * attached ChapterRefinementView. loadTitles gets a chapter's titles, and loadChildren gets the
 * topics under one title. Both treat code 0 as success and send any other server msg, or a failed
 * request's message, to showError. A reply that arrives with no view attached is dropped.
 */
package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.learn.ChapterRefinementChild
import com.xp.xyz.entity.learn.ChapterRefinementTitle
import com.xp.xyz.api.request.ChapterRequest
import com.xp.xyz.compilation.view.ChapterRefinementView

class ChapterRefinementPresenter : BasePresenterImpl<ChapterRefinementView>(), BasePresenter {

    private val model = ChapterRequest()

    fun loadTitles(chapterId: String?) {
        model.fetchChapterTitles(chapterId, object : RequestDataCallback<List<ChapterRefinementTitle>>() {
            override fun onSuccess(result: HttpResult<List<ChapterRefinementTitle>>?) {
                mView?.run {
                    if (result!!.code == 0) {
                        showChapterTitles(result.data!!)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }

        })
    }

    /**
     * parentPosition and child are not sent with the request. They are carried through the
     * callback so showChapterTopics can place the topics under the right item. titleId is sent as
     * a string, so 7 becomes "7".
     */
    fun loadChildren(
        parentPosition: Int, child: ChapterRefinementChild?,
        titleId: Int
    ) {
        model.fetchTopics(titleId.toString(), object : RequestDataCallback<Any>() {
            override fun onSuccess(result: HttpResult<Any>?) {
                mView?.run {
                    if (result!!.code == 0) {
                        showChapterTopics(parentPosition, child!!, result.data!! as List<Nothing>)
                    } else {
                        showError(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showError(errorMessage)
            }

        })
    }
}
