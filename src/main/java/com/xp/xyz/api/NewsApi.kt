/*
 * Supplies the addresses for news list, detail and type, and for the news-collect actions, each
 * built from a fixed path by BaseUrls.buildUrl.
 */
package com.xp.xyz.api

object NewsApi {

    // Callers also reach these URLs through instance, which stands for this object.
    val instance: NewsApi get() = this

    /**
     * CollectDelete, CollectCreate and the /newsCollect/create path used by createNewsCollect are
     * three distinct paths on the same route.
     */
    fun deleteCollect(): String {
        return BaseUrls.buildUrl("/newsCollect/CollectDelete")
    }

    fun createCollect(): String {
        return BaseUrls.buildUrl("/newsCollect/CollectCreate")
    }

    fun newsDetails(): String {
        return BaseUrls.buildUrl("/news/details")
    }

    fun listNews(): String {
        return BaseUrls.buildUrl("/news/list")
    }

    fun createNewsCollect(): String {
        return BaseUrls.buildUrl("/newsCollect/create")
    }

    fun getNewsType(): String {
        return BaseUrls.buildUrl("/news/getNewsType")
    }

}
