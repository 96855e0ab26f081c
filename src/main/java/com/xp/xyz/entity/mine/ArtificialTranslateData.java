/*
 * Represents one row of the manual translation form for a multi-type list adapter, where
 * getItemType tells the adapter which row kind to draw. The two static factories build the two
 * kinds: input rows and normal rows.
 */
package com.xp.xyz.entity.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xp.lib.entity.BaseEntity;

/**
 * description:人工翻译数据
 */

public class ArtificialTranslateData extends BaseEntity implements MultiItemEntity {

    private int itemType;

    /**
     * title and hintString are ints, not text, and getInput copies the same int into both.
     */
    private int title;
    private boolean isMore;
    private int hintString;

    private String value;

    public ArtificialTranslateData(int itemType, int title,String value, boolean isMore, int hintString) {
        this.itemType = itemType;
        this.title = title;
        this.value = value;
        this.isMore = isMore;
        this.hintString = hintString;
    }

    /**
     * Builds an input row with item type 2, a null value and isMore false. Because the title int
     * is also passed as the hint, getHintString equals getTitle for these rows.
     */
    public static ArtificialTranslateData getInput( int title){
        return new ArtificialTranslateData(2,title,null ,false, title);
    }

    /**
     * Builds a normal row with item type 1 and the given value and isMore flag. hintString is -1
     * for these rows.
     */
    public static ArtificialTranslateData getNormal(int title,String value,boolean isMore){
        return new ArtificialTranslateData(1,title,value,isMore,-1);
    }

    public int getHintString() {
        return hintString;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setHintString(int hintString) {
        this.hintString = hintString;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
