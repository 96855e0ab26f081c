/*
 * Sends course-detail requests through the shared HTTPCaller singleton. The video list request
 * builds its parameters by passing a CourseDetailList to HttpMakeParamsUtil. The detail request
 * builds an id and token list by hand and picks the endpoint from the type argument. In both cases
 * the reply is parsed into the given class before it reaches the callback.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.HttpMakeParamsUtil
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.ClassApi
import com.xp.xyz.config.TypeValues
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.CourseDetail
import com.xp.xyz.entity.course.CourseDetailVideoListResult
import com.xp.xyz.entity.httprequest.CourseDetailList

class CourseDetailRequest {
    fun fetchVideoList(
        detailList: CourseDetailList?,
        callback: RequestDataCallback<CourseDetailVideoListResult>?
    ) {
        // Which fields are sent depends wholly on what HttpMakeParamsUtil.getParams extracts from
        // detailList.
        val params = HttpMakeParamsUtil.getParams(detailList)
        HTTPCaller.getInstance().post(
            CourseDetailVideoListResult::class.java,
            ClassApi.instance.listFiles(), params, callback
        )
    }

    fun fetchCourseDetail(type: Int, id: String?, callback: RequestDataCallback<CourseDetail>?) {
        val params: MutableList<NameValuePair> = ArrayList()
        // The same id and token list serves both endpoints; only the URL depends on type.
        params.add(NameValuePair("id", id))
        params.add(
            NameValuePair(
                "token",
                DataBaseUtil.loadUserTokenOrZero()
            )
        )
        // type 2 is a collection, anything else a single class
        if (type == TypeValues.CourseDetailType.COMPILATION) {
            HTTPCaller.getInstance().post(
                CourseDetail::class.java,
                ClassApi.instance.introduceCollection(), params, callback
            )
        } else {
            // Any type other than COMPILATION, including values that are not recognised, falls
            // through to the single-class endpoint.
            HTTPCaller.getInstance().post(
                CourseDetail::class.java,
                ClassApi.instance.introduceClass(), params, callback
            )
        }
    }
}
