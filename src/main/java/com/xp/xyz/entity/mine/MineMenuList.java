/*
 * Describes one row for a multi-type list adapter: getItemType reports 1 for a menu row built by
 * getMenu and 2 for a blank spacer built by getSpace, so the adapter can pick a layout per row.
 * Menu rows carry a string resource name, a drawable icon, bottom-line and top-margin flags and an
 * optional badge count.
 */
package com.xp.xyz.entity.mine;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.xp.lib.entity.BaseEntity;

public class MineMenuList extends BaseEntity implements MultiItemEntity {

    /**
     * badge stays 0 unless set through the six-argument constructor or setBadge.
     */
    private int badge;
    private int itemType;
    private int itemName;
    private int itemIcon;
    private boolean bottomLine;
    private boolean topMargin;


    public MineMenuList(int itemType, int itemName, int itemIcon) {
        this.itemType = itemType;
        this.itemName = itemName;
        this.itemIcon = itemIcon;
    }

    /**
     * Builds a menu row of type 1 with badge left at 0.
     */
    public static MineMenuList getMenu(@StringRes int itemName, @DrawableRes int itemIcon, boolean bottomLine, boolean topMargin) {
        return new MineMenuList(1, itemName, itemIcon, bottomLine, topMargin);
    }

    public static MineMenuList getMenu(@StringRes int itemName, @DrawableRes int itemIcon, boolean bottomLine, boolean topMargin, int badge) {
        return new MineMenuList(1, itemName, itemIcon, bottomLine, topMargin, badge);
    }

    /**
     * Spacer row of type 2 whose name and icon are 0 and whose flags are false, so it has no
     * string or drawable resource to show.
     */
    public static MineMenuList getSpace() {
        return new MineMenuList(2, 0, 0);
    }

    public int getBadge() {
        return badge;
    }

    public int getItemIcon() {

        return itemIcon;
    }

    public int getItemName() {
        return itemName;
    }

    /**
     * Returned to the MultiItemEntity adapter to select the row layout; the factories here only
     * produce 1 and 2.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public boolean isBottomLine() {
        return bottomLine;
    }

    public boolean isTopMargin() {
        return topMargin;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public void setBottomLine(boolean bottomLine) {
        this.bottomLine = bottomLine;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public void setItemName(int itemName) {
        this.itemName = itemName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTopMargin(boolean topMargin) {
        this.topMargin = topMargin;
    }


    /**
     * Leaves badge at 0.
     */
    public MineMenuList(int itemType, int itemName, int itemIcon, boolean bottomLine, boolean topMargin) {
        this.itemType = itemType;
        this.itemName = itemName;
        this.itemIcon = itemIcon;
        this.bottomLine = bottomLine;
        this.topMargin = topMargin;
    }

    public MineMenuList(int itemType, int itemName, int itemIcon, boolean bottomLine, boolean topMargin, int badge) {
        this.itemType = itemType;
        this.itemName = itemName;
        this.itemIcon = itemIcon;
        this.bottomLine = bottomLine;
        this.topMargin = topMargin;
        this.badge = badge;
    }
}
