/*
 * Gson-style bean with plain getters and setters, filled from the server's fields and read by the
 * home page list.
 */
package com.xp.xyz.entity.home;

import com.xp.lib.entity.BaseEntity;

/**
 * A language category on the home page, shown by its image.
 */
public class LanguageData extends BaseEntity {
    /**
     * id identifies the category. name is kept alongside the image.
     */
    private int id;
    private String name;
    private String image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
