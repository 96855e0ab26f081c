/*
 * Coupon screen with three tabs, each a CouponFgm page in a ViewPager that receives a "type"
 * argument of 1, 2 or 3. A tap on a tab header and the pager util's tab callback both go through
 * changeViewType. That method highlights one header by showing its indicator view and coloring its
 * label. The fragment, header, label and indicator arrays share one index order, so index i in
 * each refers to the same tab.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.ColorUtil;
import com.xp.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.ui.mine.fgm.CouponFgm;

public class CouponAct extends BaseTitleBarActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_no_use)
    TextView tvNoUse;
    @BindView(R.id.view_no_use)
    View viewNoUse;
    @BindView(R.id.rl_no_use)
    RelativeLayout rlNoUse;
    @BindView(R.id.tv_already_use)
    TextView tvAlreadyUse;
    @BindView(R.id.view_already_use)
    View viewAlreadyUse;
    @BindView(R.id.rl_already_use)
    RelativeLayout rlAlreadyUse;
    @BindView(R.id.tv_out_of_date)
    TextView tvOutOfDate;
    @BindView(R.id.view_out_of_date)
    View viewOutOfDate;
    @BindView(R.id.rl_out_of_date)
    RelativeLayout rlOutOfDate;

    /**
     * Parallel arrays indexed by tab position 0 to 2; changeViewType relies on their matching
     * order and length.
     */
    private Fragment[] fragments;
    private RelativeLayout[] relativeLayouts;
    private TextView[] textViews;
    private View[] views;

    private ViewPagerFgmUtil viewPagerFgmUtil;


    @Override
    protected int layoutResID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.coupon_page_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @Override
    public void initViewAndUtil() {
        viewPagerFgmUtil = new ViewPagerFgmUtil(getActivity());
        // Page i gets type i + 1, so positions 0, 1 and 2 carry types 1, 2 and 3.
        fragments = new Fragment[3];
        for (int i = 0; i < fragments.length; i++) {
            Bundle bundle = new Bundle();
            Fragment fragment = new CouponFgm();
            bundle.putInt("type", i + 1);
            fragment.setArguments(bundle);
            fragments[i] = fragment;
        }
        // Order must match the fragments array, since the util pairs header i with page i.
        relativeLayouts=new RelativeLayout[]{rlNoUse,rlAlreadyUse,rlOutOfDate};
        textViews=new TextView[]{tvNoUse,tvAlreadyUse,tvOutOfDate};
        views=new View[]{viewNoUse,viewAlreadyUse,viewOutOfDate};
        // The util reports a tab position through this callback, which reuses the same
        // highlighting as header taps.
        viewPagerFgmUtil.init(viewPager, fragments, relativeLayouts, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                changeViewType(position);
            }
        });
    }

    @Override
    public void initNetLink() {
    }

    @OnClick({R.id.rl_no_use, R.id.rl_already_use, R.id.rl_out_of_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_no_use:
                // Each header tap updates the highlight and then moves the pager to the matching
                // page.
                changeViewType(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_already_use:
                changeViewType(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_out_of_date:
                changeViewType(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * The loop runs over fragments.length (3) but indexes views and textViews, so those arrays
     * must be at least as long. For type 1, index 1 becomes visible and red while 0 and 2 become
     * gone and black; a type outside 0 to 2 leaves every tab unhighlighted.
     */
    private void changeViewType(int type){
        for (int i=0;i<fragments.length;i++){
            if (i==type){
                views[i].setVisibility(View.VISIBLE);
                ColorUtil.setTextColor(textViews[i],R.color.redLightDefault);
            }else {
                views[i].setVisibility(View.GONE);
                ColorUtil.setTextColor(textViews[i],R.color.blackDefaultText);
            }
        }
    }

    /**
     * No extras are passed to the coupon screen.
     */
    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, CouponAct.class, bundle);
    }


}
