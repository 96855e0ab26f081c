/*
 * Fetches the post bar categories with a GET to TieApi's getTieType that takes no parameters. It
 * shares PostBarType and the list TypeToken with ForumPostBarTypeRequest but calls a different
 * endpoint.
 */
package com.xp.xyz.api.request

import com.google.gson.reflect.TypeToken
import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.TieApi
import com.xp.xyz.entity.forum.PostBarType

class PostBarCategoryRequest {
    fun fetchPostBarCategories(callback: RequestDataCallback<List<PostBarType>>?) {
        HTTPCaller.getInstance().get(object: TypeToken<List<PostBarType>>() {}.type, TieApi.instance.getTieType(), callback)
    }
}
