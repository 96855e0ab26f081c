/*
 * Holds one teacher detail record: ids, period and status, an order_id of no fixed type, a nested
 * TeacherInfo and a list of TeacherCommend entries, all through plain accessors.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class MineTeacherDetail extends BaseEntity {

    /**
     * class_time_id and teach_id are Strings here while the same-named fields in MineTeacher are
     * ints, so values must be converted when moved between the two.
     */
    private String class_time_id;
    private int period;
    private int status;
    private String teach_id;
    /**
     * Typed Object, so the stored value comes back untyped and callers must check its class before
     * use.
     */
    private Object order_id;
    private TeacherInfo teach;
    private List<TeacherCommend> list;

    public String getClass_time_id() {
        return class_time_id;
    }

    public List<TeacherCommend> getList() {
        return list;
    }

    public Object getOrder_id() {
        return order_id;
    }

    public int getPeriod() {
        return period;
    }

    public int getStatus() {
        return status;
    }

    public TeacherInfo getTeach() {
        return teach;
    }

    public String getTeach_id() {
        return teach_id;
    }

    public void setClass_time_id(String class_time_id) {
        this.class_time_id = class_time_id;
    }

    public void setList(List<TeacherCommend> list) {
        this.list = list;
    }

    public void setOrder_id(Object order_id) {
        this.order_id = order_id;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeach(TeacherInfo teach) {
        this.teach = teach;
    }

    public void setTeach_id(String teach_id) {
        this.teach_id = teach_id;
    }

}
