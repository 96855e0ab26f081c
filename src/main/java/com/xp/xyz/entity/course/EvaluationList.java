package com.xp.xyz.entity.course;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * Evaluations of a course; count is the server's total, list is null when the payload has none.
 */
public class EvaluationList extends BaseEntity {
    private int count;
    private List<EvaluationData> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<EvaluationData> getList() {
        return list;
    }

    public void setList(List<EvaluationData> list) {
        this.list = list;
    }
}
