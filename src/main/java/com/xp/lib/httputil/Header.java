/*
 * Immutable name and value of one HTTP header; HttpResponseHandler builds an array of these from
 * each successful reply.
 */
package com.xp.lib.httputil;

/**
 * One HTTP header.
 */
public class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
