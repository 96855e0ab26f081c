/*
 * Plain data holder for a collected question set. It stores an id, a subject name, creation and
 * deletion times, a class id, a count and a list of Topic items. It has only constructors, getters
 * and setters, with no checks or derived values. count is therefore not tied to the size of
 * topicList, and each must be set on its own.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * Tips：套卷藏题实体类
 */
public class CollectTopic extends BaseEntity {

    private long id;
    private String subject_name;
    /**
     * Both times are longs stored exactly as given, and no unit conversion is applied here.
     */
    private long createtime;
    private long deletetime;
    private int class_id;
    private int count;
    /**
     * The constructor and the setter keep the caller's list by reference, and the getter returns
     * that same list, so outside changes to it show here.
     */
    private List<Topic> topicList;

    public CollectTopic(long id, String subject_name, long createtime, long deletetime, int class_id, int count, List<Topic> topicList) {
        this.id = id;
        this.subject_name = subject_name;
        this.createtime = createtime;
        this.deletetime = deletetime;
        this.class_id = class_id;
        this.count = count;
        this.topicList = topicList;
    }

    public CollectTopic() {
    }

    public int getClass_id() {
        return class_id;
    }

    public int getCount() {
        return count;
    }

    public long getCreatetime() {
        return createtime;
    }

    public long getDeletetime() {
        return deletetime;
    }

    public long getId() {
        return id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public List<Topic> getTopicList() {
        return topicList;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setTopicList(List<Topic> topicList) {
        this.topicList = topicList;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDeletetime(long deletetime) {
        this.deletetime = deletetime;
    }
}
