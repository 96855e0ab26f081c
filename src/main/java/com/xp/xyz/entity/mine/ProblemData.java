package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

/**
 * A row of the common-problem list: its id opens the detail.
 */
public class ProblemData extends BaseEntity {
    private int id;
    private String question;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
