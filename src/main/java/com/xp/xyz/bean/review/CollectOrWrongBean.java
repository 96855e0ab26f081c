/*
 * Minimal record pairing an id and a reciteId with a word string, each with a plain getter and
 * setter.
 */
package com.xp.xyz.bean.review;

import com.xp.xyz.base.BaseBean;

public class CollectOrWrongBean extends BaseBean {


    private int id;
    /**
     * Separate from id; both default to 0 until set.
     */
    private int reciteId;
    private String word;

    public int getId() {
        return id;
    }

    public int getReciteId() {
        return reciteId;
    }

    public String getWord() {
        return word;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReciteId(int reciteId) {
        this.reciteId = reciteId;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
