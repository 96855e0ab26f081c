/*
 * Shows a paged list of followed users, loaded through MinePageUitl.getHttpFocusList and paged by
 * XPRefreshLoadUtil for refresh and load-more. initViewAndUtil creates minePageUitl before
 * initRecyclerView because the page loader lambda uses it. Clicking a row opens that user's
 * homepage. A child click in a row asks for confirmation and, on confirm, sends an unfollow by uid
 * and reloads the list. A failed load replaces the empty view with a network-error view whose
 * retry reloads the list.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.MyInterestAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.MyFocusBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.forum.act.PersonalHomepageAct;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyInterestAct extends BaseTitleBarActivity {
    /**
     * Created in initViewAndUtil and used by both the page loader and the unfollow request.
     */
    private MinePageUitl minePageUitl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    XPRefreshLoadUtil<MyFocusBean.ListBean> xpRefreshLoadUtil;
    /**
     * The same list object is given to the adapter and to startRefresh, so keep the reference
     * rather than reassigning it.
     */
    private List<MyFocusBean.ListBean> list = new ArrayList<>();
    /**
     * Created on the first unfollow prompt and reused, and each prompt resets its text and
     * callback.
     */
    private XyzBaseDialog xyzBaseDialog;


    @Override
    public void initViewAndUtil() {
        // Must come before initRecyclerView, whose loader lambda calls minePageUitl.
        minePageUitl = new MinePageUitl(getActivity());
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.my_interest_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView).size(1)
                .orientation(1)
                .build().linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        final MyInterestAdapter adapter = new MyInterestAdapter(list);
        // The row's uid is passed on as the id to unfollow.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            MyFocusBean.ListBean listBean = (MyFocusBean.ListBean) adapter1.getItem(position);
            showCancelInterestDialog(listBean.getUid());
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MyFocusBean.ListBean bean = (MyFocusBean.ListBean) adapter1.getItem(position);
            PersonalHomepageAct.actionStart(getActivity(), bean.getUid());
        });
        recyclerView.setAdapter(adapter);
        // The empty view's button posts INTENT_TO_POSTED and then closes this screen, so whoever
        // subscribes to that event has to do the navigation. It is set again on each success.
        View emptyView = EmptyDataUtil.INSTANCE.getEmptyViewWithButton(this, R.string.empty_no_follow, R.string.empty_no_follow_button
                , () -> {
                    EventBus.getDefault().post(new MessageEvent<String>(MessageEvent.INTENT_TO_POSTED));
                    finish();
                });
        adapter.setEmptyView(emptyView);
        // startRefresh is given a loader taking page and pageSize, and each call sends one request
        // whose callback hands the result back to xpRefreshLoadUtil.
        xpRefreshLoadUtil.startRefresh(list, adapter, (page, pageSize) -> minePageUitl.getHttpFocusList(page
                , pageSize, new ResultCallbackListener<MyFocusBean>() {
                    @Override
                    public void success(MyFocusBean myFocusBean) {
                        // Restores the normal empty view in case an earlier error had replaced it
                        // with the retry view.
                        adapter.setEmptyView(emptyView);
                        // The total page count is derived from the response's count so the loader
                        // knows when no more pages remain.
                        xpRefreshLoadUtil.xyzRefreshListData(myFocusBean.getList(),
                                GetTotalPageUtil.withCountGetTotalPage(myFocusBean.getCount()));
                        // Both paths stop the refresh or load indicator and hide the loading view,
                        // whichever way the request ends.
                        xpRefreshLoadUtil.stopRefreshLoad();
                        hiddenLoading();
                    }

                    @Override
                    public void error() {
                        hiddenLoading();
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // Retry shows the loading view and reloads, and the next success hides it
                        // again.
                        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(), () -> {
                            showLoading();
                            xpRefreshLoadUtil.reloadListData();
                        }));
                    }
                }));
    }

    /**
     * focusId is the uid of the row that was clicked.
     */
    private void showCancelInterestDialog(final int focusId) {
        if (null == xyzBaseDialog) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.cancel_interest_dialog_message)
                , null, null);
        // The callback is replaced on each prompt, so rightBtn always uses the uid from the latest
        // click.
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                // Only success is handled, so a failed unfollow leaves the list unchanged.
                minePageUitl.httpCancelFocus(focusId, new ResultCallbackListener<JSONObject>() {
                    @Override
                    public void success(JSONObject jsonObject) {
                        ToastUtil.showToast(R.string.my_interest_cancel_focus_success);
                        // Reloads so the list matches the server after the unfollow.
                        xpRefreshLoadUtil.reloadListData();
                    }
                });
            }

            @Override
            public void leftBtn() {

            }
        });
        xyzBaseDialog.show();
    }

    public static void actionStart(Context context) {
        // Passes an empty bundle because the screen reads no arguments.
        IntentUtil.intentToActivity(context, MyInterestAct.class, new Bundle());
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_interest;
    }

}
