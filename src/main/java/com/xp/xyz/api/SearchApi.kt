/*
 * Gives the hot-class and search endpoint addresses, both under /index, via BaseUrls.buildUrl.
 */
package com.xp.xyz.api

object SearchApi {

    fun hotClasses(): String {
        return BaseUrls.buildUrl("/index/hotClass")
    }

    fun search(): String {
        return BaseUrls.buildUrl("/index/search")
    }

}
