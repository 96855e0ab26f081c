package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * One page of the user's teachers; count is the server's total, list is null when the payload has none.
 */
public class MineTeacherList extends BaseEntity {
    private int count;
    private List<MineTeacher> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MineTeacher> getList() {
        return list;
    }

    public void setList(List<MineTeacher> list) {
        this.list = list;
    }
}
