package com.xp.xyz.util.message;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.xp.lib.VersionInfo;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.activity.mine.translate.TranslateSalesOrdersDetailActivity;
import com.xp.xyz.activity.mine.translate.TranslateShortResultActivity;
import com.xp.xyz.activity.mine.translate.TranslatorOrderDetailActivity;
import com.xp.xyz.entity.order.TranslateOrder;

/**
 * Status-bar notifications of the app.
 */
public class NotifyUtil {

    /**
     * Removes the notification shown under this id.
     */
    public static void clearNotification(int id) {
        NotificationManager manager = (NotificationManager) UiUtil.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }

    /**
     * Posts a pushed translation order under the id VersionInfo.latestBuildDate + order id, the id
     * its detail screen clears when opened. Tapping it opens that screen with the order id as "ID":
     * type 1 the user's quick-translation result, type 2 the translator's order, any other type the
     * sales order.
     */
    public static void showTranslateNotification(Context context, TranslateOrder order) {
        int orderId = Integer.parseInt(order.getID());
        Class<?> screen = order.getType() == 1 ? TranslateShortResultActivity.class
                : order.getType() == 2 ? TranslatorOrderDetailActivity.class : TranslateSalesOrdersDetailActivity.class;
        Intent intent = new Intent(context, screen).putExtra("ID", orderId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String channel = context.getString(R.string.translateOrders);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(VersionInfo.latestBuildDate + orderId, new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(order.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, orderId, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
