/*
 * Handles quick interpretation payments. fastTranslate posts the request content with the source
 * and target category ids and expects a FastTranslatePay. payOrder and payOrderWechat then prepay
 * an order by its id. All three post the stored token to MineApi endpoints through the shared
 * HTTPCaller.
 */
package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.course.WechatPayData
import com.xp.xyz.entity.mine.FastTranslatePay

class PayApi {
    /**
     * 发布口译
     */
    fun fastTranslate(content: String?, formCateId: Int, toCateId: Int, callback: RequestDataCallback<FastTranslatePay>?) {
        val pairs = ArrayList<NameValuePair>()
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        pairs.add(NameValuePair("content", content))
        pairs.add(NameValuePair("form_cate_id", formCateId.toString()))
        pairs.add(NameValuePair("to_cate_id", toCateId.toString()))
        HTTPCaller.getInstance().post(FastTranslatePay::class.java, MineApi.addFastTranslation(), pairs, callback)
    }

    /**
     * 预支付快速口译订单
     */
    fun payOrder(id: Int, payType: Int, callback: RequestDataCallback<String>) {
        // payOrder and payOrderWechat post identical pairs to the same prepayFastTranslation
        // endpoint. Only the type the reply is parsed into differs: String here and WechatPayData
        // there.
        val pairs = java.util.ArrayList<NameValuePair>()
        pairs.add(NameValuePair("id", id.toString() + ""))
        pairs.add(NameValuePair("payType", payType.toString() + ""))
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(String::class.java, MineApi.prepayFastTranslation(), pairs, callback)
    }

    /**
     * 预支付快速口译订单,请求微信二维码
     */
    fun payOrderWechat(id: Int, payType: Int, callback: RequestDataCallback<WechatPayData>?) {
        val pairs = java.util.ArrayList<NameValuePair>()
        // "$id" yields the same text as id.toString() + "", so an id of 7 is sent as "7".
        pairs.add(NameValuePair("id", "$id"))
        pairs.add(NameValuePair("payType", "$payType"))
        pairs.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        HTTPCaller.getInstance().post(WechatPayData::class.java, MineApi.prepayFastTranslation(), pairs, callback)
    }
}
