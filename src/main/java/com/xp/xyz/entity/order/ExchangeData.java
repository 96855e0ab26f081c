/*
 * Holds a name, a long date and a state text, plus an int state code that only its setter fills.
 */
package com.xp.xyz.entity.order;

import com.xp.lib.entity.BaseEntity;

public class ExchangeData extends BaseEntity {

    private String name;
    private long date;
    private String state;
    private int stateCode;

    /**
     * The constructor does not touch stateCode, so it stays 0 until setStateCode is called; a code
     * of 0 can mean either unset or a real 0.
     */
    public ExchangeData(String name, long date, String state) {
        this.name = name;
        this.date = date;
        this.state = state;
    }

    public long getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }
}
