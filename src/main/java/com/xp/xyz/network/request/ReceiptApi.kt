package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.GoodsApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.order.ReceiptData

/**
 * Adds, deletes and changes the user's delivery addresses.
 */
class ReceiptApi {

    fun addReceipt(receiptData: ReceiptData, callback: RequestDataCallback<String>?) {
        HTTPCaller.getInstance().post(String::class.java, GoodsApi.saveAddress(), receiptParams(receiptData), callback)
    }

    fun deleteReceipt(receiptId: String?, callback: RequestDataCallback<String>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("id", receiptId))
        HTTPCaller.getInstance().post(String::class.java, GoodsApi.deleteAddress(), param, callback)
    }

    /** The same address endpoint as addReceipt; the id names the address to change. */
    fun updateReceipt(receiptData: ReceiptData, callback: RequestDataCallback<ReceiptData>?) {
        val param = receiptParams(receiptData)
        param.add(NameValuePair("id", receiptData.id.toString()))
        HTTPCaller.getInstance().post(ReceiptData::class.java, GoodsApi.saveAddress(), param, callback)
    }

    private fun receiptParams(receiptData: ReceiptData): ArrayList<NameValuePair> {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("name", receiptData.name))
        param.add(NameValuePair("phone", receiptData.phone))
        param.add(NameValuePair("country", receiptData.country))
        param.add(NameValuePair("address", receiptData.address))
        param.add(NameValuePair("status", receiptData.status.toString()))
        return param
    }
}
