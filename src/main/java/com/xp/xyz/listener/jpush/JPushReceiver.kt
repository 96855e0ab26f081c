/*
 * Receives JPush notifications, clears the notifications JPush has shown, and posts its own
 * translate notification in their place. The notification extras are parsed by Gson into a
 * TranslateOrder and passed with the context to NotifyUtil. A null message is only logged.
 */
package com.xp.xyz.listener.jpush

import android.content.Context
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.xp.lib.baseutil.Logs
import com.xp.xyz.entity.order.TranslateOrder
import com.xp.xyz.util.message.NotifyUtil
import com.xp.xyz.util.third.GsonUtil

class JPushReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        Logs.i("JPush-onNotifyMessageArrived", message.toString())
        //关闭通知栏通知
        JPushInterface.clearAllNotifications(context)
        message?.run {
            Logs.i("JPush-onNotifyMessageArrived", notificationExtras)
            NotifyUtil.showTranslateNotification(
                context!!,
                GsonUtil.gsonToBean(notificationExtras, TranslateOrder::class.java)
            )
        }
    }
}
