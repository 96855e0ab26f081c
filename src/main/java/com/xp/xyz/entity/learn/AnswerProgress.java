/*
 * Pairs a long topic id with an int index. The no-argument constructor leaves both at 0 so the
 * setters can fill them later; the two-argument constructor sets them at once.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

public class AnswerProgress extends BaseEntity {

    private long topicId;
    private int index;

    public AnswerProgress(long topicId, int index) {
        this.topicId = topicId;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public AnswerProgress() {
    }
}
