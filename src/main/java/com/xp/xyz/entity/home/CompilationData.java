/*
 * Flat record for one item in a collection, tied to it through coll_id. It holds text content, a
 * file with its display name, a cover image, an ordering weight, flag values and times. All
 * accessors are plain field reads and writes, so no value is checked, defaulted or converted.
 */
package com.xp.xyz.entity.home;

import com.google.gson.annotations.SerializedName;
import com.xp.lib.entity.BaseEntity;

public class CompilationData extends BaseEntity {

    private int id;
    private int coll_id;
    private String content;
    private String video_img;
    private String file;
    private String file_name;
    /**
     * Only stored here; nothing in this class sorts by it, so any ordering happens where lists of
     * these records are built or shown.
     */
    private int sort_weigh;
    /**
     * home_hot and is_free_id are primitives, so they read as 0 when they are never set or are
     * absent from the input.
     */
    private int home_hot;
    private int is_free_id;
    /**
     * The numeric times and the *_text strings are stored separately. Setting one never updates
     * the other, so a caller that changes a time must also set its text form if that text is
     * shown.
     */
    private int create_time;
    private int update_time;
    private String description;
    private String create_time_text;
    private String update_time_text;

    /**
     * switch is a Java keyword, so Gson reads and writes this field under the JSON key "switch".
     */
    @SerializedName("switch")
    private int switchX;

    public int getId() {
        return id;
    }

    public int getColl_id() {
        return coll_id;
    }

    public String getContent() {
        return content;
    }

    public String getVideo_img() {
        return video_img;
    }

    public String getFile() {
        return file;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getSort_weigh() {
        return sort_weigh;
    }

    public int getHome_hot() {
        return home_hot;
    }

    public int getIs_free_id() {
        return is_free_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public int getSwitchX() {
        return switchX;
    }

    public String getDescription() {
        return description;
    }

    public String getCreate_time_text() {
        return create_time_text;
    }

    public String getUpdate_time_text() {
        return update_time_text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setColl_id(int coll_id) {
        this.coll_id = coll_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setSort_weigh(int sort_weigh) {
        this.sort_weigh = sort_weigh;
    }

    public void setHome_hot(int home_hot) {
        this.home_hot = home_hot;
    }

    public void setIs_free_id(int is_free_id) {
        this.is_free_id = is_free_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setSwitchX(int switchX) {
        this.switchX = switchX;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreate_time_text(String create_time_text) {
        this.create_time_text = create_time_text;
    }

    public void setUpdate_time_text(String update_time_text) {
        this.update_time_text = update_time_text;
    }
}
