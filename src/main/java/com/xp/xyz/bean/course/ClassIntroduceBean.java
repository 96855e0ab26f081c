/*
 * Describes one chapter as a whole: id, title, sample content, language (id, icon and name), price
 * as text, a purchased flag and the courses it contains. It is a plain holder; no field is
 * validated or derived from another.
 */
package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;

import java.util.List;

/**
 * 课程整本介绍bean
 */
public class ClassIntroduceBean extends BaseBean {

    // 章节Id
    private int classId;
    // 章节名称
    private String title;
    // 课程内容举例
    private String content;
    // 语言id
    private int langId;
    /**
     * The language icon and name are stored alongside langId, and nothing here checks that the
     * three stay consistent.
     */
    private String langIcon;
    private String langName;
    // 章节价格
    private String money;
    // 是否购买.0无1有
    private int hasBuy;
    // 包含课程
    private List<CourseTypeBean> course;

    public int getClassId() {
        return classId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, which is null until setCourse is called.
     */
    public List<CourseTypeBean> getCourse() {
        return course;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public String getLangIcon() {
        return langIcon;
    }

    public int getLangId() {
        return langId;
    }

    public String getLangName() {
        return langName;
    }

    /**
     * Price stays text, as in BuyClassBean, so any arithmetic on it needs parsing.
     */
    public String getMoney() {
        return money;
    }

    public String getTitle() {
        return title;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse(List<CourseTypeBean> course) {
        this.course = course;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setLangIcon(String langIcon) {
        this.langIcon = langIcon;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
