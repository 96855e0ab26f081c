// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), which no registry serves and whose
// service this build cannot reach: starting a chat opens the stand-in chat screen, which says the service is offline.
package com.sobot.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.conversation.SobotChatActivity;

public class SobotApi {
    public static void setChatTitleDisplayMode(Context context, SobotChatTitleDisplayMode mode, String content) {}

    public static void setChatTitleDisplayMode(Context context, SobotChatTitleDisplayMode mode, String content, boolean isShowTitle) {}

    public static void startSobotChat(Context context, Information info) {
        if (context == null || info == null) return;
        Intent intent = new Intent(context, SobotChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sobot_bundle_info", info);
        intent.putExtra("sobot_bundle_information", bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
