package com.xp.xyz.api

object OrderApi {

    // Callers also reach these URLs through instance, which stands for this object.
    val instance: OrderApi get() = this

    fun getGoodsOrder(): String {
        return BaseUrls.buildUrl("/goods/order")
    }

    /**
     * The home goods list lives under /index, not /goods.
     */
    fun getHomeGoods(): String {
        return BaseUrls.buildUrl("/index/goods")
    }

}
