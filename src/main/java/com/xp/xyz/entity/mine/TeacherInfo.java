/*
 * Holds three strings from a Gson mapping, with nameX bound to the JSON key "name".
 */
package com.xp.xyz.entity.mine;

import com.google.gson.annotations.SerializedName;
import com.xp.lib.entity.BaseEntity;

public class TeacherInfo extends BaseEntity {

    private String image;
    /**
     * Without this annotation Gson would look for a "nameX" key and leave the field null.
     */
    @SerializedName("name")
    private String nameX;
    private String content;

    public String getImage() {
        return image;
    }

    public String getNameX() {
        return nameX;
    }

    public String getContent() {
        return content;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNameX(String nameX) {
        this.nameX = nameX;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
