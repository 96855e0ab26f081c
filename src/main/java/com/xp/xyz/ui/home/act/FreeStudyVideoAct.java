/*
 * Shows free study videos in a two-column grid with refresh and paging, and opens StudyDetailAct
 * for a tapped video. XPRefreshLoadUtil drives paged calls to FirstPageUtil.httpGetFileFreeList,
 * and results are written into listVideo, which the adapter also holds. Errors swap in a
 * network-error view with a retry. firstPageUtil is created in initViewAndUtil before the list
 * starts loading.
 */
package com.xp.xyz.ui.home.act;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.FreeStudyVideoAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.FreeVideoBean;
import com.xp.xyz.bean.FreeVideoListBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.home.util.FirstPageUtil;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * [免费学习视频]
 */
public class FreeStudyVideoAct extends BaseTitleBarActivity {

    @BindView(R.id.recyclerview_video)
    RecyclerView recyclerviewVideo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    FreeStudyVideoAdapter adapterVideo;
    XPRefreshLoadUtil<FreeVideoBean> xpRefreshLoadUtil;
    private List<FreeVideoBean> listVideo = new ArrayList<>();
    private FirstPageUtil firstPageUtil;

    @Override
    public void initViewAndUtil() {
        firstPageUtil = new FirstPageUtil(this);
        initRecyclerViewFreeVideo();
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_free_study_video;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.free_study_video_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerViewFreeVideo() {
        //上拉下拉工具
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        //设置列表属性
        new LayoutManagerTool.Builder(getActivity(), recyclerviewVideo).paddingTop(PixelsTools.dip2Px(getActivity(), -5.0F))
                .size(2)
                .build().gridLayoutMgr();
        recyclerviewVideo.setNestedScrollingEnabled(false);
        //适配器
        adapterVideo = new FreeStudyVideoAdapter(listVideo);
        // Opens the detail screen with the tapped item's class id, course type, language id and
        // cover image, plus a literal false.
        adapterVideo.setOnItemClickListener((adapter, view, position) -> {
            FreeVideoBean bean = (FreeVideoBean) adapter.getItem(position);
            StudyDetailAct.actionStart(getActivity(), bean.getClassId(), bean.getCourseType(), bean.getLangId(),
                    false, bean.getVideoImg());
        });
        recyclerviewVideo.setAdapter(adapterVideo);
        // Set before the first load so that an empty result shows the empty view.
        adapterVideo.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
        xpRefreshLoadUtil.startRefresh(listVideo, adapterVideo,
                (pageNum, pageSize) -> firstPageUtil.httpGetFileFreeList(pageNum, pageSize,
                        new ResultCallbackListener<FreeVideoListBean>() {
                            @Override
                            public void success(FreeVideoListBean result) {
                                // Restores the plain empty view in case an earlier error replaced
                                // it with the network-error view.
                                adapterVideo.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(getActivity()));
                                // The page total comes from the item count, so the util knows
                                // whether a further load-more is possible.
                                xpRefreshLoadUtil.xyzRefreshListData(result.getList(), GetTotalPageUtil.withCountGetTotalPage(result.getCount()));
                                xpRefreshLoadUtil.stopRefreshLoad();
                                hiddenLoading();
                            }

                            @Override
                            public void error() {
                                hiddenLoading();
                                xpRefreshLoadUtil.stopRefreshLoad();
                                // Retry shows the loading indicator before reloading. The next
                                // success or error hides it again.
                                adapterVideo.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(), () -> {
                                    showLoading();
                                    xpRefreshLoadUtil.reloadListData();
                                }));
                            }
                        }));
    }

    /**
     * Needs no arguments, so the bundle is empty.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, FreeStudyVideoAct.class, bundle);
    }

}
