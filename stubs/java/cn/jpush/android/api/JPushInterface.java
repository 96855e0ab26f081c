// Stand-in for JPush (cn.jpush.android, Jiguang push), which no registry serves and whose service this build
// cannot reach: push is never registered, so there is no registration id, alias calls do
// nothing and no push notification is ever shown.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {}

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String alias) {}

    public static void deleteAlias(Context context, int sequence) {}

    public static void clearAllNotifications(Context context) {}
}
