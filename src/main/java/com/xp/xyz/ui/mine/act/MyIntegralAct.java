/*
 * Shows the user's points total and balance above a paged list of point records, with refresh and
 * load-more driven by XPRefreshLoadUtil. initRecyclerView gives the util the backing list, the
 * adapter and a loader that asks MinePageUitl for one page from a start index and a size. Each
 * successful page updates the header texts and passes the records and total page count back to the
 * util, and the first success also puts a date-only item at the top. A failed request swaps the
 * empty view for a network-error view whose retry reloads through the same loader.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.MyIntegralAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.IntegralBean;
import com.xp.xyz.bean.IntegralListBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */
public class MyIntegralAct extends BaseTitleBarActivity {


    @BindView(R.id.tv_integral_total)
    TextView tvIntegralTotal;
    @BindView(R.id.tv_integral_rule)
    TextView tvIntegralRule;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_integral_balance)
    TextView tvIntegralBalance;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private MinePageUitl minePageUitl;
    /**
     * Set to false after the first success, so only that success clears the list and inserts the
     * date-only item.
     */
    boolean isFirstLoading = true;

    /**
     * The same instance is given to both the adapter and refreshLoadUtil, so items either of them
     * adds show in the list.
     */
    List<IntegralListBean> list = new ArrayList<>();

    @Override
    public void initViewAndUtil() {

        minePageUitl = new MinePageUitl(this);
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        // Both bars are hidden; the layout's own iv_back handles leaving the screen.
        hideTitleBar();
        hideStatusBar();
    }

    XPRefreshLoadUtil<IntegralListBean> refreshLoadUtil;

    private void initRecyclerView() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);

        LayoutManagerTool tool = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .orientation(RecyclerView.VERTICAL)
                .build();
        tool.linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);

        MyIntegralAdapter adapter = new MyIntegralAdapter(list);

        recyclerView.setAdapter(adapter);
        // The default empty view, set again on each success; error() swaps it for the retry view.
        View emptyView = EmptyDataUtil.INSTANCE.getEmptyViewWithButton(this, R.string.empty_no_points, R.string.empty_no_points_button, () -> {
            MyPunchAct.actionStart(getActivity());
        });
        adapter.setEmptyView(emptyView);
        refreshLoadUtil.startRefresh(list, adapter, (startIndex, offset) -> {
            // Passes 0 as the first argument, followed by the start index and page size supplied
            // by refreshLoadUtil.
            minePageUitl.getHttpIntegralList(0,startIndex, offset, new ResultCallbackListener<IntegralBean>() {
                @Override
                public void success(IntegralBean data) {
                    initMyIntegralUi(data);
                    if (isFirstLoading) {
                        // On the first success the list is emptied and an item carrying only
                        // data.getDate() as its create time is placed ahead of the records.
                        list.clear();
                        IntegralListBean firstItem = new IntegralListBean();
                        firstItem.setCreateTime(data.getDate());
                        list.add(firstItem);
                        isFirstLoading = false;
                    }
                    adapter.setEmptyView(emptyView);
                    // The total page count is derived from the record count, so the util can tell
                    // whether more pages remain.
                    refreshLoadUtil.xyzRefreshListData(data.getList(), GetTotalPageUtil.withCountGetTotalPage(data.getCount()));
                    refreshLoadUtil.stopRefreshLoad();
                    hiddenLoading();
                }

                @Override
                public void error() {
                    hiddenLoading();
                    refreshLoadUtil.stopRefreshLoad();
                    // The retry shows the loading view and runs the same loader again through
                    // reloadListData.
                    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(), () -> {
                        showLoading();
                        refreshLoadUtil.reloadListData();
                    }));

                }
            });
        });
    }

    /**
     * Null data leaves the previous texts in place; otherwise the sum becomes the total and the
     * rest is appended to the balance label.
     */
    final void initMyIntegralUi(IntegralBean data) {
        if (data != null) {
            tvIntegralTotal.setText("" + data.getSum());
            tvIntegralBalance.setText(getResources().getString(R.string.my_integral_balance) + data.getRest());
        }
    }


    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyIntegralAct.class, new Bundle());
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_integral;
    }

    @Override
    public void initNetLink() {

    }

    @OnClick({R.id.iv_back, R.id.tv_integral_rule})
    public void onViewClicked(View view) {
        // The back icon closes the screen, and the rule text opens IntegralRuleAct.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_integral_rule:
                //积分规则
                IntegralRuleAct.actionStart(getActivity());
                break;
        }
    }
}
