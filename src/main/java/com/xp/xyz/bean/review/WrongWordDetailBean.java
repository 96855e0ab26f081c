/*
 * Data holder for one wrong word's details: ids, the word, a file string, an isCollect flag and a
 * list of AnswersBean entries, each with plain accessors and no checks.
 */
package com.xp.xyz.bean.review;

import com.xp.xyz.base.BaseBean;
import com.xp.xyz.bean.login.AnswersBean;

import java.util.List;

public class WrongWordDetailBean extends BaseBean {


    /**
     * Plain string; nothing here checks its content or whether it is empty.
     */
    private String file;
    private int id;
    /**
     * An int flag rather than a boolean, which defaults to 0 until set.
     */
    private int isCollect;
    private int reciteId;
    private String word;
    /**
     * Set and returned by reference without a copy; null until setAnswers is called.
     */
    private List<AnswersBean> answers;

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public String getFile() {
        return file;
    }

    public int getId() {
        return id;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getReciteId() {
        return reciteId;
    }

    public String getWord() {
        return word;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setReciteId(int reciteId) {
        this.reciteId = reciteId;
    }

    public void setWord(String word) {
        this.word = word;
    }

}
