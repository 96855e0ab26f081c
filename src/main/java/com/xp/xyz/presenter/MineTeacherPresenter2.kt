/*
 * Loads a teacher's detail and saves a MineTeacher record through one TeacherApi2 instance, and
 * forwards each reply to a TeacherDetailView. Both methods work the same way: the request goes to
 * the model with a callback, and code 0 calls the matching view method. Any other code shows the
 * server msg, and a failed request shows its error message. Replies that arrive while mView is
 * null are dropped.
 */
package com.xp.xyz.presenter

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.mine.MineTeacher
import com.xp.xyz.entity.mine.MineTeacherDetail
import com.xp.xyz.network.request.TeacherApi2
import com.xp.xyz.mvp.view.TeacherDetailView

class MineTeacherPresenter2 : BasePresenterImpl<TeacherDetailView>(), BasePresenter {
    private val model: TeacherApi2 = TeacherApi2()

    fun loadTeacherDetail(teacherId: Int,classTimeId: Int){
        model.getTeacherDetail(teacherId, classTimeId, object : RequestDataCallback<MineTeacherDetail>(){
            override fun onSuccess(result: HttpResult<MineTeacherDetail>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        // The detail payload is required on code 0; a null data throws instead of
                        // reaching the view.
                        showTeacherDetail(result.data!!)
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

    fun saveTeacher(mineTeacher: MineTeacher){
        model.submitMineTeacher(mineTeacher, object : RequestDataCallback<String>(){
            override fun onSuccess(result: HttpResult<String>?) {
                mView?.apply {
                    if (result!!.code == 0) {
                        // Success only calls showSaveTeacherResult; nothing else is shown.
                        showSaveTeacherResult()
                    } else {
                        showError(result.msg)
                    }
                }
            }

            // The failure code is dropped; only errorMessage reaches showError.
            override fun onFailed(code : Int, errorMessage: String) {
                mView?.apply {
                    showError(errorMessage)
                }
            }
        })
    }

}
