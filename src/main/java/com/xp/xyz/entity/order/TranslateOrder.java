/*
 * Holds content text, an int type and a string ID, set only through setters; a new instance has
 * null strings and type 0 until they are called.
 */
package com.xp.xyz.entity.order;

import com.xp.lib.entity.BaseEntity;

public class TranslateOrder extends BaseEntity {

    private String content;
    private int type;
    private String ID;

    public String getContent() {
        return content;
    }

    public String getID() {
        return ID;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setType(int type) {
        this.type = type;
    }
}
