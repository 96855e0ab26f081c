package com.xp.xyz.api

object OrderApi {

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
