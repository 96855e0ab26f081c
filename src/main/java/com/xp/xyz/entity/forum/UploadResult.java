package com.xp.xyz.entity.forum;

import com.xp.lib.entity.BaseEntity;

/**
 * The address of an uploaded file as the server returns it.
 */
public class UploadResult extends BaseEntity {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
