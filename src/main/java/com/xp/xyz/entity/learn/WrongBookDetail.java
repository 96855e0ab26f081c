/*
 * Holds the detail view of one wrong-question book: a total count, a WrongBookDetailInfo subject,
 * and two lists of per-question and per-type entries. It only stores and returns values; the count
 * is not derived from either list.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * 服务器返回的错题册详情
 */
public class WrongBookDetail extends BaseEntity {

    private int count;
    private WrongBookDetailInfo subject;
    /**
     * Despite its name, this is a list of WrongBookDetailTopic records, not a number. Its size is
     * not tied to count.
     */
    private List<WrongBookDetailTopic> errorCount;
    /**
     * Holds WrongBookDetailCount entries; nothing here sums them or compares them with count.
     */
    private List<WrongBookDetailCount> typeCount;

    public int getCount() {
        return count;
    }

    public List<WrongBookDetailTopic> getErrorCount() {
        return errorCount;
    }

    public WrongBookDetailInfo getSubject() {
        return subject;
    }

    public List<WrongBookDetailCount> getTypeCount() {
        return typeCount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setErrorCount(List<WrongBookDetailTopic> errorCount) {
        this.errorCount = errorCount;
    }

    public void setSubject(WrongBookDetailInfo subject) {
        this.subject = subject;
    }

    public void setTypeCount(List<WrongBookDetailCount> typeCount) {
        this.typeCount = typeCount;
    }

}
