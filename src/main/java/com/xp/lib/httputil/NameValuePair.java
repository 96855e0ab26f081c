package com.xp.lib.httputil;

/**
 * One request parameter. When isFile is set, value is the path of a file to upload.
 */
public class NameValuePair {
    private final String name;
    private final String value;
    private final boolean isFile;

    public NameValuePair(String name, String value) {
        this(name, value, false);
    }

    public NameValuePair(String name, String value, boolean isFile) {
        this.name = name;
        this.value = value;
        this.isFile = isFile;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isFile() {
        return isFile;
    }
}
