/*
 * Holds one wrong-book record to send: k_id, class id, creation time, question id and an optional
 * type. It only stores values; one constructor leaves type out and the other sets all five.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

/*
 * 数据收集
 */
public class UpdateWrongBook extends BaseEntity {

    private long k_id;
    private int class_id;
    private long create_time;
    private long q_id;
    /**
     * Stays 0 when the four-argument constructor is used, so callers that need a type use the
     * five-argument form or setType.
     */
    private int type;

    /**
     * Sets four fields and leaves type at 0.
     */
    public UpdateWrongBook(long k_id, int class_id, long create_time, long q_id) {
        this.k_id = k_id;
        this.class_id = class_id;
        this.create_time = create_time;
        this.q_id = q_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getK_id() {
        return k_id;
    }

    public long getQ_id() {
        return q_id;
    }

    public int getType() {
        return type;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setK_id(long k_id) {
        this.k_id = k_id;
    }

    public void setQ_id(long q_id) {
        this.q_id = q_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Same as the four-argument constructor, plus type.
     */
    public UpdateWrongBook(long k_id, int class_id, long create_time, long q_id, int type) {
        this.k_id = k_id;
        this.class_id = class_id;
        this.create_time = create_time;
        this.q_id = q_id;
        this.type = type;
    }

}
