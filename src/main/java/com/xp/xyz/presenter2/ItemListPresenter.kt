package com.xp.xyz.presenter2

import com.xp.lib.baseview.BasePresenter
import com.xp.lib.baseview.BasePresenterImpl
import com.xp.lib.entity.HttpResult
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.request.CourseLanguageRequest
import com.xp.xyz.compilation.view.CourseLanguageView
import com.xp.xyz.entity.course.CourseLanguageType
import com.xp.xyz.entity.course.CourseLanguageValue

class ItemListPresenter : BasePresenterImpl<CourseLanguageView>(), BasePresenter {

    private val model = CourseLanguageRequest()

    /**
     * The language types arrive as untyped data and are cast to a CourseLanguageType list before reaching the
     * view. Code 0 is success, and everything else goes to showError.
     */
    fun loadLanguageTypes() {
        model.fetchLanguageTypes(object : RequestDataCallback<Any>() {
            override fun onSuccess(result: HttpResult<Any>?) {
                mView?.run {
                    if (result!!.code == 0) {
                        showLanguageTypes(result.data!! as List<CourseLanguageType>)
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
     * Unlike loadLanguageTypes, this method sends both a nonzero code and a failed request to showWarning
     * rather than showError.
     */
    fun loadLanguageValues(languageType: String?) {
        model.fetchLanguageValues(languageType, object : RequestDataCallback<Any>() {
            override fun onSuccess(result: HttpResult<Any>?) {
                mView?.run {
                    if (result!!.code == 0) {
                        showLanguageValues(result.data!! as List<CourseLanguageValue>)
                    } else {
                        showWarning(result.msg)
                    }
                }
            }

            override fun onFailed(code: Int, errorMessage: String) {
                mView?.showWarning(errorMessage)
            }
        })
    }
}
