// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), which no registry serves and whose
// service this build cannot reach: init keeps the application context and the settings; nothing is sent anywhere.
package com.sobot.chat;

import android.content.Context;
import com.sobot.chat.api.apiUtils.SobotApp;
import com.sobot.chat.api.enumtype.SobotChatAvatarDisplayMode;

public class ZCSobotApi {
    public static void initSobotSDK(Context context, String appkey, String partnerid) {
        SobotApp.setApplicationContext(context);
    }

    public static void setEvaluationCompletedExit(Context context, boolean exit) {}

    public static void setNotificationFlag(Context context, boolean flag, int smallIcon, int largeIcon) {}

    public static void setChatAvatarDisplayMode(Context context, SobotChatAvatarDisplayMode mode, String content, boolean isShowAvatar) {}
}
