package com.xp.xyz.entity.forum;

/**
 * A file attached to a new post: its uploaded address and type ("1" image, "2" video).
 */
public class MediaList {
    private String file;
    private String type;

    public MediaList(String file, String type) {
        this.file = file;
        this.type = type;
    }

    public String getFile() {
        return file;
    }

    public String getType() {
        return type;
    }
}
