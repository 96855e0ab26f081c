/*
 * Groups a list of DownloadItem under a title, with collapse and select flags. There is no
 * explicit constructor, so every field starts null or false until a setter runs, and getList
 * returns the stored list itself.
 */
package com.xp.xyz.entity.download;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class DownloadItemExpand extends BaseEntity {
    private String title;
    private List<DownloadItem> list;
    private boolean isCollapse;
    private boolean isSelect;

    public List<DownloadItem> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCollapse() {
        return isCollapse;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCollapse(boolean collapse) {
        isCollapse = collapse;
    }

    public void setList(List<DownloadItem> list) {
        this.list = list;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
