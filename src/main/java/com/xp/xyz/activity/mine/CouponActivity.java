/*
 * Shows coupons in three ViewPager pages, each a CouponFragment given a "type" argument of 1, 2 or
 * 3. TabPagerHelper connects the pager, the fragments and the three tab layouts, and reports page
 * changes to selectTab. Tab clicks call selectTab and move the pager themselves. selectTab keeps
 * one indicator visible and colors its title, using an index order shared by the parallel tab
 * arrays.
 */
package com.xp.xyz.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import common.framework.app.launch.ActivityLauncher;
import common.frame.base.util.pager.TabPagerHelper;

import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.fragment.course.CouponFragment;

//优惠券页面
public class CouponActivity extends BaseTitleBarActivity{

    @BindView(R.id.tv_noUse)
    TextView tvNoUse;
    @BindView(R.id.view_noUse)
    View viewNoUse;
    @BindView(R.id.rl_noUse)
    RelativeLayout rlNoUse;
    @BindView(R.id.tv_alreadyUse)
    TextView tvAlreadyUse;
    @BindView(R.id.view_alreadyUse)
    View viewAlreadyUse;
    @BindView(R.id.rl_alreadyUse)
    RelativeLayout rlAlreadyUse;
    @BindView(R.id.tv_outOfDate)
    TextView tvOutOfDate;
    @BindView(R.id.view_outOfDate)
    View viewOutOfDate;
    @BindView(R.id.rl_outOfDate)
    RelativeLayout rlOutOfDate;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * fragments, tabLayouts, tabTitles and tabIndicators are parallel arrays: index i in each
     * belongs to the same tab.
     */
    private Fragment[] fragments;
    private RelativeLayout[] tabLayouts;
    private TextView[] tabTitles;
    private View[] tabIndicators;

    private TabPagerHelper tabHelper;
    
    public static void start(Context context) {
        ActivityLauncher.launch(context,CouponActivity.class,new Bundle());
    }

    /**
     * Loops over fragments.length, so every tab array must be at least that long. For example,
     * position 1 shows viewAlreadyUse with a color_4d78f7 title, and hides the other two
     * indicators with color_2e4 titles.
     */
    private void selectTab(int position) {
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                tabIndicators[i].setVisibility(View.VISIBLE);
                tabTitles[i].setTextColor(getResources().getColor(R.color.color_4d78f7));
            } else {
                tabIndicators[i].setVisibility(View.GONE);
                tabTitles[i].setTextColor(getResources().getColor(R.color.color_2e4));
            }
        }
    }
    
    @Override
    public void initViews() {
        hideSoftKeyboard();
        tabHelper = new TabPagerHelper(this);

        fragments = new Fragment[3];
        for (int i = 0; i < fragments.length; i++) {
            Bundle bundle = new Bundle();
            Fragment fragment = new CouponFragment();
            // type is the index plus one, so pages 0, 1 and 2 get types 1, 2 and 3.
            bundle.putInt("type", i + 1);
            fragment.setArguments(bundle);
            fragments[i] = fragment;
        }
        // These arrays must follow the same order as fragments, because selectTab and the helper
        // pair them by index.
        tabLayouts = new RelativeLayout[]{rlNoUse, rlAlreadyUse, rlOutOfDate};
        tabTitles = new TextView[]{tvNoUse, tvAlreadyUse, tvOutOfDate};
        tabIndicators = new View[]{viewNoUse, viewAlreadyUse, viewOutOfDate};

        tabHelper.bindViewPager(viewPager, fragments, tabLayouts, new TabPagerHelper.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                selectTab(position);
            }
        });
    }

    @OnClick({R.id.rl_noUse, R.id.rl_alreadyUse, R.id.rl_outOfDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_noUse:
                // selectTab runs before setCurrentItem, so the tab style changes even if the pager
                // reports no page change.
                selectTab(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_alreadyUse:
                selectTab(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_outOfDate:
                selectTab(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected void initData() {
        // Sets the back-enabled title and gives the title bar and status bar the same background
        // color.
        setTitleBarAction(true, getResources().getString(R.string.mine_myCoupon));
        setTitleBarColor(R.color.color_f0f2f5);
        setStatusBarColor(R.color.color_f0f2f5);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initViewData() {

    }
}
