// Stand-in for JPush (cn.jpush.android, Jiguang push), which no registry serves and whose service this build
// cannot reach: the receiver base. No push service sends it anything, so broadcasts are
// ignored.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}
}
