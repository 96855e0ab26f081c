/*
 * Shows download progress in the notification area, one notification per channelId, posted under
 * the id notifyId plus channelId. A lazily created singleton sets up the NotificationManager and,
 * on Android O and later, a silent low-importance channel whose id and name are both the
 * xyz_channel_name string. A progress builder is created on the first progress call that has a
 * title. It stays in a map until hideDownloadProgress cancels the notification and drops it.
 * Success notifications use a fresh builder shown at 100%. Progress updates are throttled to one
 * per second across all downloads.
 */
package com.xp.xyz.utils.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import lib.frame.common.util.log.Logger;

import com.xp.frame.dialog.helper.AppHelper;
import com.xp.xyz.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadNotifyUtil {

    private static DownloadNotifyUtil instance;
    /**
     * Cached progress builders keyed by channelId, reused so each update only changes the progress
     * value.
     */
    private Map<Integer, NotificationCompat.Builder> notificationList = new ConcurrentHashMap<>();
    private static NotificationManager notificationManager;
    /**
     * 大体积文件下载进度刷新时间
     */
    private static long startTime;
    /**
     * startTime is static and shared by every channelId, so an update for one download within 1000
     * ms of an accepted update for any other is dropped, not queued.
     */
    private static final long TIME_TICKER = 1 * 1000;

    /**
     * 进度最大值
     */
    private final static int PROGRESS_MAX = 100;
    /**
     * Added to channelId to form the notification id; channelId 3, for example, posts as 20200531.
     */
    private final static int notifyId = 20200528;

    private DownloadNotifyUtil() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = AppHelper.getString(R.string.xyz_channel_name);
            String channelDescription = AppHelper.getString(R.string.xyz_channel_descri);
            notificationManager =
                    AppHelper.getContext().getSystemService(NotificationManager.class);

            // Every builder in this class uses the same string as its channel id, so the two must
            // stay equal for posts to reach this channel on O and later.
            NotificationChannel channel = new NotificationChannel(AppHelper.getString(R.string.xyz_channel_name),
                    channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channelDescription);
            // A null sound keeps the frequent progress updates silent.
            channel.setSound(null,null);

            // Register the channel with the system
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager = (NotificationManager) AppHelper.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }

    }

    /**
     * Not synchronized; the first call reads strings and the notification service through
     * AppHelper.
     */
    public static DownloadNotifyUtil getInstance() {
        if (instance == null) {
            instance = new DownloadNotifyUtil();
        }
        return instance;
    }

    /**
     * Returns the cached builder for channelId, or creates one with the given title and stores it.
     */
    private NotificationCompat.Builder init(int channelId, String title) {
        NotificationCompat.Builder builder;
        if (notificationList.get(channelId) == null) {
            Logger.debug("DownloadNotifyUtil init == " + channelId);
            builder = new NotificationCompat.Builder(AppHelper.getContext(), AppHelper.getString(R.string.xyz_channel_name));
            builder.setContentTitle(title)
                    .setContentText(AppHelper.getString(R.string.xyz_notify_tips))
                    .setSound(null)
                    .setSmallIcon(R.drawable.icon)
                    .setPriority(NotificationCompat.PRIORITY_LOW);
            notificationList.put(channelId, builder);

            Logger.debug("DownloadNotifyUtil init == " + notificationList.toString());
        } else {
            return notificationList.get(channelId);
        }
        return builder;
    }

    public void hideDownloadProgress(int channelId) {
        // Cancels with the same id used when posting. Once the builder is removed, a later
        // progress call needs a title again to recreate it.
        notificationManager.cancel(notifyId + channelId);
        notificationList.remove(channelId);
    }

    public void notificationDownloadSuccess(int channelId, String title) {
        notificationDownloadSuccess(channelId, title, R.string.xyz_inapp);
    }

    public void showDownloadProgress(int progress, int channelId) {
        // With a null title, this only updates a download whose builder already exists; otherwise
        // nothing is shown.
        showDownloadProgress(progress, channelId, null);
    }

    public void notificationDownloadSuccess(int channelId, String title, @StringRes int message) {

        // A new builder is used rather than the cached one, so the progress builder stays in the
        // map until hideDownloadProgress. The matching id makes this notify replace the progress
        // notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppHelper.getContext(), AppHelper.getString(R.string.xyz_channel_name));
        builder.setContentTitle(title)
                .setContentText(AppHelper.getString(message))
                .setSound(null)
                .setSmallIcon(R.drawable.icon)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        // 100%
        builder.setProgress(PROGRESS_MAX, PROGRESS_MAX, false);
        notificationManager.notify(channelId + notifyId, builder.build());
    }

    public void showDownloadProgress(int progress, int channelId, String title) {
        // For example, a call 400 ms after the last accepted one returns here and leaves startTime
        // unchanged.
        if (System.currentTimeMillis() - startTime < TIME_TICKER) {
            return;
        }
        startTime = System.currentTimeMillis();
        Logger.debug("DownloadNotifyUtil init == " + notificationList.toString());
        NotificationCompat.Builder builder = notificationList.get(channelId);
        // A title is only needed on the first update for a channelId.
        if (builder == null && title != null) {
            builder = init(channelId, title);
        }
        if (builder != null) {
            Logger.debug("DownloadNotifyUtil showDownloadProgress == " + channelId);
            // progress is read against PROGRESS_MAX of 100, so it acts as a percentage, with
            // indeterminate mode off.
            builder.setProgress(PROGRESS_MAX, progress, false);
            notificationManager.notify(channelId + notifyId, builder.build());
        }
    }
}
