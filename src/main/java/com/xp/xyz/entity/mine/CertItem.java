/*
 * Holds one certificate list entry with a long id, a parent class id, a class name and a category
 * name. It has only getters and setters.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

public class CertItem extends BaseEntity {


    /**
     * id : 2018060421031502948
     * class_pid : 2
     * class_name : 1DD2
     * cate_name : 日语
     */

    private long id;
    private int class_pid;
    private String class_name;
    private String cate_name;

    public String getCate_name() {
        return cate_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public int getClass_pid() {
        return class_pid;
    }

    public long getId() {
        return id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_pid(int class_pid) {
        this.class_pid = class_pid;
    }

    public void setId(long id) {
        this.id = id;
    }
}
