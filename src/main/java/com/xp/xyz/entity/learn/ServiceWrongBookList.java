/*
 * Holds one class's wrong-question list as a plain object: accuracy, price text, class name and
 * id, a count and the ServiceWrongBookTopic entries. It only stores and returns values, with no
 * Parcelable support.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * 服务器返回的错题册
 */
public class ServiceWrongBookList extends BaseEntity {

    /**
     * An int, so any fractional accuracy must be rounded before it is stored here.
     */
    private int accuracy;
    private String pay_money;
    private String class_name;
    private int class_id;
    /**
     * Set independently of questions and never checked against questions.size().
     */
    private int count;
    /**
     * May be null when nothing has set it; getQuestions returns it unchanged.
     */
    private List<ServiceWrongBookTopic> questions;

    public int getAccuracy() {
        return accuracy;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getCount() {
        return count;
    }

    public String getPay_money() {
        return pay_money;
    }

    public List<ServiceWrongBookTopic> getQuestions() {
        return questions;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setQuestions(List<ServiceWrongBookTopic> questions) {
        this.questions = questions;
    }

}
