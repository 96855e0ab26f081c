/*
 * One page or section of course resources: a title, a purchased flag, a count and the
 * CourseDetailBean items.
 */
package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;

import java.util.List;

/**
 * 课程资源列表
 */
public class CourseDetailListBean extends BaseBean {

    /**
     * Stored as given; nothing here keeps it equal to the size of list.
     */
    private int count;
    /**
     * An int flag, like hasBuy in ClassIntroduceBean.
     */
    private int hasBuy;
    private String title;
    private List<CourseDetailBean> list;

    public int getCount() {
        return count;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public List<CourseDetailBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setList(List<CourseDetailBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
