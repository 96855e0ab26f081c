/*
 * A generic key/value pair used as an event payload: a string key tags the event and a value of
 * type T carries its data.
 */
package com.xp.lib.entity;

public class EventEntity<T> {
    private String          key;

    private T value;

    public EventEntity() {
    }

    public String getKey() {
        return key;
    }


    public T getValue() {
        return value;
    }

    /**
     * Returns the raw EventEntity type, so chained calls lose the type parameter T.
     */
    public EventEntity setKey(String key) {
        this.key = key;
        return this;
    }

    public EventEntity setValue(T value) {
        this.value = value;
        return this;
    }

    public EventEntity(String key, T value) {
        this.key = key;
        this.value = value;
    }

    /**
     * The value stays null.
     */
    public EventEntity(String key) {
        this.key = key;
    }

}
