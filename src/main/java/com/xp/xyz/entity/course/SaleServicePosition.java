/*
 * Pairs a long class id with an int position, stored exactly as given. The no-argument constructor
 * leaves both at 0 for later setters.
 */
package com.xp.xyz.entity.course;

import com.xp.lib.entity.BaseEntity;

public class SaleServicePosition extends BaseEntity {
    private long classId;
    private int position;

    public SaleServicePosition(long classId, int position) {
        this.classId = classId;
        this.position = position;
    }

    public long getClassId() {
        return classId;
    }

    public int getPosition() {
        return position;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public SaleServicePosition() {
    }
}
