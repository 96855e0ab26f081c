package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;

/**
 * One tab of the course introduction: its title and its type.
 */
public class CourseTypeBean extends BaseBean {
    private String name;
    private int type;

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
