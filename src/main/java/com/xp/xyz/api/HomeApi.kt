/*
 * Gives the addresses for the home-page, level, clock-in, class-type and translation-count
 * endpoints, each built from a fixed path by BaseUrls.
 */
package com.xp.xyz.api

object HomeApi {

    // Callers also reach these URLs through the names below, which stand for this object.
    val instance: HomeApi get() = this
    val HomeUrls: HomeApi get() = this

    fun addClock(): String {
        return BaseUrls.buildUrl("/index/addClock")
    }

    fun home(): String {
        return BaseUrls.buildUrl("/index/home")
    }

    fun levelIndex(): String {
        return BaseUrls.buildUrl("/level/index")
    }

    fun getClassType(): String {
        return BaseUrls.buildUrl("/index/getClassType")
    }

    fun getLevel(): String {
        return BaseUrls.buildUrl("/index/getLevel")
    }

    fun addLevel(): String {
        return BaseUrls.buildUrl("/level/addLevel")
    }

    fun getTranslationCount(): String {
        return BaseUrls.buildUrl("/translation/getCount")
    }

    fun customerUrl(): String {
        // Uses the token form: with token t, the result is base + "/customer/" + t + ".html", and
        // the trailing slash stops a second separator being added.
        return BaseUrls.buildUrlWithToken("/customer/")
    }

    fun getFastTranslationCount(): String {
        return BaseUrls.buildUrl("/fastTranslation/getCount")
    }

}
