/*
 * Holds one comment record mapped by Gson: a content string, a creation time string, and three int
 * ids.
 */
package com.xp.xyz.entity.mine;

import com.google.gson.annotations.SerializedName;
import com.xp.lib.entity.BaseEntity;

public class TeacherCommend extends BaseEntity {

    private String content;
    private String create_time;
    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Returns commendId, which Gson fills from the JSON key "id" through the annotation below. The
     * accessors are named IdX rather than after the field.
     */
    public int getIdX() {
        return commendId;
    }

    public int getOauth_id() {
        return oauth_id;
    }

    public int getTeach_id() {
        return teach_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setIdX(int commendId) {
        this.commendId = commendId;
    }

    public void setOauth_id(int oauth_id) {
        this.oauth_id = oauth_id;
    }

    public void setTeach_id(int teach_id) {
        this.teach_id = teach_id;
    }

    /**
     * Maps the JSON key "id" onto this field, so a plain "id" getter does not exist.
     */
    @SerializedName("id")
    private int commendId;
    private int oauth_id;
    private int teach_id;

}
