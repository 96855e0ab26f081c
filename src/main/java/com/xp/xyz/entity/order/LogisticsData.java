/*
 * Holds one tracking result: a success flag, an untyped reason, several code strings, an int state
 * and a list of LogisticsHistory entries, all exposed through plain accessors.
 */
package com.xp.xyz.entity.order;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class LogisticsData extends BaseEntity {

    /**
     * Field names start with capitals and keep that case; each setter assigns through the bare
     * field name because its parameter is lowercase, so the two never clash.
     */
    private boolean Success;
    /**
     * Typed as Object, so getReason returns whatever was stored, possibly null, and callers must
     * check its type before use.
     */
    private Object Reason;
    private String LogisticCode;
    private int State;
    private String ShipperCode;
    private String EBusinessID;
    private String OrderCode;
    /**
     * Stored and returned by reference with no copy, and null until setTraces runs.
     */
    private List<LogisticsHistory> Traces;

    public String getEBusinessID() {
        return EBusinessID;
    }

    public String getLogisticCode() {
        return LogisticCode;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public Object getReason() {
        return Reason;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public int getState() {
        return State;
    }

    public List<LogisticsHistory> getTraces() {
        return Traces;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setEBusinessID(String EBusinessID) {
        this.EBusinessID = EBusinessID;
    }

    public void setLogisticCode(String logisticCode) {
        LogisticCode = logisticCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public void setReason(Object reason) {
        Reason = reason;
    }

    public void setShipperCode(String shipperCode) {
        ShipperCode = shipperCode;
    }

    public void setState(int state) {
        State = state;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public void setTraces(List<LogisticsHistory> traces) {
        Traces = traces;
    }
}
