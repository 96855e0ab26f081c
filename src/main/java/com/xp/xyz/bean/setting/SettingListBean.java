/*
 * Describes one row of a settings list: a title string resource, an optional image, an optional
 * value text, a right-hand marker flag, a switch state and an unread count. Static factories pick
 * one of four constructors, and each constructor fills in the fields it doesn't take: imageId -1
 * for no image, values null, and isRight true except for switch rows, which get false.
 */
package com.xp.xyz.bean.setting;

import com.xp.xyz.base.BaseBean;

public class SettingListBean extends BaseBean {
    private boolean isRight;
    private int stringId;//标题文本id
    private int imageId;//标题图片id
    private String values;
    /**
     * Only the boolean constructor sets 1 or 2; the others set 0, while setIsSwitch accepts any
     * int.
     */
    private int isSwitch;//0不是开关 1开 2关
    /**
     * No constructor sets this, so it stays 0 until setUnreadNum is called.
     */
    private int unreadNum;//未读消息的个数

    public SettingListBean(int stringId, String values) {
        this.stringId = stringId;
        this.values = values;
        imageId = -1;
        isRight = true;
        isSwitch = 0;
    }

    public SettingListBean(int stringId, int imageId) {
        this.stringId = stringId;
        this.imageId = imageId;
        isRight = true;
        values = null;
        isSwitch = 0;
    }

    public SettingListBean(int stringId, int imageId, String values) {
        this.stringId = stringId;
        this.imageId = imageId;
        this.values = values;
        isRight = true;
        isSwitch = 0;
    }

    /**
     * Switch rows are the only ones built with isRight false and no image; isSwitchOn true gives
     * 1, false gives 2.
     */
    public SettingListBean(int stringId, boolean isSwitchOn) {
        this.stringId = stringId;
        this.values = null;
        imageId = -1;
        isRight = false;
        isSwitch = isSwitchOn ? 1 : 2;
    }

    public static SettingListBean getSwitchItem(int stringId, boolean isOn) {
        return new SettingListBean(stringId, isOn);
    }

    public static SettingListBean getImageItem(int stringId, int imageId) {
        return new SettingListBean(stringId, imageId);
    }

    public static SettingListBean getImageValueItem(int stringId, int imageId, String values) {
        return new SettingListBean(stringId, imageId, values);
    }

    /**
     * The literal -1 is an int, so this resolves to the (int, int) constructor: imageId -1, values
     * null, isRight true, isSwitch 0.
     */
    public static SettingListBean getNormalItem(int stringId) {
        return new SettingListBean(stringId, -1);
    }

    public static SettingListBean getValueItem(int stringId, String values) {
        return new SettingListBean(stringId, values);
    }

    public int getImageId() {
        return imageId;
    }

    public int getIsSwitch() {
        return isSwitch;
    }

    public int getStringId() {
        return stringId;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public String getValues() {
        return values;
    }

    public boolean isRight() {
        return isRight;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setIsSwitch(int isSwitch) {
        this.isSwitch = isSwitch;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public void setStringId(int stringId) {
        this.stringId = stringId;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
