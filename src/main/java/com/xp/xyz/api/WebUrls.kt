/*
 * Builds the addresses of the version check and of pages in the server's H5 app. Each detail
 * builder reads the stored user on every call and appends its shareKey, or an empty shareKey when
 * no user is stored, then passes the hash-route path to BaseUrls.buildUrl. getTranslateUrl chooses
 * between the switched server and a fixed outside address.
 */
package com.xp.xyz.api

import com.xp.lib.baseutil.UiUtil
import com.xp.xyz.config.GlobalConstant
import com.xp.xyz.database.DataBaseUtil

object WebUrls {

    // Callers also reach these URLs through instance, which stands for this object.
    val instance: WebUrls get() = this

    @JvmStatic
    fun getVersionUrl(): String {
        // The query is part of the path, so it is appended after the base unchanged.
        return BaseUrls.buildUrl("/index/getVersion?type=1")
    }

    @JvmStatic
    fun getCourseDetailUrl(id: String?): String {
        var ret = ""
        // This is read on every call, so a login or logout between calls changes the shareKey.
        val userInfo = DataBaseUtil.loadUserInfo()
        // For example, id "12" with no user gives base +
        // "/h5/#/pages/study/courseDetails?id=12&shareKey=". A null id is formatted as "null", and
        // values are not URL-encoded.
        ret =
            if (userInfo == null) {
                BaseUrls.buildUrl(
                    String.format(
                        "/h5/#/pages/study/courseDetails?id=%s&shareKey=%s",
                        id,
                        ""
                    )
                )
            } else {
                BaseUrls.buildUrl(
                    String.format(
                        "/h5/#/pages/study/courseDetails?id=%s&shareKey=%s",
                        id,
                        userInfo.shareKey
                    )
                )
            }

        return ret
    }

    /**
     * Follows the same pattern as getCourseDetailUrl, with type=1 fixed in the query before the
     * id.
     */
    fun getVideoViewingUrl(id: String?): String {
        var ret = ""
        val userInfo = DataBaseUtil.loadUserInfo()
        ret =
            if (userInfo == null) {
                BaseUrls.buildUrl(
                    String.format(
                        "/h5/#/pages/study/videoviewing?type=1&id=%s&shareKey=%s",
                        id,
                        ""
                    )
                )
            } else {
                BaseUrls.buildUrl(
                    String.format(
                        "/h5/#/pages/study/videoviewing?type=1&id=%s&shareKey=%s",
                        id,
                        userInfo.shareKey
                    )
                )
            }

        return ret
    }

    val h5HomeUrl: String
        get() {
            // This is a getter, so each access rebuilds the address against the current base.
            return BaseUrls.buildUrl("/h5/#/")
        }

    /**
     * The id goes into tieId; otherwise this matches the course builder.
     */
    fun getArticleDetailUrl(id: String?): String {
        var ret = ""
        val userInfo = DataBaseUtil.loadUserInfo()
        ret =
            if (userInfo == null) {
                BaseUrls.buildUrl(
                    String.format(
                        "/h5/#/pages/community/articleDetail?tieId=%s&shareKey=%s",
                        id,
                        ""
                    )
                )
            } else {
                BaseUrls.buildUrl(
                    String.format(
                        "/h5/#/pages/community/articleDetail?tieId=%s&shareKey=%s",
                        id,
                        userInfo.shareKey
                    )
                )
            }

        return ret
    }

    /**
     * Same as getArticleDetailUrl, but for the communityDetail page.
     */
    fun getCommunityDetailUrl(id: String?): String {
        var ret = ""
        val userInfo = DataBaseUtil.loadUserInfo()
        ret =
            if (userInfo == null) {
                BaseUrls.buildUrl(
                    String.format(
                        "/h5/#/pages/community/communityDetail?tieId=%s&shareKey=%s",
                        id,
                        ""
                    )
                )
            } else {
                BaseUrls.buildUrl(
                    String.format(
                        "/h5/#/pages/community/communityDetail?tieId=%s&shareKey=%s",
                        id,
                        userInfo.shareKey
                    )
                )
            }

        return ret
    }

    /**
     * An absolute address of the outside translate service; the app's server switch (serverIP), when
     * set, points it at the switched server as it does the base in BaseUrls.
     */
    fun getTranslateUrl(): String {
        // Only the presence of the serverIP key is checked. When it is present, the same translate
        // path is built on the switched server through buildUrl, which decodes the stored value.
        if (UiUtil.getContext().getSharedPreferences(GlobalConstant.SERVER_IP, 0).contains(GlobalConstant.SERVER_IP)) return BaseUrls.buildUrl("/api/trans/vip/translate")
        return "https://fanyi-api.baidu.com/api/trans/vip/translate"
    }
}
