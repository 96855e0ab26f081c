package com.xp.xyz.entity.course;

import com.xp.lib.entity.BaseEntity;

/**
 * A language tab of the course page; its id selects the courses listed under it.
 */
public class CourseLanguageType extends BaseEntity {
    private int id;
    private String name;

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
}
