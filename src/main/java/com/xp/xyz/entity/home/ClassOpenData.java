/*
 * Plain record for one class opening, linking class_id and teach_id with a class_time, two
 * timestamps and an image. Each getter and setter reads or writes one field with no checks.
 */
package com.xp.xyz.entity.home;

import com.google.gson.annotations.SerializedName;
import com.xp.lib.entity.BaseEntity;

public class ClassOpenData extends BaseEntity {

    private int id;
    private int class_id;
    private int class_time;
    private int teach_id;
    private int create_time;
    /**
     * Typed as Object, so its runtime type depends on what the deserializer builds from the input.
     * Callers must test the type before using the value.
     */
    private Object update_time;
    private String image;

    /**
     * switch is a reserved word in Java, so the field is named switchX and this annotation maps it
     * to the JSON key "switch" for Gson.
     */
    @SerializedName("switch")
    private int switchX;

    public int getClass_id() {
        return class_id;
    }

    public int getClass_time() {
        return class_time;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getSwitchX() {
        return switchX;
    }

    public int getTeach_id() {
        return teach_id;
    }

    public Object getUpdate_time() {
        return update_time;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setClass_time(int class_time) {
        this.class_time = class_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSwitchX(int switchX) {
        this.switchX = switchX;
    }

    public void setTeach_id(int teach_id) {
        this.teach_id = teach_id;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }
}
