package com.xp.xyz.entity.search;

import com.xp.lib.entity.BaseEntity;

/**
 * A search text (the row key) and the time it was last searched.
 */
public class SearchHistory extends BaseEntity {
    private String key;
    private long time;

    public SearchHistory(String key, long time) {
        this.key = key;
        this.time = time;
    }

    public SearchHistory() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
