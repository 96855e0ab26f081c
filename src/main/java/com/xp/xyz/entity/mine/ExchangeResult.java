/*
 * Carries eight String values about a currency exchange, kept apart as an F side (currencyF,
 * currencyF_Name, currencyFD) and a T side (currencyT, currencyT_Name), plus exchange, result and
 * updateTime. Every field has a plain getter and setter with no parsing, checks or defaults, so
 * any numeric or time value stays as text.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

public class ExchangeResult extends BaseEntity {

    /**
     * No field is given an initial value, so each getter returns null until its setter runs or the
     * object is filled from outside.
     */
    private String currencyF_Name;
    private String currencyT;
    private String result;
    private String updateTime;
    private String currencyT_Name;
    private String currencyF;
    private String exchange;
    private String currencyFD;

    public String getCurrencyF() {
        return currencyF;
    }

    public String getCurrencyFD() {
        return currencyFD;
    }

    public String getCurrencyF_Name() {
        return currencyF_Name;
    }

    public String getCurrencyT() {
        return currencyT;
    }

    public String getCurrencyT_Name() {
        return currencyT_Name;
    }

    public String getExchange() {
        return exchange;
    }

    public String getResult() {
        return result;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCurrencyF(String currencyF) {
        this.currencyF = currencyF;
    }

    public void setCurrencyFD(String currencyFD) {
        this.currencyFD = currencyFD;
    }

    public void setCurrencyF_Name(String currencyF_Name) {
        this.currencyF_Name = currencyF_Name;
    }

    public void setCurrencyT(String currencyT) {
        this.currencyT = currencyT;
    }

    public void setCurrencyT_Name(String currencyT_Name) {
        this.currencyT_Name = currencyT_Name;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
