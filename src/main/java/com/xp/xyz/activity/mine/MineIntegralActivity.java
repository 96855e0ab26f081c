/*
 * Shows the user's points, with the total and balance in the header and a paged history list
 * below. The list loads through XPRefreshLoadUtil into integralList, and IntegralListCallback
 * receives each page together with the adapter. The title bar is hidden, so the layout's own back
 * icon closes the screen, and the rule text opens IntegralRuleActivity.
 */
package com.xp.xyz.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.base.util.recycler.CourseSearchHelper;
import common.framework.app.launch.ActivityLauncher;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;
import com.xp.xyz.adapter.mine.IntegralAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.mine.IntegralBean;
import com.xp.xyz.bean.mine.IntegralListBean;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class MineIntegralActivity extends BaseTitleBarActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_integral_rule)
    TextView tvIntegralRule;
    @BindView(R.id.tv_integral_total)
    TextView tvIntegralTotal;
    @BindView(R.id.tv_integral_balance)
    TextView tvIntegralBalance;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    XPRefreshLoadUtil<IntegralListBean> refreshUtil;
    boolean isFirstLoad = true;

    private MinePageUitl pageUtil;
    List<IntegralListBean> integralList = new ArrayList<>();

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityLauncher.start(context, MineIntegralActivity.class, bundle);
    }

    @SuppressLint("SetTextI18n")
    final void updateIntegral(IntegralBean bean) {
        if (bean != null) {
            tvIntegralTotal.setText(bean.getSum() + "");
            tvIntegralBalance.setText(getResources().getString(R.string.str_integral_balance) + bean.getRest());
        }
    }

    private void setupRecyclerView() {
        refreshUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setLayoutType(1);
        builder.setOrientation(1);
        builder.build().attach();

        recyclerView.setNestedScrollingEnabled(false);

        IntegralAdapter adapter = new IntegralAdapter(integralList);
        recyclerView.setAdapter(adapter);
        // The empty-list button opens MinePunchActivity without closing this screen.
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyViewWithButton(this, 2131755193,
                R.string.str_empty_data_no_integral_tip, () -> MinePunchActivity.start(getActivity())));
        // Each page request passes a fixed first argument of 0, then the two values from
        // refreshUtil in the order received.
        refreshUtil.startRefresh(integralList, adapter, (pageSize, skip) -> {
            pageUtil.getHttpIntegralList(0, pageSize, skip, new IntegralListCallback(this, adapter));
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mine_integral_detail;
    }

    @Override
    public void initViews() {
        // pageUtil must be set before setupRecyclerView, whose page loader calls it.
        pageUtil = new MinePageUitl(this);
        setupRecyclerView();
    }

    /**
     * Bound to both views through the binding class. An id other than these two falls through with
     * no effect.
     */
    @OnClick({R.id.iv_back, R.id.tv_integral_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_integral_rule:
                IntegralRuleActivity.start(getActivity());
                break;
        }
    }

    @Override
    protected void initData() {
        // The title bar is hidden because the layout supplies its own back icon, which
        // onViewClicked handles.
        hideTitleBar();
        setStatusBarColor(R.color.white);
    }

    @Override
    public void initViewData() {

    }
}
