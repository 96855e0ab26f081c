/*
 * Pairs an int named languageStr with a String local, both set in the constructor. Despite its
 * name, languageStr holds an int.
 */
package com.xp.xyz.entity.common;

import com.xp.lib.entity.BaseEntity;

public class Language extends BaseEntity {
    private int languageStr;
    private String local;

    public Language(int languageStr, String local) {
        this.languageStr = languageStr;
        this.local = local;
    }

    public int getLanguageStr() {
        return languageStr;
    }

    public String getLocal() {
        return local;
    }

    public void setLanguageStr(int languageStr) {
        this.languageStr = languageStr;
    }

    public void setLocal(String local) {
        this.local = local;
    }
}
