/*
 * Shows a course introduction screen with three tabbed pages, each a CourseIntroductionFragment in
 * a ViewPager, plus a buy button, a price label and a customer-service link. initViews passes
 * langId into every fragment's arguments, so the fragments get the right id only if onReadExtras
 * has already run. Swipes reach the TabPagerHelper callback and taps reach onViewClicked, and both
 * keep currentTab in step with the highlighted tab. Event bus messages set the title, the price
 * and the bought state. The buy button posts currentTab on the bus, and the title-bar image opens
 * BuyDialog, which creates an order through BuyCoursePresenter.
 */
package com.xp.xyz.activity.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.core.event.EventMessage;
import common.frame.base.util.pager.TabPagerHelper;
import common.framework.app.launch.ActivityLauncher;
import common.framework.app.helper.BuyCoursePresenter;

import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.fragment.course.CourseIntroductionFragment;
import com.xp.xyz.view.dialog.BuyDialog;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.common.LocaleUtils;
import com.xp.xyz.utils.common.SobotUtil;

import java.util.Locale;

public class CourseIntroductionActivity extends BaseTitleBarActivity {

    /**
     * Fixed at three pages, and its length drives the loops in selectTab and initViews. tabTitles
     * and tabIndicators must therefore have the same length and the same order: index 0 primary, 1
     * middle, 2 advanced.
     */
    private CourseIntroductionFragment[] fragments = new CourseIntroductionFragment[3];
    private RelativeLayout[] tabLayouts;
    private TextView[] tabTitles;
    private View[] tabIndicators;

    /**
     * Puts the id under "langId", the same key that LANG_ID reads back in onReadExtras.
     */
    public static void start(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("langId", id);
        ActivityLauncher.startActivity(context, CourseIntroductionActivity.class, bundle);
    }

    @BindView(R.id.tv_primary)
    TextView tvPrimary;
    @BindView(R.id.view_primary)
    View viewPrimary;
    @BindView(R.id.rl_primary)
    RelativeLayout rlPrimary;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.view_middle)
    View viewMiddle;
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R.id.tv_advanced)
    TextView tvAdvanced;
    @BindView(R.id.view_advanced)
    View viewAdvanced;
    @BindView(R.id.rl_advanced)
    RelativeLayout rlAdvanced;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    private int langId;
    private static final String LANG_ID = "langId";
    private TabPagerHelper tabSwitcher;
    /**
     * Index of the shown page. It picks which fragment's bought state drives the buy button and is
     * the value posted when buy is tapped.
     */
    private int currentTab = 0;
    private BuyDialog buyDialog;
    private BuyCoursePresenter orderHelper;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_study_introduction;
    }

    // 选中哪个标签
    private void selectTab(int index) {
        for (int pageIndex = 0; pageIndex < fragments.length; pageIndex++) {
            if (pageIndex == index) {
                tabIndicators[pageIndex].setVisibility(View.VISIBLE);
                tabTitles[pageIndex].setTextColor(getResources().getColor(R.color.tab_selected_color));
            } else {
                tabIndicators[pageIndex].setVisibility(View.GONE);
                tabTitles[pageIndex].setTextColor(getResources().getColor(R.color.text_common_color));
            }
        }
    }

    // 更新购买按钮状态
    private void updateBuyButton(boolean isBought) {
        // A bought course disables the button and switches its label, so it cannot be bought twice
        // from here.
        btnBuy.setEnabled(!isBought);
        btnBuy.setText(isBought ? R.string.have_bought : R.string.buy_study);
    }

    @Override
    public void initViews() {
        tabSwitcher = new TabPagerHelper(getActivity());
        orderHelper = new BuyCoursePresenter(this);
        // Each fragment gets langId and a type of pageIndex + 1, so page 0 asks for type 1 and
        // page 2 for type 3.
        for (int pageIndex = 0; pageIndex < fragments.length; pageIndex++) {
            CourseIntroductionFragment fragment = new CourseIntroductionFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(LANG_ID, langId);
            bundle.putInt("type", pageIndex + 1);
            fragment.setArguments(bundle);
            fragments[pageIndex] = fragment;
        }
        // Built from the bound views in the same order as fragments, so one index addresses the
        // matching layout, title, indicator and fragment.
        tabLayouts = new RelativeLayout[]{rlPrimary, rlMiddle, rlAdvanced};
        tabTitles = new TextView[]{tvPrimary, tvMiddle, tvAdvanced};
        tabIndicators = new View[]{viewPrimary, viewMiddle, viewAdvanced};
        // Runs when a page is selected. It highlights the tab, stores the index, and only then
        // reads that fragment's bought state, so the button reflects the page now shown.
        tabSwitcher.bindViewPager(viewPager, fragments, tabLayouts,
            index -> {
                selectTab(index);
                currentTab = index;
                updateBuyButton(fragments[currentTab].isBought());
            });
    }

    @Override
    protected void onReadExtras(Bundle extras) {
        super.onReadExtras(extras);
        // Bundle.getInt returns 0 when the key is absent.
        langId = extras.getInt(LANG_ID);
        //国际化方法
        Locale locale = LocaleUtils.getUserLocale(this.getApplicationContext());
        LocaleUtils.updateLocale(this, locale);
        LocaleUtils.updateLocale(this.getApplicationContext(), locale);
    }

    @Override
    protected void initData() {
        // Sets the starting title text; a type 19 event later replaces it through
        // configureTitleBar.
        setTitleBarAction(true, "意大利语", R.drawable.me_icon_lxwm);
        setTitleBarColor(R.color.colorPrimary);
        setStatusBarColor(R.color.colorPrimary);
        // The dialog is created once and reused, but its buy listener is set again on every open.
        // Each listener therefore reads the title text at the moment of buying and sends it as the
        // course name.
        getRightImage().setOnClickListener(v -> {
            if (buyDialog == null) {
                buyDialog = new BuyDialog(getActivity());
            }
            buyDialog.setOnBuyListener(id -> {
                String name = getTitleView().getText().toString();
                orderHelper.createOrder(id, langId, name);
                buyDialog.dismiss();
            });
            buyDialog.show();
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEventCallBack(EventMessage event) {
        super.onEventCallBack(event);
        // Types 19, 21 and 22 are checked independently. data[0] holds the title, the price text
        // and the bought flag respectively.
        if (event.getType() == 19) {
            configureTitleBar((String) event.getData()[0]);
        }
        if (event.getType() == 21) {
            tvMoney.setText((String) event.getData()[0]);
        }
        if (event.getType() == 22) {
            // String.valueOf accepts either a number or a string. An Integer 1 or the string "1"
            // gives true, while 0, "0" or null (which becomes "null") gives false.
            boolean isBuy = "1".equals(String.valueOf(event.getData()[0]));
            updateBuyButton(isBuy);
        }
    }

    @Override
    public void initViewData() {

    }

    @OnClick({R.id.rl_primary, R.id.rl_middle, R.id.rl_advanced,
        R.id.tv_server, R.id.btn_buy})
    public void onViewClicked(View view) {
        // Each tab container maps to the page index of its fragment and moves the pager there.
        switch (view.getId()) {
            case R.id.rl_primary:
                selectTab(0);
                viewPager.setCurrentItem(0);
                currentTab = 0;
                break;
            case R.id.rl_middle:
                selectTab(1);
                viewPager.setCurrentItem(1);
                currentTab = 1;
                break;
            case R.id.rl_advanced:
                selectTab(2);
                viewPager.setCurrentItem(2);
                currentTab = 2;
                break;
            case R.id.tv_server:
                SobotUtil.startSobot(this);
                break;
            case R.id.btn_buy:
                // Sends event type 16 with the current page index (0..2) so a bus listener knows
                // which level to buy.
                EventBusUtils.post(16, currentTab);
                break;
        }
    }

}
