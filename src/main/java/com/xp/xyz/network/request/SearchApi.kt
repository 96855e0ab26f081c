/*
 * Loads the hot course list and runs course searches. Both requests use GET without a parameter
 * list.
 */
package com.xp.xyz.network.request

import com.google.gson.reflect.TypeToken
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.entity.home.HomeCourseSimplify
import com.xp.xyz.entity.search.SearchResult
import java.net.URLEncoder

class SearchApi {
    class HomeCourseListType : TypeToken<List<HomeCourseSimplify>>()

    /**
     * 获取热门等精讲
     */
    fun getHomeCourses(callback: RequestDataCallback<MutableList<HomeCourseSimplify>>?) {
        val type = HomeCourseListType().type
        /**
         * Inside this class, the bare name SearchApi refers to this class itself, so the endpoint
         * holder has to be written with its full package name.
         */
        HTTPCaller.getInstance().get(type, com.xp.xyz.api.SearchApi.hotClasses(), callback)
    }

    /**
     * 搜索课程
     */
    fun searchCourses(searchKey: String, callback: RequestDataCallback<SearchResult>?) {
        // The key is form-encoded as UTF-8 and appended to the URL by hand, so "a b&c" becomes
        // "a+b%26c".
        HTTPCaller.getInstance().get(SearchResult::class.java, com.xp.xyz.api.SearchApi.search() + "?search=" + URLEncoder.encode(searchKey, "UTF-8"), callback)
    }

}
