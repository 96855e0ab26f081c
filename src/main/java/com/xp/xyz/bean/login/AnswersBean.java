/*
 * Holds one answer as plain fields: its text, an id, a creation time string, an image string, an
 * int right flag and a sort position. Each field is read and written through its own getter and
 * setter, with no checks or logic.
 */
package com.xp.xyz.bean.login;

import com.xp.xyz.base.BaseBean;

public class AnswersBean extends BaseBean {

    private String answer;
    private int answerId;
    private String create_time;
    private String image;
    /**
     * An int, not a boolean, so callers compare its value themselves; this class gives no meaning
     * to any number.
     */
    private int isRight;
    /**
     * Nothing here orders answers by this value; any ordering is up to the caller.
     */
    private int sorting;

    public String getAnswer() {
        return answer;
    }

    public int getAnswerId() {
        return answerId;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getImage() {
        return image;
    }

    public int getIsRight() {
        return isRight;
    }

    public int getSorting() {
        return sorting;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public void setSorting(int sorting) {
        this.sorting = sorting;
    }
}
