package com.xp.xyz.fragment.course;

import com.xp.xyz.bean.review.CollectOrWrongListsBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.GetTotalPageUtil;

/**
 * Hands a page of the wrong-word book to its list and the total to the book's tab count.
 */
class WrongWordsListCallback extends DataCallback<CollectOrWrongListsBean> {

    private final WrongWordsFragment fragment;

    WrongWordsListCallback(WrongWordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CollectOrWrongListsBean data) {
        fragment.notifyReciteChanged(data.getCount());
        fragment.refreshLoadUtil.xyzRefreshListData(data.getList(), GetTotalPageUtil.withCountGetTotalPage(data.getCount()));
        fragment.refreshLoadUtil.stopRefreshLoad();
    }

    @Override
    public void onError() {
        fragment.refreshLoadUtil.stopRefreshLoad();
    }
}
