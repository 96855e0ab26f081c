/*
 * Holds four integer totals for the question-practice home screen: accuracy, count, have and
 * record. They are only stored and returned; none is derived from the others.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

/**
 * 刷题首页数据
 */
public class TopicHomeData extends BaseEntity {

    /**
     * Like the other fields, it is stored as an int and never checked against the rest.
     */
    private int accuracy;
    private int count;
    private int have;
    private int record;

    public int getAccuracy() {
        return accuracy;
    }

    public int getCount() {
        return count;
    }

    public int getHave() {
        return have;
    }

    public int getRecord() {
        return record;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHave(int have) {
        this.have = have;
    }

    public void setRecord(int record) {
        this.record = record;
    }

}
