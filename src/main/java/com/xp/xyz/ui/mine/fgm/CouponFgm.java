/*
 * Shows one category of the user's coupons in a paged pull-to-refresh list. The category comes
 * from the "type" argument read in initData; it is handed to the adapter and sent with each page
 * request. initRecyclerView connects the adapter to the refresh helper, whose page loader calls
 * the coupon request. The success and error callbacks pass results back to the helper and switch
 * the empty view between the normal and the network-error variant. Tapping a child view in a row
 * toggles that coupon's expanded state.
 */
package com.xp.xyz.ui.mine.fgm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.CouponAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.CouponBean;
import com.xp.xyz.bean.CouponListBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.common.util.LocaleUtils;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页-我的-优惠券
 */
public class CouponFgm extends BaseTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static final int TYPE_NO_USE = 1; //未使用
    public static final int TYPE_ALREADY_USE = 2; //已使用
    public static final int TYPE_OUT_OF_DATE = 3; //已过期

    /**
     * Replaced in initViewAndUtil by the language of the current locale, then passed to the
     * adapter.
     */
    private String currentLang = "zh";//默认中文

    /**
     * Holds the coupon category and is 0 until initData reads it; the adapter keeps the value held
     * when initRecyclerView runs, while each page request reads the field again.
     */
    private int type;

    private MinePageUitl minePageUitl;

    private List<CouponBean> list = new ArrayList<>();
    XPRefreshLoadUtil<CouponBean> xpRefreshLoadUtil;
    CouponAdapter adapter;

    @Override
    protected int layoutResID() {
        return R.layout.fragment_coupon_fgm;
    }

    @Override
    public void initViewAndUtil(View view) {
        minePageUitl = new MinePageUitl(getActivity());
        currentLang = LocaleUtils.getCurrentLocale(getActivity()).getLanguage();
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    private void initRecyclerView() {
        /*刷新控件*/
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .paddingBottom(PixelsTools.dip2Px(getActivity(), 36))
                .orientation(RecyclerView.VERTICAL)
                .build()
                .linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CouponAdapter(currentLang, type, list);
        // Flips isOpenMore on the tapped coupon and redraws only that row, passing the bean as the
        // change payload.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CouponBean bean = adapter.getItem(position);
            if (!bean.isOpenMore()) {
                bean.setOpenMore(true);
            } else {
                bean.setOpenMore(false);
            }
            adapter.notifyItemChanged(position, bean);
        });
        recyclerView.setAdapter(adapter);
        Context context = getContext();
        // Building the empty view needs a Context, so it is skipped while the fragment is
        // detached.
        if (context != null)
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
        // The refresh helper calls this loader with a page number and size; the result comes back
        // asynchronously through the callback below.
        xpRefreshLoadUtil.startRefresh(list, adapter, (page, size) -> minePageUitl.httpGetCouponList(type, page, size, new ResultCallbackListener<CouponListBean>() {
            @Override
            public void success(CouponListBean bean) {
                // Puts back the normal empty view, replacing any network-error view left by an
                // earlier failed load.
                if (getContext() != null)
                    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(getContext()));
                // The total page count is derived from the item count, so the helper knows when no
                // further page can be loaded.
                xpRefreshLoadUtil.xyzRefreshListData(bean.getList(), GetTotalPageUtil.withCountGetTotalPage(bean.getCount()));
                xpRefreshLoadUtil.stopRefreshLoad();
                hiddenLoading();
            }

            @Override
            public void error() {
                hiddenLoading();
                xpRefreshLoadUtil.stopRefreshLoad();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The error view's retry shows the loader and asks the helper to reload, which
                    // calls the page loader again.
                    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(activity, () -> {
                        showLoading();
                        xpRefreshLoadUtil.reloadListData();
                    }));
                }
            }
        }));
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Requires a non-null bundle; a missing "type" key yields 0.
        type = bundle.getInt("type");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has inflated the view, so the BindView fields are set
        // only once this returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind a second time on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void initNetLink() {
    }
}
