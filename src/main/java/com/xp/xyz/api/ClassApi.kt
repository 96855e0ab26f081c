/*
 * Maps the class, shop-class, content, collection and file-list endpoints to full addresses, with
 * each method handing a fixed path to BaseUrls so the current base applies. All use buildUrl
 * except prepayClassApp, which uses the token form.
 */
package com.xp.xyz.api

object ClassApi {

    // Callers also reach these URLs through the names below, which stand for this object.
    val instance: ClassApi get() = this
    val CourseUrls: ClassApi get() = this

    fun addClassProblem(): String {
        return BaseUrls.buildUrl("/class/addClassProblem")
    }

    fun addClassContent(): String {
        return BaseUrls.buildUrl("/class/addClassContent")
    }

    fun addShopClass(): String {
        return BaseUrls.buildUrl("/class/addShopClass")
    }

    /**
     * Collection paths sit under /collection, not /class.
     */
    fun payCollection(): String {
        return BaseUrls.buildUrl("/collection/pay")
    }

    fun prepayClassApp(): String {
        // Because of the trailing slash, no separator is added before the token, giving base +
        // "/class/prepayApp/" + token + ".html". With no token, the result keeps the bare trailing
        // slash.
        return BaseUrls.buildUrlWithToken("/class/prepayApp/")
    }

    fun getClassProblem(): String {
        return BaseUrls.buildUrl("/class/getClassProblem")
    }

    fun introduceCollection(): String {
        return BaseUrls.buildUrl("/collection/introduce")
    }

    fun getCollectionList(): String {
        return BaseUrls.buildUrl("/collection/getlist")
    }

    fun introduceClass(): String {
        return BaseUrls.buildUrl("/class/introduce")
    }

    fun listFiles(): String {
        return BaseUrls.buildUrl("/file/list")
    }

    fun getClassCustomer(): String {
        return BaseUrls.buildUrl("/index/getClassCustomer")
    }

    fun deleteShopClass(): String {
        return BaseUrls.buildUrl("/class/delShopClass")
    }

    fun getContent(): String {
        return BaseUrls.buildUrl("/index/content")
    }

    fun getShopClass(): String {
        return BaseUrls.buildUrl("/class/getShopClass")
    }

    fun addClassWatch(): String {
        return BaseUrls.buildUrl("/class/addClassWatch")
    }

}
