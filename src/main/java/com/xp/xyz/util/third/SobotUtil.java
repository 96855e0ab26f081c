/*
 * Opens the Sobot customer-service chat screen from an activity. It turns on the camera, file,
 * picture, leave-message, video, voice and satisfaction options and sets a fixed title from the
 * app name. With a null activity it shows a network-error dialog on the current foreground
 * activity instead, if there is one.
 */
package com.xp.xyz.util.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.xp.xyz.R;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.conversation.SobotChatActivity;
import com.xp.lib.baseutil.LibLoader;
import com.xp.lib.dialog.DefaultDialogUtil;

public class SobotUtil {


    /**
     * Request code passed to startActivityForResult, so the caller's onActivityResult can
     * recognise the chat screen returning.
     */
    public static final int RESULT_CODE = 1320;

    public static void startSobot(Activity activity) {
        if (activity == null) {
            AppCompatActivity currentActivity = LibLoader.getCurrentActivity();
            if (currentActivity != null) {
                DefaultDialogUtil.showDialog(currentActivity, currentActivity.getResources().getString(com.xp.xyz.R.string.network_error_check));
            }
            return;
        }
        Information info = new Information();
        info.setHideMenuCamera(false);
        info.setHideMenuFile(false);
        info.setHideMenuPicture(false);
        info.setHideMenuLeave(false);
        info.setHideMenuVedio(false);
        info.setUseRobotVoice(true);
        info.setUseVoice(true);
        info.setHideMenuSatisfaction(false);
        info.setShowLeftBackPop(true);
        info.setShowSatisfaction(true); // 开启满意度评价，显示评价按钮
        info.setApp_key("YOUR_SOBOT_APP_KEY");
        // The title mode is set on the SDK before the intent is built, so the chat screen shows
        // the app name as fixed text.
        SobotApi.setChatTitleDisplayMode(activity, SobotChatTitleDisplayMode.ShowFixedText, activity.getResources().getString(R.string.app_name), true);
        Intent intent = new Intent(activity, SobotChatActivity.class);
        Bundle bundle = new Bundle();
        // The Information object travels as a Serializable inside a nested Bundle, and that Bundle
        // is stored as an extra on the intent.
        bundle.putSerializable("sobot_bundle_info", info);
        intent.putExtra("sobot_bundle_information", bundle);

        activity.startActivityForResult(intent, RESULT_CODE);
    }

}
