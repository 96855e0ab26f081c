package com.xp.xyz.entity.mine;

/**
 * A row of a translation order's detail: title is a string resource, value the (HTML) text.
 */
public class ArtificialTranslateDetailItem {
    private final int title;
    private final String value;

    public ArtificialTranslateDetailItem(int title, String value) {
        this.title = title;
        this.value = value;
    }

    public int getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
