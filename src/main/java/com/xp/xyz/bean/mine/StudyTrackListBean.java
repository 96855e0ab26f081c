package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;

import java.util.List;

/**
 * A page of the user's study track: the entries of the page and how many there are in all.
 */
public class StudyTrackListBean extends BaseBean {

    private int count;
    private List<StudyTrackBean> list;

    public int getCount() {
        return count;
    }

    public List<StudyTrackBean> getList() {
        return list;
    }
}
