/*
 * Shows one download-progress notification through a lazily created singleton. The private
 * constructor fills the static builder and notification manager, and on Android O and later it
 * also creates a silent, low-importance channel. getInstance must therefore run before
 * showDownloadProgress or hideDownloadProgress. Every update and cancel uses the same fixed id, so
 * each call replaces or removes the one notification rather than adding another.
 */
package com.xp.lib.httputil.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.xp.lib.R;
import com.xp.lib.VersionInfo;
import com.xp.lib.baseutil.UiUtil;

/**
 * 下载进度通知
 */
public class DownloadNotifyUtil {
    /**
     * Fixed id shared by notify and cancel; it only has to stay the same between the two calls.
     */
    private static final int notifyId = VersionInfo.firstBuildDate;
    private static DownloadNotifyUtil instance;
    private static NotificationManager notificationManager;
    private static NotificationCompat.Builder builder;

    private DownloadNotifyUtil() {
        builder = new NotificationCompat.Builder(UiUtil.getContext(), UiUtil.getString(R.string.default_notification_channel_id));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channel_name = UiUtil.getString(R.string.default_notification_channel_name);//通道名称
            String channel_desc = UiUtil.getString(R.string.default_notification_channel_name);//通道描述
            notificationManager = UiUtil.getContext().getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel(UiUtil.getString(R.string.default_notification_channel_id), channel_name, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(channel_desc);//设置channel的描述
            // Clearing the channel sound keeps progress updates silent, since on O and later the
            // channel setting governs sound.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager = (NotificationManager) UiUtil.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        builder.setContentTitle(UiUtil.getString(R.string.framework_app_name))
                .setContentText(UiUtil.getString(R.string.downloading))//通知栏显示的内容
                .setSound(null)//数值为null时，即不发出声音
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_LOW);
    }

    public static DownloadNotifyUtil getInstance() {
        // The first call builds the instance and the shared static fields; later calls reuse them.
        if (instance == null) {
            instance = new DownloadNotifyUtil();
        }
        return instance;
    }

    public void hideDownloadProgress() {
        notificationManager.cancel(notifyId);
    }

    public void showDownloadProgress(int progress, int total) {
        //设置进度条，第一个参数是最大进度，第二个参数是当前进度，第三个参数是否用模糊进度条（没有精确进度）
        builder.setProgress(total, progress, false);
        // Exact equality picks the finished text, e.g. 100 of 100 shows download complete, while
        // 40 of 100 shows the downloading text formatted with 40 and 100; progress above total
        // also takes the downloading branch.
        if (progress == total) {
            builder.setContentText(UiUtil.getString(R.string.download_complete));
        } else {
            builder.setContentText(UiUtil.getString(R.string.downloading_with_name, progress, total));
        }
        // Reusing the same builder and id updates the existing notification in place.
        notificationManager.notify(notifyId, builder.build());
    }
}
