package com.xp.xyz.entity.common;

import com.xp.lib.entity.BaseEntity;

/**
 * One cached parameter: a key and its text value (plain text or Gson JSON). The key is the row key.
 */
public class CacheParams extends BaseEntity {
    private String key;
    private String value;

    public CacheParams(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public CacheParams() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
