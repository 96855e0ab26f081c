/*
 * Handles the follow relationship through the MineApi endpoints. It can follow or unfollow a user
 * by focusId and fetch one page of either the follow list or the fans list. Each request posts the
 * value from DataBaseUtil.loadUserTokenOrZero() with its other fields. The follow and unfollow
 * replies are declared as a raw List type, although their callbacks are typed String.
 */
package com.xp.xyz.api.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.config.TypeValues
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.FriendsList
import java.lang.reflect.Type

class FriendsRequest {
    /**
     * The callback is not nullable here, unlike fetchFriends, so callers must always supply one.
     */
    fun followUser(focusId: Int, callback: RequestDataCallback<String>) {
        val params: MutableList<NameValuePair> = ArrayList()
        params.add(NameValuePair("focusId", focusId.toString()))
        params.add(
            NameValuePair(
                "token",
                DataBaseUtil.loadUserTokenOrZero()
            )
        )
        // the cast selects the Type overload of post
        HTTPCaller.getInstance().post(
            List::class.java as Type,
            MineApi.instance.createFocus(), params, callback
        )
    }

    /**
     * Only the token and page are posted; type is never sent and only chooses the URL.
     */
    fun fetchFriends(type: Int, page: Int, callback: RequestDataCallback<FriendsList>?) {
        val params: MutableList<NameValuePair> = ArrayList()
        params.add(
            NameValuePair(
                "token",
                DataBaseUtil.loadUserTokenOrZero()
            )
        )
        params.add(NameValuePair("page", page.toString()))
        val api = MineApi.instance
        // url starts as the follow list, so any type other than FOLLOW or FANS still fetches the
        // follow list.
        var url = api.listFocus()
        if (type == TypeValues.FriendsType.FOLLOW) {
            url = api.listFocus()
        } else if (type == TypeValues.FriendsType.FANS) {
            url = api.listFans()
        }
        HTTPCaller.getInstance().post(
            FriendsList::class.java,
            url, params, callback
        )
    }

    /**
     * Posts the same fields as followUser, to the delete-focus endpoint instead.
     */
    fun unfollowUser(focusId: Int, callback: RequestDataCallback<String>) {
        val params: MutableList<NameValuePair> = ArrayList()
        params.add(NameValuePair("focusId", focusId.toString()))
        params.add(
            NameValuePair(
                "token",
                DataBaseUtil.loadUserTokenOrZero()
            )
        )
        HTTPCaller.getInstance()
            .post(List::class.java as Type, MineApi.instance.deleteFocus(), params, callback)
    }
}
