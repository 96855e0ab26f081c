/*
 * Shows the user's collected forum posts in a paged, pull-to-refresh list, and lets the user like
 * or unlike a post, delete one, open its author's page or open the post. initViews builds the
 * request helper first, then initContent wires the list. XPRefreshLoadUtil pages over the shared
 * postList, which the adapter displays and the click handlers read by position. A like or unlike
 * changes a row only after the server confirms it, while a confirmed delete reloads the whole list
 * instead of removing one row.
 */
package com.xp.xyz.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.frame.base.util.recycler.CourseSearchHelper;
import common.framework.app.launch.ActivityLauncher;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.xyz.R;
import com.xp.xyz.activity.forum.PostBarDetailActivity;
import com.xp.xyz.activity.user.OtherUserHomeActivity;
import com.xp.xyz.adapter.forum.PostBarAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.forum.PostBarBean;
import com.xp.xyz.entity.forum.PostBarList;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.common.XyzCountUtil;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MineCollectionActivity extends BaseTitleBarActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    PostBarAdapter adapter;
    XPRefreshLoadUtil<PostBarBean> refreshUtil;
    /**
     * This one list is handed to both the adapter and refreshUtil, and the praise handlers index
     * into it by position, so it must be changed in place and never replaced.
     */
    private List<PostBarBean> postList = new ArrayList<>();

    /**
     * Must be set before initContent runs, because the page loader, praise, and delete requests
     * all go through it.
     */
    private MinePageUitl minePageUtil;

    /**
     * Opens the screen with an empty Bundle, since it takes no arguments.
     */
    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityLauncher.start(context, MineCollectionActivity.class, bundle);
    }

    /**
     * The server call comes first, and the local count and flag change only in onSuccess, so a
     * failed request leaves the row as it was. The row is taken at click time, so a reload while
     * the request is pending does not move the change to another post.
     */
    private void addPraise(int tieId, final int position) {
        final PostBarBean bean = postList.get(position);
        minePageUtil.httpAddTieZhanOrCollect(tieId, 1, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                bean.setPraise(XyzCountUtil.getCorrectAddCount(bean.getPraise()));
                bean.setIsPraise(1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Works like addPraise in reverse. On success the count goes down through XyzCountUtil and the
     * flag returns to 0; a failed request changes nothing.
     */
    private void cancelPraise(int tieId, final int position) {
        final PostBarBean bean = postList.get(position);
        minePageUtil.httpCancelTieZhanOrCollect(tieId, 1, new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                bean.setPraise(XyzCountUtil.getCorrectReduceCount(bean.getPraise()));
                bean.setIsPraise(0);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initContent() {
        refreshUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setLayoutType(1);
        builder.setOrientation(1);
        builder.build().apply();

        recyclerView.setNestedScrollingEnabled(false);

        adapter = new PostBarAdapter(postList);
        // Child taps are dispatched by view id. The avatar opens the author's page with IS_OTHER
        // set, the delete label asks for confirmation, and the like label toggles by isPraise.
        // Only 0 and 1 act, so any other isPraise value makes the tap do nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            PostBarBean bean = (PostBarBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_head:
                    startActivity(new Intent(getActivity(), OtherUserHomeActivity.class).putExtra("IS_OTHER", true).putExtra("ID", bean.getUid()));
                    break;
                case R.id.tv_delete:
                    confirmDelete(bean.getTieId());
                    break;
                case R.id.tv_like:
                    if (bean.getIsPraise() == 0) {
                        addPraise(bean.getTieId(), position);
                    } else if (bean.getIsPraise() == 1) {
                        cancelPraise(bean.getTieId(), position);
                    }
                    break;
                default:
                    break;
            }
        });
        // A row tap opens the detail screen with a PostBarList parcel copied field by field from
        // the row. The last two arguments are fixed at 0 and an empty list rather than taken from
        // the bean.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            PostBarBean postBar = (PostBarBean) adapter.getItem(position);
            startActivity(new Intent(getActivity(), PostBarDetailActivity.class).putExtra("ENTITY", (Parcelable) new PostBarList(postBar.getUid(), postBar.getNickname(),
                    postBar.getHeadImg(), postBar.getTieId(), postBar.getName(), postBar.getContent(), postBar.getPraise(), postBar.getIsTop(),
                    postBar.getCreateTime(), postBar.getCanDelete(), postBar.getIsPraise(), postBar.getPhone(), postBar.getComments(), 0, new ArrayList<>())));
        });

        recyclerView.setAdapter(adapter);
        // With no collected posts, the button posts event 5 on the event bus and closes this
        // screen.
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyViewWithButton(this, R.string.str_empty_data_no_collection_tip,
                R.string.collection_empty_go, () -> {
                    EventBusUtils.post(5);
                    finish();
                }));
        // Runs last, after the adapter and empty view are in place. Each page request gets
        // pageIndex and pageSize, and CollectListCallback handles the result.
        refreshUtil.startRefresh(postList, adapter, (pageIndex, pageSize) -> {
            minePageUtil.httpTieCollectList(pageIndex, pageSize, new CollectListCallback(this));
        });
    }

    /**
     * Sends nothing until the user confirms. On success the list reloads from the server, so
     * paging and row positions start fresh. Only onSuccess is handled, so a failed delete leaves
     * the list as it was.
     */
    private void confirmDelete(final int tieId) {
        ConfirmDialog.showConfirm(this, getResources().getString(R.string.str_dialog_delete_data_tip), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOkClick() {
                minePageUtil.httpDeleteTie(tieId, new DataCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        refreshUtil.reloadListData();
                    }
                });
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_collection_mine_collect;
    }

    /**
     * minePageUtil is created before initContent, since the callbacks wired there call it.
     */
    @Override
    public void initViews() {
        minePageUtil = new MinePageUitl(getActivity());
        initContent();
    }

    /**
     * Sets a back-enabled title bar with the collection title and white title and status bars.
     */
    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(R.string.str_title_my_collection));
        setTitleBarColor(R.color.white);
        setStatusBarColor(R.color.white);
    }

    @Override
    public void initViewData() {

    }

}
