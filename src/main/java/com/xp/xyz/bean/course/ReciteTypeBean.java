package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;

/**
 * A recite category (word or sentence package) of a course.
 */
public class ReciteTypeBean extends BaseBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
