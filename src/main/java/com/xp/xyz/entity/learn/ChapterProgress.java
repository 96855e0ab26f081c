/*
 * Pairs a long class_id with an int chapterId. The empty constructor leaves both at 0 for the
 * setters to fill, while the two-argument constructor sets them together.
 */
package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

public class ChapterProgress extends BaseEntity {

    private long class_id;
    private int chapterId;

    public ChapterProgress(long class_id, int chapterId) {
        this.class_id = class_id;
        this.chapterId = chapterId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public long getClass_id() {
        return class_id;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setClass_id(long class_id) {
        this.class_id = class_id;
    }

    public ChapterProgress() {
    }
}
