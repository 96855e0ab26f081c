/*
 * Wraps a list of CompilationData together with a count and a hasBuy int. It only holds values,
 * and count is stored separately rather than derived from list.size().
 */
package com.xp.xyz.entity.course;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class CompilationList extends BaseEntity {

    private int hasBuy;
    private int count;//课程数量
    private List<CompilationData> list;

    public int getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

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
