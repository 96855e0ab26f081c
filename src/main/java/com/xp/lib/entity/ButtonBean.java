package com.xp.lib.entity;

import androidx.annotation.StringRes;

/**
 * Describes a button as a type code and a string resource id, with optional literal text in
 * buttonValueStr.
 */
public class ButtonBean extends BaseEntity {
    private int     butonType;
    private int     buttonValue;
    private String  buttonValueStr;

    /**
     * The factory type codes are 0 for white, 1 for blue and 2 for delete.
     */
    public static ButtonBean getBlue(@StringRes int buttonValue){
        return new ButtonBean(1,buttonValue);
    }
    public static ButtonBean getDelete(@StringRes int buttonValue){
        return new ButtonBean(2,buttonValue);
    }
    public static ButtonBean getWhite(@StringRes int buttonValue){
        return new ButtonBean(0,buttonValue);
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

    /**
     * These overloads also set buttonValueStr; the two-argument factories leave it null.
     */
    public static ButtonBean getBlue(@StringRes int buttonValue, String buttonValueStr) {
        return new ButtonBean(1,buttonValue,buttonValueStr);
    }


    public static ButtonBean getDelete(@StringRes int buttonValue, String buttonValueStr) {
        return new ButtonBean(2,buttonValue,buttonValueStr);
    }


    public static ButtonBean getWhite(@StringRes int buttonValue, String buttonValueStr) {
        return new ButtonBean(0,buttonValue, buttonValueStr);
    }

    public ButtonBean(int butonType, int buttonValue, String buttonValueStr) {
        this.butonType = butonType;
        this.buttonValue = buttonValue;
        this.buttonValueStr = buttonValueStr;
    }
}
