/*
 * Loads a video's detail by posting its id and the stored token to
 * GoodsApi.getCollectionOrderDetails, parsing the reply as VideoDetailInfo.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.GoodsApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.order.VideoDetailInfo

class VideoDetailRequest {

    /**
     * id is sent as decimal text without validation, and a null callback is accepted and passed on
     * to HTTPCaller unchanged.
     */
    fun loadVideoDetail(id: Int, callback: RequestDataCallback<VideoDetailInfo>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("id", id.toString()))
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(VideoDetailInfo::class.java, GoodsApi.getCollectionOrderDetails(), param, callback)
    }
}
