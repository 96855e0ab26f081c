package com.xp.xyz.entity.common;

import com.xp.lib.entity.BaseEntity;

/**
 * A bare number the server counts, e.g. the unread messages for the badge.
 */
public class Count extends BaseEntity {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
