/*
 * Shows a paged, pull-to-refresh list of coupons of one type. The type comes from the "type"
 * argument and the language from the current locale, and both go into the adapter. initView builds
 * the list and hands the coupons list and adapter to XPRefreshLoadUtil together with a loader.
 * That loader requests each page from MinePageUitl for this type, with a CouponListCallback.
 * Tapping a child view of a row toggles that coupon's expanded flag and redraws only that row.
 */
package com.xp.xyz.fragment.course;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.frame.lib.util.basic.DensityUtil;
import common.frame.base.util.recycler.CourseSearchHelper;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;
import com.xp.xyz.adapter.course.CouponAdapter;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.mine.CouponBean;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.LocaleUtils;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment {
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  Unbinder binder;
  private MinePageUitl minePageUtil;
  /**
   * Defaults to "zh" and is replaced in initView by the language code of the current locale.
   */
  private String language ="zh";
  XPRefreshLoadUtil<CouponBean> refreshLoadUtil;
  CouponAdapter couponAdapter;
  private int type;
  private List<CouponBean> coupons = new ArrayList<>();
  @Override protected int getLayoutId() {
    return R.layout.fragment_coupon;
  }

  @Override public void initView(View view) {
    minePageUtil = new MinePageUitl(getActivity());
    language = LocaleUtils.getCurrentLocale(getActivity()).getLanguage();
    initCouponList();
  }

  @Override protected void initStyle() {
    applyDefaultStyle();
  }

  @Override
  protected void initArguments(Bundle bundle) {
    super.initArguments(bundle);
    // Bundle.getInt returns 0 when the key is absent, so a missing argument gives type 0.
    type = bundle.getInt("type");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    binder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields; binder is assigned only in onCreateView.
    binder.unbind();
  }

  private void initCouponList() {
    refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
    CourseSearchHelper.RecyclerSetupBuilder adsBuilder =
        new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
    adsBuilder.setOrientation(1);
    adsBuilder.setSpacing(DensityUtil.dp2px(getActivity(), 36.0F));
    adsBuilder.setSpanCount(1);
    adsBuilder.build().apply();
    recyclerView.setNestedScrollingEnabled(false);
    // The adapter shares the same coupons list that startRefresh receives below.
    couponAdapter = new CouponAdapter(language, type, coupons);
    couponAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
      CouponBean couponBean = couponAdapter.getItem(position);
      // Flipping openMore and passing the bean as payload rebinds just that row. For example, a
      // collapsed coupon at position 2 becomes expanded and only row 2 is redrawn.
      if (!couponBean.isOpenMore()) {
        couponBean.setOpenMore(true);
      } else {
        couponBean.setOpenMore(false);
      }
      couponAdapter.notifyItemChanged(position, couponBean);
    }));
    recyclerView.setAdapter(couponAdapter);
    Context context = getContext();
    // getContext is null when the fragment isn't attached, and then no empty view is set.
    if (context != null) {
      couponAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
    }
    // The loader is called with a page index and size, and each call requests that page for this
    // fragment's type.
    refreshLoadUtil.startRefresh(coupons, couponAdapter,
        (pageIndex, pageSize) -> minePageUtil.httpGetCouponList(type, pageIndex, pageSize,
            new CouponListCallback(this)));
  }

  @Override public void initData(){

  }
}
