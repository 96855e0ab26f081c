/*
 * Returns full addresses for the address-book, logistics and order-detail endpoints by passing
 * fixed paths to BaseUrls.buildUrl.
 */
package com.xp.xyz.api

object GoodsApi {

    // Callers also reach these URLs through instance, which stands for this object.
    val instance: GoodsApi get() = this

    fun saveAddress(): String {
        return BaseUrls.buildUrl("/goods/address")
    }

    fun getOrderDetails(): String {
        return BaseUrls.buildUrl("/order/getOrderDetails")
    }

    fun deleteAddress(): String {
        return BaseUrls.buildUrl("/goods/delAddress")
    }

    fun infoAddress(): String {
        return BaseUrls.buildUrl("/goods/infoAddress")
    }

    fun kdnUrl(): String {
        return BaseUrls.buildUrl("/goods/kdn")
    }

    @JvmStatic
    fun getAddress(): String {
        return BaseUrls.buildUrl("/goods/getaddress")
    }

    /**
     * Served under /collection, unlike the order detail above.
     */
    fun getCollectionOrderDetails(): String {
        return BaseUrls.buildUrl("/collection/getOrderDetails")
    }

}
