/*
 * Check-in screen: shows a paged list requested through MinePageUitl.getHttpIntegralList with the
 * fixed first argument 7, plus a header with the sign state and a total taken from the same
 * response. Every successful page calls initMyPunchUi before the list data is applied. Clicking
 * the check-in row sends the sign request and then reloads, which refreshes the header and
 * disables the row. The back icon finishes the activity because the title bar is hidden.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.ColorUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.MyPunchAdapter;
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

public class MyPunchAct extends BaseTitleBarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_punch)
    TextView tvPunch;
    @BindView(R.id.rl_punch)
    RelativeLayout rlPunch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_punch_total)
    TextView tvPunchTotal;

    XPRefreshLoadUtil<IntegralListBean> xpRefreshLoadUtil;
    private MinePageUitl minePageUitl;
    /**
     * Shared with the adapter and with startRefresh, so keep the reference rather than reassigning
     * it.
     */
    private List<IntegralListBean> list = new ArrayList<>();

    @Override
    public void initViewAndUtil() {
        minePageUitl = new MinePageUitl(this);
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        // The layout supplies its own back icon, which onViewClicked handles.
        hideTitleBar();
        hideStatusBar();
    }

    private void initRecyclerView() {
        xpRefreshLoadUtil = new XPRefreshLoadUtil<IntegralListBean>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView).size(1)
                .orientation(1)
                .build().linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        final MyPunchAdapter adapter = new MyPunchAdapter(list);
        recyclerView.setAdapter(adapter);
        // The initial empty view, which the error path may swap out and success restores.
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this, R.string.empty_no_punch));
        xpRefreshLoadUtil.startRefresh(list, adapter, (page, pageSize) -> minePageUitl.getHttpIntegralList(7
                , page, pageSize, new ResultCallbackListener<IntegralBean>() {
                    @Override
                    public void success(IntegralBean integralBean) {
                        // Runs on every successful page, load-more included, so the header follows
                        // the latest response.
                        initMyPunchUi(integralBean);
                        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(MyPunchAct.this, R.string.empty_no_punch));
                        xpRefreshLoadUtil.xyzRefreshListData(integralBean.getList(), GetTotalPageUtil
                                .withCountGetTotalPage(integralBean.getCount()));
                        xpRefreshLoadUtil.stopRefreshLoad();
                        hiddenLoading();
                    }

                    @Override
                    public void error() {
                        hiddenLoading();
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // Retry shows the loading view and reloads, and the next success hides it.
                        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(), () -> {
                            showLoading();
                            xpRefreshLoadUtil.reloadListData();
                        }));
                    }
                }));
    }

    /**
     * A getIsSign of 0 shows my_punch_no in red and keeps the row clickable. Any other value, for
     * example 1, shows my_punch_already in grey and makes the row unclickable, so the sign request
     * cannot be sent again.
     */
    final void initMyPunchUi(IntegralBean bean) {
        if (bean.getIsSign() == 0) {
            ColorUtil.setTextColor(tvPunch, R.color.redLightDefault);
            tvPunch.setText(getResources().getString(R.string.my_punch_no));
            rlPunch.setClickable(true);
        } else {
            ColorUtil.setTextColor(tvPunch, R.color.grayLight);
            tvPunch.setText(getResources().getString(R.string.my_punch_already));
            rlPunch.setClickable(false);
        }
        // An empty sum keeps whatever total is already shown.
        if (!StringUtil.isEmpty(bean.getSum())) {
            tvPunchTotal.setText(bean.getSum());
        }
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, MyPunchAct.class, new Bundle());
    }

    /**
     * Both ids route here through MyPunchAct_ViewBinding, which is where the listeners are
     * actually attached.
     */
    @OnClick({R.id.iv_back, R.id.rl_punch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_punch:
                // Only success is handled: the server's string is shown as a toast, and the reload
                // runs initMyPunchUi again with the new sign state.
                minePageUitl.httpIntegralSign(new ResultCallbackListener<String>() {
                    @Override
                    public void success(String s) {
                        ToastUtil.showToast(s);
                        xpRefreshLoadUtil.reloadListData();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_my_punch;
    }
}
