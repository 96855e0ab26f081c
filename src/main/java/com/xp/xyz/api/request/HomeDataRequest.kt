/*
 * Loads the home screen data with a GET to HomeApi's home endpoint that takes no parameters, typed
 * as a single HomeData object.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.HomeApi
import com.xp.xyz.entity.home.HomeData

class HomeDataRequest {
    fun fetchHomeData(callback: RequestDataCallback<HomeData>?) {
        HTTPCaller.getInstance().get(HomeData::class.java, HomeApi.instance.home(), callback)
    }
}
