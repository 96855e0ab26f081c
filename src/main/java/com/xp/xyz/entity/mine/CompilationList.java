package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * The user's bought albums; count is the server's total, list is null when the payload has none.
 */
public class CompilationList extends BaseEntity {
    private int count;
    private List<CompilationData> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CompilationData> getList() {
        return list;
    }

    public void setList(List<CompilationData> list) {
        this.list = list;
    }
}
