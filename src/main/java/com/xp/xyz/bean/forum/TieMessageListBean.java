package com.xp.xyz.bean.forum;

import com.xp.xyz.base.BaseBean;

/**
 * A page of the user's post messages (/tie/message/); no built screen reads its fields.
 */
public class TieMessageListBean extends BaseBean {
}
