/*
 * One entry in a chapter picker: chapter id, icon, name and its courses. This builds a nesting of
 * chapter, then course, then type through ReciteCourseBean.typeArr.
 */
package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;

import java.util.List;

/**
 * 章节选择bean
 */
public class ClassSelectBean extends BaseBean {

    // 章节id
    private int classId;
    // 课程图标
    private String icon;
    // 章节名称
    private String className;

    /**
     * Each ReciteCourseBean here may itself hold a typeArr list, which is filled only for type 12.
     */
    private List<ReciteCourseBean> courses;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public List<ReciteCourseBean> getCourses() {
        return courses;
    }

    public String getIcon() {
        return icon;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCourses(List<ReciteCourseBean> courses) {
        this.courses = courses;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
