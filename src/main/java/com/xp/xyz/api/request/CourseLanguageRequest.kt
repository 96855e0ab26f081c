/*
 * Fetches the language categories with a parameterless GET, and the values for one category with a
 * POST of its id. Both callbacks are typed Any, so the receiver must cast the parsed list itself.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.BankApi
import com.xp.xyz.entity.course.CourseLanguageType
import com.xp.xyz.entity.course.CourseLanguageValue

class CourseLanguageRequest {
    fun fetchLanguageTypes(callback: RequestDataCallback<Any>?) {
        // No token is sent; the TypeToken gives the parser the element type of the list.
        HTTPCaller.getInstance().get(
            LanguageTypeListType().type,
            BankApi.instance.getCategory(), callback
        )
    }

    /**
     * Only the category id is posted; a null id is passed on as it is.
     */
    fun fetchLanguageValues(id: String?, callback: RequestDataCallback<Any>?) {
        val params: MutableList<NameValuePair> = ArrayList()
        params.add(NameValuePair("id", id))
        HTTPCaller.getInstance().post(
            LanguageValueListType().type,
            BankApi.instance.getCategoryId(), params, callback
        )
    }
}
