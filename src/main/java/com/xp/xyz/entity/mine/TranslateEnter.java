/*
 * Pairs two int values, name and description, which the constructor sets together and the setters
 * can change later. No other behaviour is attached.
 */
package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

public class TranslateEnter extends BaseEntity {
    private int name;
    private int description;

    public TranslateEnter(int name, int description) {
        this.name = name;
        this.description = description;
    }

    public int getDescription() {
        return description;
    }

    public int getName() {
        return name;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    public void setName(int name) {
        this.name = name;
    }
}
