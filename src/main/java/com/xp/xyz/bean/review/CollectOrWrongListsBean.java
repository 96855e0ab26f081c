package com.xp.xyz.bean.review;

import com.xp.xyz.base.BaseBean;

import java.util.List;

/**
 * One page of the wrong-word book or the collection, with the number of items in all.
 */
public class CollectOrWrongListsBean extends BaseBean {

    private int count;
    private List<CollectOrWrongBean> list;

    public int getCount() {
        return count;
    }

    public List<CollectOrWrongBean> getList() {
        return list;
    }
}
