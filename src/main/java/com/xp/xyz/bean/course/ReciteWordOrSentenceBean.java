/*
 * Details of one recite item, either a word or a sentence: its id, text, a file with a size, a
 * collected flag, a creation time, the class it belongs to and a list of AnswersBean items.
 */
package com.xp.xyz.bean.course;

import com.xp.xyz.base.BaseBean;
import com.xp.xyz.bean.login.AnswersBean;

import java.util.List;

/**
 * 单词或句子详情
 */
public class ReciteWordOrSentenceBean extends BaseBean {

    // 查询词id
    private int reciteId;
    private String word;
    private String file;
    private int size;
    // 收藏.不返回:未收藏.返回则收藏
    private int isCollect;
    /**
     * Unlike the other fields, this name uses an underscore, and its accessors are getCreate_time
     * and setCreate_time.
     */
    private String create_time;
    // 课程类别id
    private int classId;
    /**
     * Returned and replaced as a whole list through getAnswers and setAnswers; it is null until it
     * is set.
     */
    private List<AnswersBean> answers;

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public int getClassId() {
        return classId;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFile() {
        return file;
    }

    /**
     * A result of 0 covers both an explicit 0 and a value that was never set.
     */
    public int getIsCollect() {
        return isCollect;
    }

    public int getReciteId() {
        return reciteId;
    }

    public int getSize() {
        return size;
    }

    public String getWord() {
        return word;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setReciteId(int reciteId) {
        this.reciteId = reciteId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
