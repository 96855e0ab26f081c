package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * One page of common problems; count is the server's total, list is null when the payload has none.
 */
public class ProblemList extends BaseEntity {
    private int count;
    private List<ProblemData> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ProblemData> getList() {
        return list;
    }

    public void setList(List<ProblemData> list) {
        this.list = list;
    }
}
