package com.xp.xyz.network.request

import com.xp.lib.httputil.HTTPCaller
import com.xp.lib.httputil.NameValuePair
import com.xp.lib.httputil.RequestDataCallback
import com.xp.xyz.api.MineApi
import com.xp.xyz.database.DataBaseUtil
import com.xp.xyz.entity.mine.WechatNickName
import com.xp.xyz.api.UserApi as UserUrls

/**
 * The WeChat account bound for withdrawals, and the withdrawal itself.
 */
class UserApi {

    fun getWechatNickName(userId: Long, callback: RequestDataCallback<WechatNickName>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("uid", userId.toString()))
        HTTPCaller.getInstance().post(WechatNickName::class.java, UserUrls.isBindWechat(), param, callback)
    }

    fun applyWithdraw(amount: Int, callback: RequestDataCallback<String>?) {
        val param = arrayListOf<NameValuePair>()
        param.add(NameValuePair("token", DataBaseUtil.loadUserTokenOrZero()))
        param.add(NameValuePair("money", amount.toString()))
        HTTPCaller.getInstance().post(String::class.java, MineApi.addMoney(), param, callback)
    }
}
