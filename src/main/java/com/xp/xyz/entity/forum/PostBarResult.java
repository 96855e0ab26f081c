/*
 * Carries one page of post list results: a total count, the PostBarList items and an unread value
 * kept as a string, exposed through plain getters and setters.
 */
package com.xp.xyz.entity.forum;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class PostBarResult extends BaseEntity {

    /**
     * count : 总条数
     */
    private int count;
    /**
     * list : 列表数据
     */
    private List<PostBarList> list;

    private String unRead;

    public int getCount() {
        return count;
    }

    public List<PostBarList> getList() {
        return list;
    }

    public String getUnRead() {
        return unRead;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<PostBarList> list) {
        this.list = list;
    }

    public void setUnRead(String unRead) {
        this.unRead = unRead;
    }
}
