/*
 * Returns addresses for the /tie endpoints (list, detail, type, create, comment, upload, delete,
 * tieOauth) and the /tieCollect create and delete actions. Each passes a fixed path to
 * BaseUrls.buildUrl, so none appends the stored token.
 */
package com.xp.xyz.api

object TieApi {

    // Callers also reach these URLs through instance, which stands for this object.
    val instance: TieApi get() = this

    fun deleteTie(): String {
        return BaseUrls.buildUrl("/tie/delete")
    }

    /**
     * Collect actions sit under /tieCollect rather than /tie.
     */
    fun deleteTieCollect(): String {
        return BaseUrls.buildUrl("/tieCollect/delete")
    }

    fun createTieCollect(): String {
        return BaseUrls.buildUrl("/tieCollect/create")
    }

    fun tieOauth(): String {
        return BaseUrls.buildUrl("/tie/tieOauth")
    }

    fun getTieDetail(): String {
        return BaseUrls.buildUrl("/tie/detail")
    }

    fun listTies(): String {
        return BaseUrls.buildUrl("/tie/list")
    }

    fun getTieType(): String {
        return BaseUrls.buildUrl("/tie/type")
    }

    fun createTie(): String {
        return BaseUrls.buildUrl("/tie/create")
    }

    fun commentTie(): String {
        return BaseUrls.buildUrl("/tie/comment")
    }

    fun uploadTie(): String {
        return BaseUrls.buildUrl("/tie/upload")
    }

}
