package com.xp.xyz.entity.forum;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * One page of comments on a news item; count is the server's total, list is null when the payload has none.
 */
public class NewsReviewList extends BaseEntity {
    private int count;
    private List<NewsReviewListItem> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<NewsReviewListItem> getList() {
        return list;
    }

    public void setList(List<NewsReviewListItem> list) {
        this.list = list;
    }
}
