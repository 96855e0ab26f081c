/*
 * Holds one course search result: an icon string, a language id and a name, each set and read
 * through plain accessors.
 */
package com.xp.xyz.bean.main;

import com.xp.xyz.base.BaseBean;

/**
 * 搜索课程item
 */
public class SearchCourseBean extends BaseBean {

    private String icon;
    /**
     * An int, so a value never set reads as 0.
     */
    private int langId;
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
