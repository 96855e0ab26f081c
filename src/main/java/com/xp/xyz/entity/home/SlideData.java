/*
 * Plain slide record with an image, a target url and a slideId. Each accessor reads or writes one
 * field without checks, so unset values stay null or 0.
 */
package com.xp.xyz.entity.home;

import com.xp.lib.entity.BaseEntity;

public class SlideData extends BaseEntity {

    private String image;
    private String url;
    private int slideId;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getSlideId() {
        return slideId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSlideId(int slideId) {
        this.slideId = slideId;
    }
}
