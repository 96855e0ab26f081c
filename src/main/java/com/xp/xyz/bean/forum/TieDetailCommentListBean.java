package com.xp.xyz.bean.forum;

import com.xp.xyz.base.BaseBean;

import java.util.List;

/**
 * One page of a post's comments and the total comment count.
 */
public class TieDetailCommentListBean extends BaseBean {
    private List<TieDetailCommentBean> list;
    private int count;

    public List<TieDetailCommentBean> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
