/*
 * Opens the Sobot customer-service chat screen from a given activity, setting which chat menu
 * features are shown and fixing the title to the app name before launching it for a result. With a
 * null activity it shows a message dialog on the topmost activity tracked by AppManager and
 * returns without opening the chat.
 */
package com.xp.xyz.utils.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import core.frame.app.util.activity.AppManager;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.conversation.SobotChatActivity;
import com.xp.frame.dialog.ConfirmDialog;

import com.xp.xyz.R;

public class SobotUtil {

    /**
     * Request code passed to startActivityForResult, so the caller's onActivityResult can tell the
     * chat screen's return by 1320.
     */
    public static final int RESULT_CODE = 1320;

    public static void startSobot(Activity activity) {
        if (activity == null) {
            activity = AppManager.getInstance().getTopActivity();
            if (activity != null) {
                // ConfirmDialog.showMessage takes an AppCompatActivity, so the top activity is
                // cast to that type here.
                ConfirmDialog.showMessage((AppCompatActivity) activity, activity.getResources().getString(com.xp.xyz.R.string.xyz_login_later));
            }
            return;
        }

        Information info = new Information();
        //是否隐藏访客端拍摄及视频录制功能 true:隐藏 false:显示
        info.setHideMenuCamera(false);
        //是否隐藏访客端文件选择功能 true:隐藏 false:显示
        info.setHideMenuFile(false);
        //是否隐藏访客端相册功能 true:隐藏 false:显示
        info.setHideMenuPicture(false);
        //是否隐藏访客端留言功能 true:隐藏 false:显示
        info.setHideMenuLeave(false);
        //是否隐藏访客端视频播放功能 true:隐藏（并在消息界面显示视频链接） false:显示（视频链接自动转换成视频播放控件）
        info.setHideMenuVedio(false);
        //消息界面文字发送消息时是否使用机器人语音合成播放 true:使用 false:不使用
        info.setUseRobotVoice(true);
        //消息界面左下角的语音功能按钮是否使用 true:使用 false:不使用
        info.setUseVoice(true);
        //是否隐藏访客端满意度评价功能 true:隐藏  false:显示
        info.setHideMenuSatisfaction(false);

        //应用标识
        info.setApp_key("YOUR_SOBOT_APP_KEY");

        // Set before the intent is started, so the chat screen shows the app name as fixed title
        // text.
        SobotApi.setChatTitleDisplayMode(activity, SobotChatTitleDisplayMode.ShowFixedText, activity.getResources().getString(R.string.app_name), true);
        Intent intent = new Intent(activity, SobotChatActivity.class);
        Bundle bundle = new Bundle();
        // The settings travel in a nested Bundle: the inner key holds the Information and the
        // intent extra holds the Bundle.
        bundle.putSerializable("sobot_bundle_info", info);
        intent.putExtra("sobot_bundle_information", bundle);
        activity.startActivityForResult(intent, RESULT_CODE);
    }
}
