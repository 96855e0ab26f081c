/*
 * Plain data holder for one collected question entry. It pairs ids and names with a single Topic
 * held in the field named questions. Every member is a direct getter or setter with no validation.
 * The implicit no-argument constructor leaves the numbers at 0 and the strings and Topic at null.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

/**
 * Tips：藏题单题目信息
 */
public class CollectTopicChild extends BaseEntity {

    private int id;
    private int oauth_id;
    private int q_id;
    private int class_id;
    private String class_name;
    /**
     * create_time is an int, unlike the long times in CollectTopic, so it can only hold values
     * within the 32-bit int range.
     */
    private int create_time;
    private int k_id;
    private String k_name;
    /**
     * Despite the plural name, this holds one Topic, not a list.
     */
    private Topic questions;

    public int getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getK_id() {
        return k_id;
    }

    public String getK_name() {
        return k_name;
    }

    public int getOauth_id() {
        return oauth_id;
    }

    public int getQ_id() {
        return q_id;
    }

    public Topic getQuestions() {
        return questions;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setK_id(int k_id) {
        this.k_id = k_id;
    }

    public void setK_name(String k_name) {
        this.k_name = k_name;
    }

    public void setOauth_id(int oauth_id) {
        this.oauth_id = oauth_id;
    }

    public void setQ_id(int q_id) {
        this.q_id = q_id;
    }

    public void setQuestions(Topic questions) {
        this.questions = questions;
    }
}
