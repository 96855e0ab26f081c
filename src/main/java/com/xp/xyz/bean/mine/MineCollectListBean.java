package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;

/**
 * A page of the users the user follows. Its fields are read by the screens that show it.
 */
public class MineCollectListBean extends BaseBean {
}
