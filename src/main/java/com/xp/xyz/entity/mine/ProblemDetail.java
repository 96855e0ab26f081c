/*
 * Holds one problem as the detail screen receives it: the id, the question text and its answer.
 * The plain getters and setters do no checks, so any string left unset stays null.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

/**
 * A common problem with its answer; content is HTML.
 */
public class ProblemDetail extends BaseEntity {
    private int id;
    private String question;
    private String content;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
