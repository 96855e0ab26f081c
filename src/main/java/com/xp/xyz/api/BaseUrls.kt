/*
 * Builds absolute request addresses from an endpoint path. A Base64-encoded base is chosen by the
 * flag, replaced by any stored server switch, decoded, and then the path is appended.
 * buildUrlWithToken also ends the path with the stored user token and ".html", and falls back to
 * buildUrl when no token is held. Both methods read SharedPreferences and the token store on every
 * call, so results follow the latest settings.
 */
package com.xp.xyz.api

import android.content.Context
import android.text.TextUtils
import android.util.Base64

import com.xp.lib.baseutil.UiUtil
import com.xp.xyz.config.GlobalConstant
import com.xp.xyz.database.DataBaseUtil

import java.io.File

object BaseUrls {

    // Selects which of the two encoded base URLs is used
    private var useDefaultBaseUrl = true

    // The app's server switch (SharedPreferences serverIP, encoded as BaseCloudApi reads it), when set,
    // replaces the chosen base
    private fun encodedBase(base: String): String =
        UiUtil.getContext().getSharedPreferences(GlobalConstant.SERVER_IP, Context.MODE_PRIVATE)
            .getString(GlobalConstant.SERVER_IP, null) ?: base

    /**
     * The stored serverIP is decoded as well, so it must be saved Base64-encoded. For example,
     * "/bank/add" yields the decoded base + "/bank/add", with no separator added between the two.
     */
    fun buildUrl(url: String): String {
        return String(
            Base64.decode(
                encodedBase(if (useDefaultBaseUrl) {
                    "aHR0cHM6Ly93d3cuYm94dWV0ZWFjaC5jb20="
                } else {
                    "aHR0cDovL2Nlc2hpLnhpYW95dXpob25nMTIzLmNvbQ=="
                }),
                Base64.DEFAULT
            )
        ) + url
    }

    fun buildUrlWithToken(url: String): String {
        val base = encodedBase(if (useDefaultBaseUrl) {
            "aHR0cHM6Ly93d3cuYm94dWV0ZWFjaC5jb20="
        } else {
            "aHR0cDovL2Nlc2hpLnhpYW95dXpob25nMTIzLmNvbQ=="
        })
        val token = DataBaseUtil.loadUserToken()

        // A path that already ends in the separator, such as "/customer/", gets none added.
        // "/userinfo/bindWechat" with token t becomes base + "/userinfo/bindWechat/t.html".
        return if (!TextUtils.isEmpty(token)) {
            String(
                Base64.decode(
                    base,
                    Base64.DEFAULT
                )
            ) + url + (if (url.endsWith(File.separator)) "" else File.separator) + token + ".html"
        } else {
            buildUrl(url)
        }
    }

}
