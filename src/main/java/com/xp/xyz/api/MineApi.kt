/*
 * Collects the endpoint addresses for the user's own area: translation and fast-translation
 * orders, money and share logs, certificates, focus and fans, feedback, coupons, integral and
 * orders. Every method hands a fixed path to BaseUrls. mineIndexUrl and updateUserInfo use the
 * token form and the rest use the plain form, so only those two change when a token is stored.
 */
package com.xp.xyz.api

object MineApi {

    // Callers also reach these URLs through the names below, which stand for this object.
    val instance: MineApi get() = this
    val MineUrls: MineApi get() = this

    fun getQuestionDetail(): String {
        return BaseUrls.buildUrl("/question/detail")
    }

    /**
     * The /translation paths and the /fastTranslation paths below are separate routes with
     * parallel names; when changing one, check its counterpart.
     */
    fun addTranslationOrder(): String {
        return BaseUrls.buildUrl("/translation/addOrder")
    }

    fun getTranslationOrderDetails(): String {
        return BaseUrls.buildUrl("/translation/getOrderDetails")
    }

    fun getTranslationOrder(): String {
        return BaseUrls.buildUrl("/translation/getOrder")
    }

    fun getShareMoney(): String {
        return BaseUrls.buildUrl("/mine/getShareMoney")
    }

    /**
     * Served under /index, although it is grouped here.
     */
    fun getEnergy(): String {
        return BaseUrls.buildUrl("/index/getEnergy")
    }

    fun addFastTranslationEvaluation(): String {
        return BaseUrls.buildUrl("/fastTranslation/addEvaluation")
    }

    fun addFastTranslationContent(): String {
        return BaseUrls.buildUrl("/fastTranslation/addContent")
    }

    fun getTranslationClassType(): String {
        return BaseUrls.buildUrl("/translation/getClassType")
    }

    fun getFastTranslationOrderDetails(): String {
        return BaseUrls.buildUrl("/fastTranslation/getOrderDetails")
    }

    fun listTranslations(): String {
        return BaseUrls.buildUrl("/translation/list")
    }

    fun addFastTranslationOrder(): String {
        return BaseUrls.buildUrl("/fastTranslation/addOrder")
    }

    fun getFastTranslationOrder(): String {
        return BaseUrls.buildUrl("/fastTranslation/getOrder")
    }

    fun getFastTranslationOauthOrderDetails(): String {
        return BaseUrls.buildUrl("/fastTranslation/getOauthOrderDetails")
    }

    fun getMoneyLog(): String {
        return BaseUrls.buildUrl("/mine/getMoneyLog")
    }

    fun addMoney(): String {
        return BaseUrls.buildUrl("/mine/addMoney")
    }

    fun addTranslation(): String {
        return BaseUrls.buildUrl("/translation/add")
    }

    fun updateClass(): String {
        return BaseUrls.buildUrl("/mine/updateClass")
    }

    fun deleteFocus(): String {
        return BaseUrls.buildUrl("/focus/delete")
    }

    /**
     * The certificate endpoints live under /class.
     */
    fun getCertificateDetails(): String {
        return BaseUrls.buildUrl("/class/getCertificateDetails")
    }

    fun getCertificate(): String {
        return BaseUrls.buildUrl("/class/getCertificate")
    }

    fun createFeedback(): String {
        return BaseUrls.buildUrl("/feedback/create")
    }

    fun listQuestions(): String {
        return BaseUrls.buildUrl("/question/list")
    }

    fun listCoupons(): String {
        return BaseUrls.buildUrl("/coupon/list")
    }

    fun addFastTranslation(): String {
        return BaseUrls.buildUrl("/fastTranslation/add")
    }

    fun listFastTranslations(): String {
        return BaseUrls.buildUrl("/fastTranslation/list")
    }

    /**
     * This prepay uses the plain form, unlike ClassApi.prepayClassApp, so no token is appended.
     */
    fun prepayFastTranslation(): String {
        return BaseUrls.buildUrl("/fastTranslation/prepayApp")
    }

    fun createFocus(): String {
        return BaseUrls.buildUrl("/focus/create")
    }

    fun listFocus(): String {
        return BaseUrls.buildUrl("/focus/list")
    }

    fun mineCollection(): String {
        return BaseUrls.buildUrl("/collection/mine")
    }

    fun mineClass(): String {
        return BaseUrls.buildUrl("/class/mine")
    }
    fun listFans(): String {
        return BaseUrls.buildUrl("/focus/fans")
    }

    fun mineIndexUrl(): String {
        // With token t this yields base + "/mine/index/" + t + ".html"; without a token it is the
        // plain address ending in the slash.
        return BaseUrls.buildUrlWithToken("/mine/index/")
    }

    fun listIntegral(): String {
        return BaseUrls.buildUrl("/integral/list")
    }

    fun addContent(): String {
        return BaseUrls.buildUrl("/mine/addContent")
    }

    /**
     * The path text differs from the method name and is sent exactly as written.
     */
    fun getClassTeachDetail(): String {
        return BaseUrls.buildUrl("/mine/getCalssTeachDetail")
    }

    fun getClassTeach(): String {
        return BaseUrls.buildUrl("/mine/getCalssTeach")
    }

    fun updateUserInfo(): String {
        // There is no trailing slash, so the token form inserts a separator: base +
        // "/userinfo/updateUserInfo/" + t + ".html".
        return BaseUrls.buildUrlWithToken("/userinfo/updateUserInfo")
    }

    fun getWxGzh(): String {
        return BaseUrls.buildUrl("/index/getWxGzh")
    }

    fun getOrder(): String {
        return BaseUrls.buildUrl("/order/getOrder")
    }

    /**
     * These two order paths sit under /goods, while getOrder uses /order.
     */
    fun getOrderDetail(): String {
        return BaseUrls.buildUrl("/goods/getOrderDetail")
    }

    fun getOrderList(): String {
        return BaseUrls.buildUrl("/goods/getOrderList")
    }

}
