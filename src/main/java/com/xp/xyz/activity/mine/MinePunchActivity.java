/*
 * Shows the user's sign-in screen: a paged list of IntegralListBean rows loaded through
 * XPRefreshLoadUtil, plus a sign button whose look follows the sign state. initViews creates
 * minePageUtil before setupList, because the list's page loader calls it. A tap on the sign area
 * sends a sign request; on success the returned message is toasted and the list is reloaded.
 * showPunchState switches the button between its unsigned and signed looks and fills in the total.
 */
package com.xp.xyz.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.base.util.text.InputUtil;
import common.frame.app.utils.recycler.CourseSearchHelper.RecyclerSetupBuilder;
import common.framework.app.launch.ActivityLauncher;
import com.xp.lib.baseutil.ToastUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;
import com.xp.xyz.adapter.mine.IntegralAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.mine.IntegralBean;
import com.xp.xyz.bean.mine.IntegralListBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的  签到页面
 */
public class MinePunchActivity extends BaseTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_punch)
    TextView tvPunch;
    @BindView(R.id.rl_punch)
    RelativeLayout rlPunch;
    @BindView(R.id.tv_punch_total)
    TextView tvPunchTotal;

    /**
     * One list instance is shared: the adapter is built around it and it is also passed to
     * startRefresh, so both work on the same object.
     */
    private List<IntegralListBean> integralList = new ArrayList<>();
    private MinePageUitl minePageUtil;
    /**
     * Created in setupList and reused by the sign click to reload the list after a successful
     * sign.
     */
    XPRefreshLoadUtil<IntegralListBean> refreshLoadUtil;

    /**
     * Launches the screen with an empty Bundle, because this screen reads no extras.
     */
    public static void start(Context context) {
        ActivityLauncher.start(context, MinePunchActivity.class, new Bundle());
    }

    @Override
    protected int getContentLayoutId() {
        return 2131492923;
    }

    @Override
    public void initViews() {
        // Created before setupList so it is already set by the time the page loader passed to
        // startRefresh runs.
        minePageUtil = new MinePageUitl(this);
        setupList();
    }

    @Override
    protected void initData() {
        initTitleBar();
        setStatusBarColor(2131099867);
    }


    /**
     * A getIsSign() of 0 shows the unsigned text and color and keeps rlPunch clickable. Any other
     * value shows the signed look and turns clicks off, so the sign request can't be sent from
     * this button again.
     */
    final void showPunchState(IntegralBean integralBean) {
        if (integralBean.getIsSign() == 0) {//未签到
            tvPunch.setTextColor(getResources().getColor(2131099869));
            tvPunch.setText(getResources().getString(2131755429));
            rlPunch.setClickable(true);
        } else {//已经签到
            tvPunch.setTextColor(getResources().getColor(2131099763));
            tvPunch.setText(getResources().getString(2131755427));
            rlPunch.setClickable(false);
        }

        // An empty sum leaves whatever text tvPunchTotal already shows rather than clearing it.
        if (!InputUtil.isEmpty(integralBean.getSum())) {//累计签到次数
            tvPunchTotal.setText(integralBean.getSum());
        }
    }


    /**
     * Builds a one-column list with spacing 1 and nested scrolling off. An adapter over
     * integralList gets an empty view before startRefresh receives the list, the adapter and a
     * page loader.
     */
    private void setupList() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        RecyclerSetupBuilder recyclerSetup = new RecyclerSetupBuilder(getActivity(), recyclerView);
        recyclerSetup.setColumns(1);
        recyclerSetup.setSpacing(1);
        recyclerSetup.build().apply();
        recyclerView.setNestedScrollingEnabled(false);

        IntegralAdapter adapter = new IntegralAdapter(integralList);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this, 2131755195));
        // Each loader call requests one page (pageNum, pageSize) and passes a fresh
        // IntegralListCallback that holds this activity and the adapter.
        refreshLoadUtil.startRefresh(integralList, adapter, (pageNum, pageSize) ->
                minePageUtil.getHttpIntegralList(7, pageNum, pageSize,
                        new IntegralListCallback(this, adapter)));
    }

    @OnClick({R.id.iv_back, R.id.rl_punch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_punch:
                // Only onSuccess is overridden, so a failed request leaves both the list and the
                // button as they were. On success the server's string is toasted and the whole
                // list is reloaded.
                minePageUtil.httpIntegralSign(new DataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtil.showToast(data);
                        refreshLoadUtil.reloadListData();
                    }
                });
                break;
        }
    }

    /**
     * Left empty because all setup happens in initViews and initData.
     */
    @Override
    public void initViewData() {

    }
}
