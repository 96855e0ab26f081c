package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;
import com.xp.xyz.bean.forum.PostBarBean;

import java.util.List;

/**
 * A page of the posts the user collected, with the number collected in all.
 */
public class MineCollectTieListBean extends BaseBean {

    private int count;
    private List<PostBarBean> list;

    public int getCount() {
        return count;
    }

    public List<PostBarBean> getList() {
        return list;
    }
}
