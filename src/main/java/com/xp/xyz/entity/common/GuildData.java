/*
 * Holds three ints that are set at construction and can be changed through setters. Unlike most
 * types in this package, it does not extend BaseEntity.
 */
package com.xp.xyz.entity.common;

public class GuildData {
    private int image;
    private int text;
    private int hint;

    public GuildData(int image, int text, int hint) {
        this.image = image;
        this.text = text;
        this.hint = hint;
    }

    public int getHint() {
        return hint;
    }

    public int getImage() {
        return image;
    }

    public int getText() {
        return text;
    }

    public void setHint(int hint) {
        this.hint = hint;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setText(int text) {
        this.text = text;
    }
}
