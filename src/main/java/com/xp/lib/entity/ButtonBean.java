/*
 * Describes a button with a style type code, a string resource id for its label and an optional
 * literal label string. The static factories pair one of three DefaultConfig.ButtonTypeKey
 * constants with the label. The one-argument factories leave the literal string null, and the
 * two-argument factories also set it. Printing uses the JSON toString inherited from BaseEntity.
 */
package com.xp.lib.entity;

import androidx.annotation.StringRes;

import com.xp.lib.config.DefaultConfig;

public class ButtonBean extends BaseEntity {
    /**
     * Style code. The factories set one of the ButtonTypeKey values, but the setter accepts any
     * int.
     */
    private int     butonType;
    private int     buttonValue;
    /**
     * Null unless it is given to the three-argument constructor or set through the setter.
     */
    private String  buttonValueStr;

    public static ButtonBean getBlue(@StringRes int buttonValue){
        return new ButtonBean(DefaultConfig.ButtonTypeKey.TYPE_BLUE,buttonValue);
    }
    public static ButtonBean getDelete(@StringRes int buttonValue){
        return new ButtonBean(DefaultConfig.ButtonTypeKey.TYPE_DELETE,buttonValue);
    }
    public static ButtonBean getWhite(@StringRes int buttonValue){
        return new ButtonBean(DefaultConfig.ButtonTypeKey.TYPE_WHITE,buttonValue);
    }
    public ButtonBean(int butonType, @StringRes int buttonValue) {
        this.butonType = butonType;
        this.buttonValue = buttonValue;
    }

    public int getButonType() {
        return butonType;
    }

    public int getButtonValue() {
        return buttonValue;
    }

    public void setButonType(int butonType) {
        this.butonType = butonType;
    }

    public void setButtonValue(int buttonValue) {
        this.buttonValue = buttonValue;
    }

    public String getButtonValueStr() {
        return buttonValueStr;
    }

    public void setButtonValueStr(String buttonValueStr) {
        this.buttonValueStr = buttonValueStr;
    }

    public static ButtonBean getBlue(@StringRes int buttonValue, String buttonValueStr) {
        return new ButtonBean(DefaultConfig.ButtonTypeKey.TYPE_BLUE,buttonValue,buttonValueStr);
    }


    public static ButtonBean getDelete(@StringRes int buttonValue, String buttonValueStr) {
        return new ButtonBean(DefaultConfig.ButtonTypeKey.TYPE_DELETE,buttonValue,buttonValueStr);
    }


    public static ButtonBean getWhite(@StringRes int buttonValue, String buttonValueStr) {
        return new ButtonBean(DefaultConfig.ButtonTypeKey.TYPE_WHITE,buttonValue, buttonValueStr);
    }

    public ButtonBean(int butonType, int buttonValue, String buttonValueStr) {
        this.butonType = butonType;
        this.buttonValue = buttonValue;
        this.buttonValueStr = buttonValueStr;
    }
}
