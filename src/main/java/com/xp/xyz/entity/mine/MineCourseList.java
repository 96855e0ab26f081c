/*
 * Wraps a list of MineCourse items, storing and returning the same list reference without copying.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class MineCourseList extends BaseEntity {

    private List<MineCourse> list;

    public List<MineCourse> getList() {
        return list;
    }

    public void setList(List<MineCourse> list) {
        this.list = list;
    }
}
