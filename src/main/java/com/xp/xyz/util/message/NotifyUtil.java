package com.xp.xyz.util.message;

import android.app.NotificationManager;
import android.content.Context;

import com.xp.lib.baseutil.UiUtil;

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
}
