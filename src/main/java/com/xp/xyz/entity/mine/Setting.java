/*
 * Describes one row of a settings list for an adapter that picks a layout from getItemType. Each
 * constructor fills a different subset of fields, and five of the seven take the row type from
 * TypeValues.SettingType. A title alone gives NORMAL, a boolean gives SWITCH, a value gives VALUE,
 * and a value with a button name or with a boolean gives BUTTON. All fields stay mutable, so a row
 * can be changed in place.
 */
package com.xp.xyz.entity.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.config.TypeValues;

public class Setting extends BaseEntity implements MultiItemEntity {

    /**
     * The adapter reads this to choose the view type. It returns whatever the chosen constructor
     * or the last setItemType call stored.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
    private int title;

    public String getButtonName() {
        return buttonName;
    }

    public int getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isButtonEnable() {
        return buttonEnable;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setButtonEnable(boolean buttonEnable) {
        this.buttonEnable = buttonEnable;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSwitch(boolean aSwitch) {
        isSwitch = aSwitch;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    private String value;
    private String buttonName;

    private boolean isSwitch;
    private boolean buttonEnable;

    private int itemType;

    public Setting(int title) {
        this.title = title;
        itemType = TypeValues.SettingType.NORMAL;
    }

    /**
     * Lets the caller supply any row type directly instead of one fixed by the overload.
     */
    public Setting(int title, String value, int itemType) {
        this.itemType = itemType;
        this.title = title;
        this.value = value;
    }

    public Setting(int title, boolean on) {
        this.title = title;
        this.isSwitch = on;
        itemType = TypeValues.SettingType.SWITCH;
    }

    public Setting(int title, String value, String buttonName) {
        this.title = title;
        this.value = value;
        this.buttonName = buttonName;
        itemType = TypeValues.SettingType.BUTTON;
    }

    public Setting(int title, String value) {
        this.title = title;
        this.value = value;
        this.itemType = TypeValues.SettingType.VALUE;
    }

    /**
     * Sets no item type, so itemType keeps the int default 0 until setItemType is called.
     */
    public Setting(int title, String value, String buttonName, boolean buttonEnable) {
        this.title = title;
        this.value = value;
        this.buttonName = buttonName;
        this.buttonEnable = buttonEnable;
    }

    /**
     * Stores the flag as buttonEnable, not isSwitch, and makes the row a BUTTON row. This overload
     * differs from the (int, String, String) one only in its third parameter type, so passing a
     * literal true or false selects it.
     */
    public Setting(int title, String value, boolean switcher) {
        this.title = title;
        this.value = value;
        this.buttonEnable = switcher;
        this.itemType = TypeValues.SettingType.BUTTON;
    }
}
