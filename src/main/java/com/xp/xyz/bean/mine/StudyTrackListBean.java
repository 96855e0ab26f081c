package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;

/**
 * A page of the user's study track. Its fields are read by the screens that show it.
 */
public class StudyTrackListBean extends BaseBean {
}
