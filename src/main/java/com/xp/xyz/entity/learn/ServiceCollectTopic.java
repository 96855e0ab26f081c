/*
 * Groups a class's collected questions with its name, id, price text and count, plus a collapse
 * flag that only this object tracks. It is not Parcelable. It can be built empty or in one call
 * with all six values.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/*
 * 服务器的收藏数据
 */
public class ServiceCollectTopic extends BaseEntity {

    private String pay_money;
    private String class_name;
    private int class_id;
    /**
     * Stored as given and never checked against questions.size().
     */
    private int count;
    private List<CollectTopic> questions;
    /**
     * The only field here that callers change to show or hide the group. Two getters and two
     * setters point at this same field.
     */
    private boolean isCollapse;

    public ServiceCollectTopic(String pay_money, String class_name, int class_id, int count, List<CollectTopic> questions, boolean isCollapse) {
        this.pay_money = pay_money;
        this.class_name = class_name;
        this.class_id = class_id;
        this.count = count;
        this.questions = questions;
        this.isCollapse = isCollapse;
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

    /**
     * Returns the same field as isCollapse(); the two getters are interchangeable.
     */
    public boolean getIsCollapse() {
        return isCollapse;
    }

    public String getPay_money() {
        return pay_money;
    }

    public List<CollectTopic> getQuestions() {
        return questions;
    }

    public boolean isCollapse() {
        return isCollapse;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    /**
     * Writes the same field as setIsCollapse, so the two setters are interchangeable.
     */
    public void setCollapse(boolean collapse) {
        isCollapse = collapse;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsCollapse(boolean collapse) {
        isCollapse = collapse;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public void setQuestions(List<CollectTopic> questions) {
        this.questions = questions;
    }

    /**
     * Leaves every field at its Java default: null strings and list, zero ints, false for
     * isCollapse.
     */
    public ServiceCollectTopic() {

    }

}
