/*
 * Holds one file entry: a file string, an id, a tieId, an int type and two thumbnail strings. All
 * are reached through plain accessors with no logic.
 */
package com.xp.xyz.bean.main;

import com.xp.xyz.base.BaseBean;

public class SufFileBean extends BaseBean {

    private String file;
    private int id;
    private int tieId;
    /**
     * A bare int; this class gives no meaning to its values.
     */
    private int type;
    /**
     * videoImg and video_img are separate fields with their own accessors. Setting one leaves the
     * other unchanged, so a reader must check whichever one was filled.
     */
    private String videoImg;
    private String video_img;

    public String getFile() {
        return file;
    }

    public int getId() {
        return id;
    }

    public int getTieId() {
        return tieId;
    }

    public int getType() {
        return type;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTieId(int tieId) {
        this.tieId = tieId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }
}
