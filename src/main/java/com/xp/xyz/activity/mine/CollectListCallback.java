/*
 * Receives the collected-posts reply for MineCollectionActivity and drives the activity's
 * refreshUtil with it. On success it hands over the page's posts with a total page count derived
 * from the server's item count. On either outcome it ends the refresh or load-more indicator.
 */
package com.xp.xyz.activity.mine;

import com.xp.xyz.bean.mine.MineCollectTieListBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.GetTotalPageUtil;

/**
 * Hands a page of the collected posts to the collection's list.
 */
class CollectListCallback extends DataCallback<MineCollectTieListBean> {

    private final MineCollectionActivity activity;

    CollectListCallback(MineCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MineCollectTieListBean data) {
        activity.refreshUtil.xyzRefreshListData(data.getList(), GetTotalPageUtil.withCountGetTotalPage(data.getCount()));
        // Runs after the list update; on failure only this step happens, so the shown list stays
        // as it was.
        activity.refreshUtil.stopRefreshLoad();
    }

    @Override
    public void onFailure() {
        activity.refreshUtil.stopRefreshLoad();
    }
}
