/*
 * Follows or unfollows another user and loads that user's profile, each by posting a fresh list
 * with the stored token and an id to a MineApi or TieApi URL. The follow calls expect a String
 * reply; the profile is parsed as OtherUserInfo.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.api.TieApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.forum.OtherUserInfo

class UserFocusRequest {

    /**
     * Targets the same createFocus URL with the same keys as PostBarRequest.followUser, but parses
     * the reply as a String and needs a non-null callback.
     */
    fun followUser(id: Int, callback: RequestDataCallback<String>) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("focusId", id.toString()))
        HTTPCaller.getInstance().post(String::class.java, MineApi.instance.createFocus(), param, callback)
    }

    /**
     * The user id goes under the key id here, not focusId, and is posted to TieApi's tieOauth URL.
     */
    fun loadOtherUserInfo(id: Int, callback: RequestDataCallback<OtherUserInfo>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("id", id.toString()))
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(OtherUserInfo::class.java, TieApi.instance.tieOauth(), param, callback)
    }

    /**
     * Counterpart of followUser against deleteFocus, with identical parameters.
     */
    fun unfollowUser(id: Int, callback: RequestDataCallback<String>) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("focusId", id.toString()))
        HTTPCaller.getInstance().post(String::class.java, MineApi.instance.deleteFocus(), param, callback)
    }
}
