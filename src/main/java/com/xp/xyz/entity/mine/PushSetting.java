/*
 * Holds push-notification preferences tied to a mobile number: seven on/off switches. The full
 * constructor sets every value from its arguments. The no-argument constructor takes the mobile
 * from DataBaseUtil.loadUserInfo() when that returns a user, and turns every switch off. Unlike
 * the other entities here, it is not Parcelable.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.UserInfo;

/**
 * 推送实体
 */

public class PushSetting extends BaseEntity {

    /**
     * Stays null when the no-argument constructor finds no stored user.
     */
    private String mobile;
    private boolean isReceiveSystemMessage;
    private boolean isReceiveCommendMessage;
    private boolean isReceiveFollowMessage;
    private boolean isReceiveLikeMessage;
    private boolean isReceiveVoiceMessage;
    private boolean isReceiveVibrateMessage;
    private boolean isOpenNotDisturb;

    /**
     * Seven booleans in a row, so swapping two arguments still compiles. The order is system,
     * commend, follow, like, voice, vibrate, not-disturb.
     */
    public PushSetting(String mobile, boolean isReceiveSystemMessage, boolean isReceiveCommendMessage, boolean isReceiveFollowMessage, boolean isReceiveLikeMessage, boolean isReceiveVoiceMessage, boolean isReceiveVibrateMessage, boolean isOpenNotDisturb) {
        this.mobile = mobile;
        this.isReceiveSystemMessage = isReceiveSystemMessage;
        this.isReceiveCommendMessage = isReceiveCommendMessage;
        this.isReceiveFollowMessage = isReceiveFollowMessage;
        this.isReceiveLikeMessage = isReceiveLikeMessage;
        this.isReceiveVoiceMessage = isReceiveVoiceMessage;
        this.isReceiveVibrateMessage = isReceiveVibrateMessage;
        this.isOpenNotDisturb = isOpenNotDisturb;
    }

    public boolean getIsOpenNotDisturb() {
        return isOpenNotDisturb;
    }

    public boolean getIsReceiveCommendMessage() {
        return isReceiveCommendMessage;
    }

    public boolean getIsReceiveFollowMessage() {
        return isReceiveFollowMessage;
    }

    public boolean getIsReceiveLikeMessage() {
        return isReceiveLikeMessage;
    }

    public boolean getIsReceiveSystemMessage() {
        return isReceiveSystemMessage;
    }

    public boolean getIsReceiveVibrateMessage() {
        return isReceiveVibrateMessage;
    }

    public boolean getIsReceiveVoiceMessage() {
        return isReceiveVoiceMessage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setIsOpenNotDisturb(boolean isOpenNotDisturb) {
        this.isOpenNotDisturb = isOpenNotDisturb;
    }

    public void setIsReceiveCommendMessage(boolean isReceiveCommendMessage) {
        this.isReceiveCommendMessage = isReceiveCommendMessage;
    }

    public void setIsReceiveFollowMessage(boolean isReceiveFollowMessage) {
        this.isReceiveFollowMessage = isReceiveFollowMessage;
    }

    public void setIsReceiveLikeMessage(boolean isReceiveLikeMessage) {
        this.isReceiveLikeMessage = isReceiveLikeMessage;
    }

    public void setIsReceiveSystemMessage(boolean isReceiveSystemMessage) {
        this.isReceiveSystemMessage = isReceiveSystemMessage;
    }

    public void setIsReceiveVibrateMessage(boolean isReceiveVibrateMessage) {
        this.isReceiveVibrateMessage = isReceiveVibrateMessage;
    }

    public void setIsReceiveVoiceMessage(boolean isReceiveVoiceMessage) {
        this.isReceiveVoiceMessage = isReceiveVoiceMessage;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The stored user is read once, at construction, and the mobile is not refreshed later. A
     * default instance therefore keeps the number as it was when created.
     */
    public PushSetting() {
        UserInfo userInfo = DataBaseUtil.loadUserInfo();
        if (userInfo != null)
            this.mobile = userInfo.getPhone();
        // Explicitly false, the same as the Java default, so a fresh setting starts with every
        // message type and do-not-disturb switched off.
        this.isReceiveSystemMessage = false;
        this.isReceiveCommendMessage = false;
        this.isReceiveFollowMessage = false;
        this.isReceiveLikeMessage = false;
        this.isReceiveVoiceMessage = false;
        this.isReceiveVibrateMessage = false;
        this.isOpenNotDisturb = false;
    }



}
