/*
 * Shows a paged, pull-to-refresh list of system messages. initRecyclerView sets up a vertical
 * RecyclerView with SystemMsgAdapter over a shared list, and starts XPRefreshLoadUtil with a
 * loader lambda that receives page and pageSize. The loader asks MinePageUitl for that page. On
 * success it hands the items and a page total back to the util. On error it swaps the empty view
 * for a network-error view whose retry reloads the list. The activity subscribes to the event bus
 * and reloads the list when a READ_SYSTEM_MESSAGE_SUCCESS event arrives.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.SystemMsgAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.SystemMessageBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgAct extends BaseTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same list instance is passed to both the adapter and startRefresh, so assigning a new
     * list to this field would leave both of them on the old one.
     */
    private List<SystemMessageBean.ListBean> list = new ArrayList<>();
    XPRefreshLoadUtil<SystemMessageBean.ListBean> xpRefreshLoadUtil;
    SystemMsgAdapter adapter;
    private MinePageUitl minePageUitl;

    @Override
    public void initViewAndUtil() {
        // This must be set before initRecyclerView, because the loader lambda created there calls
        // it.
        minePageUitl = new MinePageUitl(getActivity());
        initRecyclerView();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.system_message_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_system_msg;
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .orientation(LinearLayoutManager.VERTICAL)
                .build()
                .linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new SystemMsgAdapter(list);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem returns the item at this position in the adapter's data, and it is cast back
            // to the bean type.
            SystemMessageBean.ListBean listBean = (SystemMessageBean.ListBean) adapter.getItem(position);
            GeneralQuestionDetailAct.actionStart(getActivity(), 1, listBean.getId());
        });
        recyclerView.setAdapter(adapter);
        // The plain empty view is installed before any load, so an empty result shows a
        // placeholder instead of a blank area.
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
        xpRefreshLoadUtil.startRefresh(list, adapter, (page, pageSize) -> {
            minePageUitl.getHttpSystemMessageList(page, pageSize, new ResultCallbackListener<SystemMessageBean>() {

                @Override
                public void success(SystemMessageBean data) {
                    // This restores the plain empty view, because an earlier failed load may have
                    // replaced it with the network-error view.
                    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(SystemMsgAct.this));
                    // The server's item count is turned into a page total, which is passed to the
                    // util together with this page's items.
                    xpRefreshLoadUtil.xyzRefreshListData(data.getList(), GetTotalPageUtil.withCountGetTotalPage(data.getCount()));
                    // Refresh and load-more indicators are stopped only after the data has been
                    // handed over.
                    xpRefreshLoadUtil.stopRefreshLoad();
                    hiddenLoading();
                }

                @Override
                public void error() {
                    hiddenLoading();
                    xpRefreshLoadUtil.stopRefreshLoad();
                    // Show a network error view whose retry action reloads the list
                    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(), () -> {
                        // The loading indicator shown here is hidden again by hiddenLoading in
                        // success or error when the retried request finishes.
                        showLoading();
                        xpRefreshLoadUtil.reloadListData();
                    }));
                }
            });
        });
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, SystemMsgAct.class, new Bundle());
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        // Calling super first keeps the base class's own event handling before the check below.
        super.onEventCallBack(messageEvent);
        if (messageEvent.getId() == MessageEvent.READ_SYSTEM_MESSAGE_SUCCESS) {
            // The list is fetched again after a message-read event, so the list matches the
            // server's current data.
            xpRefreshLoadUtil.reloadListData();
        }
    }
}
