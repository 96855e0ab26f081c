/*
 * Holds one tracking step as two strings, a time and a station, kept with capitalized field names;
 * AcceptTime is text, so no date parsing happens here.
 */
package com.xp.xyz.entity.order;

import com.xp.lib.entity.BaseEntity;

public class LogisticsHistory extends BaseEntity {

    private String AcceptTime;
    private String AcceptStation;

    public String getAcceptStation() {
        return AcceptStation;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptStation(String acceptStation) {
        AcceptStation = acceptStation;
    }

    public void setAcceptTime(String acceptTime) {
        AcceptTime = acceptTime;
    }
}
