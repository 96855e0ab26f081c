/*
 * Holds one wrong-question subject entry with its id, name, class id, totals and time values. It
 * only stores and returns values, with no Parcelable support and no derived fields.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

/**
 * 服务器返回的题
 */
public class ServiceWrongBookTopic extends BaseEntity {

    private int id;
    private String subject_name;
    /**
     * Independent of correct; no method here computes a ratio or a difference from the two.
     */
    private int count;
    private int correct;
    private int class_id;
    private int createtime;
    /**
     * Here deletetime is an int, while Topic and WrongBook keep it as a long and PracticeBean as a
     * String.
     */
    private int deletetime;

    /**
     * Not tied to count or correct; it holds whatever setErrorCount last gave it and starts at 0.
     */
    private int errorCount;


    public int getClass_id() {
        return class_id;
    }

    public int getCorrect() {
        return correct;
    }

    public int getCount() {
        return count;
    }

    public int getCreatetime() {
        return createtime;
    }

    public int getDeletetime() {
        return deletetime;
    }


    public int getErrorCount() {
        return errorCount;
    }

    public int getId() {
        return id;
    }


    public String getSubject_name() {
        return subject_name;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setDeletetime(int deletetime) {
        this.deletetime = deletetime;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

}
