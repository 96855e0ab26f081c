/*
 * Wraps a list of OrderCourse entries in a single field, which stays null until setList is called.
 */
package com.xp.xyz.entity.mine;

import java.util.List;

/**
 * 订单课程列表
 */

public class OrderCourseList{

    private List<OrderCourse> list;

    public List<OrderCourse> getList() {
        return list;
    }

    public void setList(List<OrderCourse> list) {
        this.list = list;
    }
}
