/*
 * Shows a paged, pull-to-refresh list of forum posts for the typeId given in the arguments. The
 * user can open a post or its author's page, like or unlike a post, or delete one after
 * confirming. initView creates the request helper before building the list, and startRefresh then
 * fetches pages through it into the shared postBars list that the adapter also reads. A like edits
 * that list in place once the server confirms, while a delete or event types 52 and 72 reload the
 * whole list. Inline players are released when their rows detach, and the latest one is released
 * on pause.
 */
package com.xp.xyz.fragment.mine;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.frame.core.event.EventMessage;
import lib.frame.common.util.log.Logger;
import common.frame.base.util.recycler.CourseSearchHelper;

import xyz.doikki.videoplayer.player.VideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.xyz.R;
import com.xp.xyz.activity.forum.PostBarDetailActivity;
import com.xp.xyz.activity.mine.PersonalHomepageActivity;
import com.xp.xyz.adapter.forum.PostBarAdapter;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.forum.PostBarBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.XyzCountUtil;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;
import com.xp.xyz.widget.view.ItemDividerDecoration;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class PostBarFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    XPRefreshLoadUtil<PostBarBean> refreshLoadUtil;
    PostBarAdapter postBarAdapter;

    /**
     * Read from the arguments under the key "typeId" and forwarded as the second argument of every
     * page request; a missing key reads as 0.
     */
    private int typeId;
    /**
     * The one list shared by the adapter and the paging helper; the like callbacks edit its items
     * in place by adapter position.
     */
    private List<PostBarBean> postBars = new ArrayList<>();
    private MinePageUitl minePageUtil;
    /**
     * The player most recently reported by the adapter; it may belong to a row that has since
     * scrolled away.
     */
    private VideoView currentVideoView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_bar;
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        typeId = arguments.getInt("typeId");
    }

    @Override
    public void onEventCallBack(EventMessage msg) {
        super.onEventCallBack(msg);

        // Event types 52 and 72 both trigger a full reload through the paging helper rather than a
        // local edit.
        if (msg.getType() == 52
                || msg.getType() == 72) {
            refreshLoadUtil.reloadListData();
        }
    }

    @Override
    public void onPageReady() {

    }

    @Override
    public void onPause() {
        super.onPause();

        releaseVideo();
    }

    @Override
    protected void lazyLoad() {
        lazyInit();
    }

    @Override
    public void initView(View view) {
        // Must exist before initRecyclerView, because the page loader passed to startRefresh calls
        // it.
        minePageUtil = new MinePageUitl(getActivity());

        initRecyclerView();

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NotNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NotNull View view) {
                // Rows without a player return null here and are skipped; a detached player is
                // paused if playing and then released.
                VideoView videoView = view.findViewById(R.id.videoPlayer);

                if (videoView != null && videoView.isPlaying()) {
                    videoView.pause();
                }

                if (videoView != null) videoView.release();
            }
        });
    }

    private void initRecyclerView() {
        Logger.log("initRecyclerView");

        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);

        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setOrientation(RecyclerView.VERTICAL);
        builder.setSpanCount(1);
        builder.layoutManager().attach();
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addItemDecoration(new ItemDividerDecoration(14, R.color.common_bg));

        postBarAdapter = new PostBarAdapter(postBars);
        // Child clicks are dispatched by the id of the tapped view; ids not listed in the switch
        // are ignored.
        postBarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PostBarBean bean = (PostBarBean) adapter.getItem(position);

            switch (view.getId()) {
                case R.id.ivHeadview:
                    PersonalHomepageActivity.start(getActivity(), bean.getUid());
                    break;
                case R.id.llPraise:
                    // isPraise 0 sends a like and 1 sends an unlike; any other value does nothing.
                    if (bean.getIsPraise() == 0) {
                        praisePost(bean.getTieId(), position);
                    } else if (bean.getIsPraise() == 1) {
                        cancelPraisePost(bean.getTieId(), position);
                    }
                    break;
                case R.id.tvDelete:
                    deletePost(bean.getTieId());
                    break;
            }
        });
        postBarAdapter.setOnItemClickListener((adapter, view, position) -> {
            PostBarBean bean = (PostBarBean) adapter.getItem(position);

            PostBarDetailActivity.start(getActivity(), bean.getTieId(), -1);
        });

        postBarAdapter.setOnVideoViewCreatedListener((position, videoView) -> {
            // Each created player is tracked, whatever its row, so releaseVideo on pause reaches
            // the latest one. Players are also freed when their rows detach.
            currentVideoView = videoView;
        });

        recyclerView.setAdapter(postBarAdapter);
        Context context = getContext();
        // The empty view is attached only while the fragment has a context.
        if (context != null) postBarAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));

        // Each page request carries the paging helper's page number and size; results come back
        // through PostBarPageCallback, which holds this fragment.
        refreshLoadUtil.startRefresh(postBars, postBarAdapter,
                (pageNo, pageSize) -> minePageUtil.getPostBarData(-1,
                        typeId, pageNo, pageSize, new PostBarPageCallback(this)));
    }

    /**
     * Order: release the player, leave full screen if it was in it, then restore the host's
     * orientation. For example, a host left in landscape is set to unspecified, while one
     * requesting portrait is left alone.
     */
    private void releaseVideo() {
        if (currentVideoView != null) {
            currentVideoView.release();

            if (currentVideoView.isFullScreen()) {
                currentVideoView.stopFullScreen();
            }

            Activity activity = getActivity();
            if (activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }
    }

    private void deletePost(int tieId) {
        Context context = getContext();
        if (context != null) {
            // The context is cast to AppCompatActivity, so the host must be one or the cast
            // throws.
            ConfirmDialog.show((AppCompatActivity) context, getResources().getString(R.string.delete_prompt),
                    new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onOkClick() {
                            minePageUtil.httpDeleteTie(tieId, new DataCallback<JSONObject>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    // After a delete the whole list reloads instead of removing
                                    // the row locally.
                                    refreshLoadUtil.reloadListData();
                                }
                            });
                        }
                    });
        }
    }

    private void praisePost(int tieId, int position) {
        minePageUtil.httpAddTieZhanOrCollect(tieId, 1, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // Runs only on server success: the count goes through XyzCountUtil and the flag
                // becomes 1, using the position captured when the row was tapped.
                postBars.get(position).setPraise(XyzCountUtil.getCorrectAddCount(postBars.get(position).getPraise()));
                postBars.get(position).setIsPraise(1);
                // Redraws every row, not just the changed one.
                postBarAdapter.notifyDataSetChanged();
            }
        });
    }

    private void cancelPraisePost(int tieId, int position) {
        minePageUtil.httpCancelTieZhanOrCollect(tieId, 1, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // Mirror of praisePost: the count is reduced through XyzCountUtil and the flag
                // returns to 0.
                postBars.get(position).setPraise(XyzCountUtil.getCorrectReduceCount(postBars.get(position).getPraise()));
                postBars.get(position).setIsPraise(0);
                postBarAdapter.notifyDataSetChanged();
            }
        });
    }
}
