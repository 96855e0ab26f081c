package com.xp.xyz.entity.course;

import com.xp.lib.entity.BaseEntity;

/**
 * A course listed under a language tab; lang_id is the course (class) id the mine-course cache
 * is keyed by, money the price text.
 */
public class CourseLanguageValue extends BaseEntity {
    private long id;
    private long lang_id;
    private String name;
    private String image;
    private String money;

    public long getId() {
        return id;
    }

    public long getLang_id() {
        return lang_id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getMoney() {
        return money;
    }
}
