/*
 * Shows a paged list of system messages fetched from the server through MinePageUitl. initViews
 * builds the list once. XPRefreshLoadUtil drives the refresh layout and asks for pages through
 * getHttpSystemMessageList, then stops the refresh or load with either the returned data or a
 * failure. Tapping a row opens GeneralQuestionDetailActivity with 1 and the message id. An event
 * with code 9 reloads the list.
 */
package com.xp.xyz.activity.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.frame.core.event.EventMessage;
import common.frame.base.util.recycler.CourseSearchHelper;
import common.framework.app.launch.ActivityLauncher;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;
import com.xp.xyz.adapter.setting.SystemMessageAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.setting.SystemMessageBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SystemMsgActivity extends BaseTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same instance is given to the adapter and to startRefresh, so the loaded pages and the
     * displayed rows share one list.
     */
    private List<SystemMessageBean> messages = new ArrayList<>();
    SystemMessageAdapter adapter;
    XPRefreshLoadUtil<SystemMessageBean> refreshLoadUtil;

    private MinePageUitl minePageUtil;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sys_msg;
    }

    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(R.string.sys_msg));
        setTitleBarColor(R.color.color_262B39);
        setStatusBarColor(R.color.color_262B39);
    }

    public static void start(Context context) {
        ActivityLauncher.start(context, SystemMsgActivity.class, new Bundle());
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventCallBack(EventMessage event) {
        super.onEventCallBack(event);
        // Only code 9 is acted on here; all other codes go only to the superclass call above.
        switch (event.getCode()) {
            case 9:
                // refreshLoadUtil is created in initList, so this relies on initViews having run
                // first.
                refreshLoadUtil.reloadListData();
        }
    }

    @Override
    public void initViews() {
        getActivity();
        // Must be set before initList, because the page loader passed to startRefresh calls it.
        minePageUtil = new MinePageUitl(this);
        initList();
    }

    @Override
    public void initViewData() {

    }



    private void initList() {
        getActivity();
        refreshLoadUtil = new XPRefreshLoadUtil<>(this, refreshLayout);
        getActivity();
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(this, recyclerView);
        builder.setLayoutOrientation(LinearLayoutManager.VERTICAL);
        builder.setScrollOrientation(RecyclerView.VERTICAL);
        builder.build().apply();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new SystemMessageAdapter(messages);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // getItem uses the clicked position, so the id comes from the tapped row's own bean.
            SystemMessageBean message = (SystemMessageBean) quickAdapter.getItem(position);
            getActivity();
            GeneralQuestionDetailActivity.start(this, 1, message.getId());
        });
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
        // The lambda is the page loader: refreshLoadUtil calls it with a pageIndex and pageSize
        // whenever it needs a page. The callback reports either the page data or a failure so that
        // the refresh or load state ends.
        refreshLoadUtil.startRefresh(messages, adapter, (pageIndex, pageSize) -> minePageUtil.getHttpSystemMessageList(pageIndex, pageSize, new DataCallback<List<SystemMessageBean>>() {
            @Override
            public void onSuccess(List<SystemMessageBean> data) {
                refreshLoadUtil.stopRefreshOrLoad(data);
            }
            @Override
            public void error(String data) {
                refreshLoadUtil.stopRefreshOrLoadFail();
            }
        }));
    }
}
