/*
 * Fetches the news categories with a GET to NewsApi's getNewsType, sending no parameters and no
 * token, and types the reply as a List of PostBarType through a Gson TypeToken.
 */
package com.xp.xyz.api.request

import com.google.gson.reflect.TypeToken
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.NewsApi
import com.xp.xyz.entity.forum.PostBarType

class ForumPostBarTypeRequest {
    fun fetchNewsTypes(callback: RequestDataCallback<List<PostBarType>>?) {
        HTTPCaller.getInstance().get(object: TypeToken<List<PostBarType>>() {}.type,
            NewsApi.instance.getNewsType(), callback)
    }
}
