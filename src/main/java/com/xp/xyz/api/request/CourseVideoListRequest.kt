/*
 * Sends the same file-list request as CourseVideoListFetcher, with parameters that
 * HttpMakeParamsUtil derives from the CourseDetailList and the reply parsed into
 * CourseDetailVideoListResult.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.HttpMakeParamsUtil
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.ClassApi
import com.xp.xyz.entity.course.CourseDetailVideoListResult
import com.xp.xyz.entity.httprequest.CourseDetailList

class CourseVideoListRequest {
    fun fetchVideoList(
        detailList: CourseDetailList?,
        callback: RequestDataCallback<CourseDetailVideoListResult>?
    ) {
        val params = HttpMakeParamsUtil.getParams(detailList)
        HTTPCaller.getInstance().post(
            CourseDetailVideoListResult::class.java,
            ClassApi.instance.listFiles(), params, callback
        )
    }
}
