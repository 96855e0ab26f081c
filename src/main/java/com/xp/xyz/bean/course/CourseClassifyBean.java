/*
 * Describes one course category by language: the language id, an icon and a display name.
 */
package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;

/**
 *课程分类
 */
public class CourseClassifyBean extends BaseBean {

    // 语言id
    private int langId;
    // 课程图标
    private String icon;
    // 课程名称
    private String name;

    public String getIcon() {
        return icon;
    }

    public int getLangId() {
        return langId;
    }

    public String getName() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
