package com.xp.xyz.fragment.mine;

import com.xp.xyz.bean.mine.StudyTrackBean;
import com.xp.xyz.bean.mine.StudyTrackListBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.GetTotalPageUtil;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

/**
 * Puts a loaded page of the study track into a tab's list and ends its refresh or load-more.
 */
class TrackPageCallback extends DataCallback<StudyTrackListBean> {

    private final XPRefreshLoadUtil<StudyTrackBean> refreshLoadUtil;

    TrackPageCallback(XPRefreshLoadUtil<StudyTrackBean> refreshLoadUtil) {
        this.refreshLoadUtil = refreshLoadUtil;
    }

    @Override
    public void onSuccess(StudyTrackListBean data) {
        refreshLoadUtil.xyzRefreshListData(data.getList(), GetTotalPageUtil.withCountGetTotalPage(data.getCount()));
        refreshLoadUtil.stopRefreshLoad();
    }

    @Override
    public void onFailure() {
        refreshLoadUtil.stopRefreshLoad();
    }
}
