/*
 * Describes one file record tied to a post by tieId, with a numeric type, a file string and two
 * image strings, all exposed through plain accessors.
 */
package com.xp.xyz.bean.forum;

import com.xp.xyz.base.BaseBean;

public class PostBarFilesBean extends BaseBean {

    private int id;
    private int tieId;
    private int type;
    private String file;
    /**
     * videoImg and video_img are separate fields with separate accessors; setting one leaves the
     * other null, so a reader must check whichever one was filled.
     */
    private String videoImg;
    private String video_img;


    public int getId() {
        return id;
    }

    public int getTieId() {
        return tieId;
    }

    public int getType() {
        return type;
    }

    public String getFile() {
        return file;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public String getVideo_img() {
        return video_img;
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

    public void setFile(String file) {
        this.file = file;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }
}
