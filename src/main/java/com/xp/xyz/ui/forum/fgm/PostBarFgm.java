/*
 * Shows a paged, pull-to-refresh list of forum posts for the typeId taken from the fragment
 * arguments, fetched through MinePageUitl and handed to PostBarAdapter by XPRefreshLoadUtil.
 * Tapping a row opens the post detail; tapping a child view opens the author's homepage, asks to
 * delete the post, or toggles a like. Like results edit the shared list in place and redraw it,
 * while a delete or certain MessageEvents reload the whole list. Video players inside rows are
 * paused and released when their row detaches, and the last player the adapter reported is
 * released in onPause.
 */
package com.xp.xyz.ui.forum.fgm;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import xyz.doikki.videoplayer.player.VideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.PostBarAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.PostBarBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.common.util.XyzCountUtil;
import com.xp.xyz.ui.forum.act.PersonalHomepageAct;
import com.xp.xyz.ui.forum.act.PostBarDetailAct;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 帖子列表
 */
public class PostBarFgm extends BaseTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Owns paging and refresh state on refreshLayout; it is created in initRecyclerView, so
     * initRecyclerView has to run before any callback that uses it.
     */
    XPRefreshLoadUtil<PostBarBean.ListBean> xpRefreshLoadUtil;

    /**
     * The same list object goes to the adapter and to startRefresh; the like callbacks change its
     * items by position and then call notifyDataSetChanged.
     */
    private List<PostBarBean.ListBean> list = new ArrayList<>();
    PostBarAdapter adapter;
    private MinePageUitl minePageUitl;

    /**
     * Type filter sent as the second argument of getPostBarData; the refresh callback reads the
     * field each time it runs instead of keeping a copy from setup.
     */
    private int typeId;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_post_bar_fgm;
    }

    @Override
    public void initViewAndUtil(View view) {
        minePageUitl = new MinePageUitl(getActivity());

        initRecyclerView();
        // Pauses a playing video and then releases it when its row leaves the window, so a
        // recycled row cannot keep playing sound off screen; rows with no view of id player are
        // skipped.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                VideoView videoView = (VideoView) view.findViewById(R.id.player);
                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                }
                if (videoView != null) {
                    videoView.release();
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @Override
    public void initNetLink() {
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);

        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1).orientation(RecyclerView.VERTICAL).build().linearLayoutMgr();
        // Stops this list from passing its scroll events to a nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new PostBarAdapter(getContext(), list);
        // Dispatches by the id of the clicked child: avatar opens the author by uid, delete asks
        // for confirmation, and the like count sends add when isPraise is 0 and cancel when it is
        // 1; any other isPraise value does nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            PostBarBean.ListBean listBean = (PostBarBean.ListBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_img:
                    PersonalHomepageAct.actionStart(getActivity(), listBean.getUid());
                    break;
                case R.id.tv_delete:
                    showDeletePostBarDialog(listBean.getTieId());
                    break;
                case R.id.tv_praise_num:
                    // 点赞
                    if (listBean.getIsPraise() == 0) {
                        httpAddPraise(listBean.getTieId(), position);
                    } else if (listBean.getIsPraise() == 1) {
                        httpCancelPraise(listBean.getTieId(), position);
                    }
                    break;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            PostBarBean.ListBean listBean = (PostBarBean.ListBean) adapter.getItem(position);
            // The detail screen gets the post id and -1 as its second argument.
            PostBarDetailAct.actionStart(getActivity(), listBean.getTieId(), -1);
        });
        adapter.setVideoStateCallBack((state, currentVideoView) -> {
            // Only state 1 records the player; other states leave mPlayer as it was, so
            // releaseVideoView acts on the last player reported with state 1.
            if (state == 1) {
                mPlayer = currentVideoView;
            }
        });
        recyclerView.setAdapter(adapter);
        Context context = getContext();
        // The empty view needs a Context, so it is skipped while the fragment is detached.
        if (context != null) {
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        }

        // 数据刷新
        xpRefreshLoadUtil.startRefresh(list, adapter, (pageNum, pageSize) -> {
            // 请求网络接口
            minePageUitl.getPostBarData(-1, typeId, pageNum, pageSize,
                    new ResultCallbackListener<PostBarBean>() {
                        @Override
                        public void success(PostBarBean obj) {
                            if (getContext() != null) {
                                // Puts back the normal empty view, replacing any network-error
                                // view left by an earlier failed request.
                                adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(getContext()));
                            }
                            // The total page count comes from the record count in the response, as
                            // worked out by GetTotalPageUtil.
                            xpRefreshLoadUtil.xyzRefreshListData(obj.getList(),
                                    GetTotalPageUtil.withCountGetTotalPage(obj.getCount()));
                            xpRefreshLoadUtil.stopRefreshLoad();
                            hiddenLoading();
                        }

                        @Override
                        public void error() {
                            xpRefreshLoadUtil.stopRefreshLoad();
                            hiddenLoading();
                            Context context = getContext();
                            if (context != null) {
                                // The retry action shows the loading indicator and asks the same
                                // util to reload, which runs this request again.
                                adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(context, () -> {
                                    showLoading();
                                    xpRefreshLoadUtil.reloadListData();
                                }));
                            }
                        }
                    });
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 when the "typeId" key is missing.
        typeId = bundle.getInt("typeId");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the active player so a video stops once the fragment leaves the foreground.
        releaseVideoView();
    }

    // 点赞
    private void httpAddPraise(int tieId, int index) {
        minePageUitl.httpAddTieZhanOrCollect(tieId, 1,
                new ResultCallbackListener<JSONObject>() {
                    @Override
                    public void success(JSONObject obj) {
                        // The item is found by the position captured at click time; the call has
                        // no error override, so a failed request leaves the count and flag
                        // unchanged.
                        list.get(index)
                                .setPraise(XyzCountUtil.getCorrectAddCount(list.get(index).getPraise()));
                        // 是否点赞收藏( 0 未收藏  1收藏)
                        list.get(index).setIsPraise(1);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    // 取消点赞
    private void httpCancelPraise(int tieId, int index) {
        minePageUitl.httpCancelTieZhanOrCollect(tieId, 1,
                new ResultCallbackListener<JSONObject>() {
                    @Override
                    public void success(JSONObject obj) {
                        // Mirrors httpAddPraise: the count is lowered through
                        // getCorrectReduceCount and the flag is reset to 0.
                        list.get(index)
                                .setPraise(XyzCountUtil.getCorrectReduceCount(list.get(index).getPraise()));
                        // 是否点赞收藏( 0 未收藏  1收藏)
                        list.get(index).setIsPraise(0);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    // 删除帖子
    private void showDeletePostBarDialog(int tieId) {
        // One dialog is created lazily and reused; each call overwrites its message and callback,
        // so the confirm button deletes the post from the most recent call.
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(
                getResources().getString(R.string.delete_post_bar_dilog_message), null, null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void leftBtn() {

            }

            @Override
            public void rightBtn() {
                minePageUitl.httpDeleteTie(tieId, new ResultCallbackListener<JSONObject>() {
                    @Override
                    public void success(JSONObject obj) {
                        // After a delete succeeds, the list is reloaded from the server instead of
                        // removing the row locally.
                        xpRefreshLoadUtil.reloadListData();
                    }
                });
            }
        });
        xyzBaseDialog.show();
    }

    /**
     * Player last reported by the adapter with state 1; it stays set after release.
     */
    private VideoView mPlayer;

    /**
     * 释放视频播放器
     */
    private void releaseVideoView() {
        if (mPlayer != null) {
            // Releases the player first, then leaves full screen, then gives the activity its
            // orientation back: any orientation other than portrait is reset to unspecified.
            mPlayer.release();
            if (mPlayer.isFullScreen()) {
                mPlayer.stopFullScreen();
            }
            if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
    }

    private XyzBaseDialog xyzBaseDialog;

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // Reloads the list for either of these two event ids, so changes reported through them
        // show up here.
        if (messageEvent.getId() == MessageEvent.COMMENT_COLLECT_POST_BAR_SUCCESS ||
                messageEvent.getId() == MessageEvent.DELETE_TIE_SUCCESS) {
            xpRefreshLoadUtil.reloadListData();
        }
    }
}
