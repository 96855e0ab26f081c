package com.xp.xyz.network.request

import com.google.gson.reflect.TypeToken
import com.xp.xyz.entity.order.ReceiptData

/**
 * 收货信息列表的解析类型
 */
class ReceiptListTypeToken : TypeToken<List<ReceiptData>>()
