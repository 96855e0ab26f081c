/*
 * Holds one wrong-question record as seven int fields with getters and setters. Unlike the other
 * classes here it does not extend BaseEntity. Its k_id, class_id, create_time, q_id and type
 * fields share names with UpdateWrongBook, but all of them are ints here, while UpdateWrongBook
 * keeps k_id, create_time and q_id as longs.
 */
package com.xp.xyz.entity.learn;

//"errorCount"
public class WrongBookDetailTopic {

    /**
     * An int, so it cannot hold a value beyond Integer.MAX_VALUE, unlike the long create_time in
     * UpdateWrongBook.
     */
    private int create_time;
    private int id;
    private int oauth_id;
    private int class_id;
    private int k_id;
    private int type;
    /**
     * An int here, while UpdateWrongBook keeps q_id as a long.
     */
    private int q_id;

    public int getQ_id() {
        return q_id;
    }

    public void setQ_id(int q_id) {
        this.q_id = q_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getOauth_id() {
        return oauth_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public int getK_id() {
        return k_id;
    }

    public int getType() {
        return type;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOauth_id(int oauth_id) {
        this.oauth_id = oauth_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setK_id(int k_id) {
        this.k_id = k_id;
    }

    public void setType(int type) {
        this.type = type;
    }

}
