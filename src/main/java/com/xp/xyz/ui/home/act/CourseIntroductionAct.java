/*
 * Shows a course introduction screen: three level tabs (primary, middle, advanced) sit over a
 * ViewPager of CourseIntroductionFgm pages, with buy, share and customer-service actions. initData
 * reads langId from the incoming bundle and applies the user's locale. initViewAndUtil then builds
 * one fragment per level, each carrying that langId and a type from 1 to 3, and wires both tab
 * taps and page swipes to changeViewType and currentSelectPageIndex. The title, price and
 * buy-button state change through EventBus messages in onEventCallBack, and a buy tap posts the
 * selected page index back on the bus.
 */
package com.xp.xyz.ui.home.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.xp.api.util.IntentUtil;
import com.xp.api.util.ShareUtil;
import com.xp.core.common.tools.base.ColorUtil;
import com.xp.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.ui.common.util.LocaleUtils;
import com.xp.xyz.ui.home.fgm.CourseIntroductionFgm;
import com.xp.xyz.widget.dialog.ShareDialog;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CourseIntroductionAct extends BaseTitleBarActivity {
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

    /**
     * One page per level. Index i here matches tab i in relativeLayouts, textViews and views, and
     * the fragment's type argument is i + 1.
     */
    private CourseIntroductionFgm[] fragments = new CourseIntroductionFgm[3];
    private ViewPagerFgmUtil viewPagerFgmUtil;
    /**
     * Language id taken from the launch bundle in initData and passed to every fragment and to
     * sharing.
     */
    private int langId;
    private RelativeLayout[] relativeLayouts;
    private TextView[] textViews;
    private View[] views;
    /**
     * Index 0 to 2 of the shown tab. It is sent with the buy event so the receiver knows which
     * level was chosen.
     */
    private int currentSelectPageIndex = 0;
    private ShareUtil shareUtil;
    private ShareDialog shareDialog;

    @Override
    public void initViewAndUtil() {
        viewPagerFgmUtil = new ViewPagerFgmUtil(getActivity());
        shareUtil = new ShareUtil(this);
        // langId must already be set by initData here, since each bundle copies its current value.
        // For example, i = 2 gives the advanced page type 3.
        for (int i = 0; i < 3; i++) {
            CourseIntroductionFgm courseIntroductionFgm = new CourseIntroductionFgm();
            Bundle bundle = new Bundle();
            bundle.putInt("langId", langId);
            bundle.putInt("type", i + 1);
            courseIntroductionFgm.setArguments(bundle);
            fragments[i] = courseIntroductionFgm;
        }
        // These three arrays are indexed in step with fragments, and changeViewType relies on that
        // order.
        relativeLayouts = new RelativeLayout[]{rlPrimary, rlMiddle, rlAdvanced};
        textViews = new TextView[]{tvPrimary, tvMiddle, tvAdvanced};
        views = new View[]{viewPrimary, viewMiddle, viewAdvanced};
        // Page-change callback for swipes. It keeps the tab highlight, the stored index and the
        // buy button in sync with the page now shown, reading the bought state from that fragment.
        viewPagerFgmUtil.init(viewPager, fragments, relativeLayouts, i -> {
            changeViewType(i);
            currentSelectPageIndex = i;
            initBuyButton(fragments[i].isHasBuy());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitle() {
        setTitle(true, "意大利语", R.drawable.white_share);
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);

        // The dialog is created on the first tap and reused, but its listener is reset each time.
        // It shares the current title text, which a NOTIFY_ACTIVIT_CHANGE_TITLE event may have
        // replaced.
        getRightImage().setOnClickListener(view -> {
            if (shareDialog == null) {
                shareDialog = new ShareDialog(getActivity());
            }
            shareDialog.setCallbackListener(shareType -> {
                String titleName = getTitleView().getText().toString();
                shareUtil.selectShareTypeAndShare(shareType, langId, titleName);
                shareDialog.dismiss();
            });
            shareDialog.show();
        });
    }

    @OnClick({R.id.btn_buy, R.id.rl_primary, R.id.rl_middle, R.id.rl_advanced, R.id.tv_server})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                // Buying is not handled here. The event carries currentSelectPageIndex to
                // whichever subscriber handles COURSE_INTRODUCTION_BUY.
                EventBus.getDefault()
                        .post(new MessageEvent(MessageEvent.COURSE_INTRODUCTION_BUY, currentSelectPageIndex));
                break;
            // A tab tap updates the highlight and the stored index directly, as well as moving the
            // pager.
            case R.id.rl_primary:
                changeViewType(0);
                viewPager.setCurrentItem(0);
                currentSelectPageIndex = 0;
                break;
            case R.id.rl_middle:
                changeViewType(1);
                viewPager.setCurrentItem(1);
                currentSelectPageIndex = 1;
                break;
            case R.id.rl_advanced:
                changeViewType(2);
                viewPager.setCurrentItem(2);
                currentSelectPageIndex = 2;
                break;
            case R.id.tv_server:
                intoZiChiServer();
                break;
        }
    }

    /**
     * Opens the Sobot chat with a fixed title from the app_name string. The title mode is set
     * before the chat starts so that it applies to this session.
     */
    private void intoZiChiServer() {
        Information info = new Information();
        info.setAppkey("YOUR_SOBOT_APP_KEY");
        SobotApi.setChatTitleDisplayMode(getActivity(), SobotChatTitleDisplayMode.ShowFixedText, getResources().getString(R.string.app_name));
        SobotApi.startSobotChat(getActivity(), info);
    }


    /**
     * Loops over all three tabs. The chosen tab shows its indicator view and the highlight colour,
     * and the others hide their indicator (GONE) and get the default text colour. A position
     * outside 0..2 leaves no tab selected.
     */
    private void changeViewType(int position) {
        for (int i = 0; i < fragments.length; i++) {
            // 点击的按钮选中状态，其余为未选中
            if (i == position) {
                views[i].setVisibility(View.VISIBLE);
                ColorUtil.setTextColor(textViews[i], R.color.redLightDefault);
            } else {
                views[i].setVisibility(View.GONE);
                ColorUtil.setTextColor(textViews[i], R.color.blackDefaultText);
            }
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_course_introduction;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Reads the bundle built by actionStart. getInt returns 0 when the key is absent.
        langId = savedInstanceState.getInt("langId");
        Locale locale = LocaleUtils.getUserLocale(getApplicationContext());// 获取用户选择语言
        LocaleUtils.updateLocale(this, locale);// 更新语言状态
        LocaleUtils.updateLocale(getApplicationContext(), locale);// 非Activity的配置需要自己手动更新了
    }

    /**
     * Launch entry point. The "langId" key must match the one initData reads.
     */
    public static void actionStart(Context context, int langId) {
        Bundle bundle = new Bundle();
        bundle.putInt("langId", langId);
        IntentUtil.intentToActivity(context, CourseIntroductionAct.class, bundle);
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // Each branch reads the first payload element. Title and price payloads are cast to
        // String, so a payload of any other type would throw ClassCastException.
        if (messageEvent.getId() == MessageEvent.NOTIFY_ACTIVIT_CHANGE_TITLE) {
            setTitleText((String) messageEvent.getMessage()[0]);
        }
        if (messageEvent.getId() == MessageEvent.SLIDE_FRAGMENT_NOTIFY_CHANGE_MONEY) {
            tvMoney.setText((String) messageEvent.getMessage()[0]);
        }
        if (messageEvent.getId() == MessageEvent.COURSE_HAS_BUY) {
            // A payload counts as bought only when its string form is exactly "1", so both the
            // Integer 1 and the String "1" match. Anything else means not bought, including null,
            // because String.valueOf gives "null".
            boolean hasBuy = "1".equals(String.valueOf(messageEvent.getMessage()[0]));
            initBuyButton(hasBuy);
        }
    }

    /**
     * 设置购买按钮
     *
     * @param hasBuy true:已经购买 false:还没购买
     */
    private void initBuyButton(boolean hasBuy) {
        // A bought course disables the button and shows has_buy. Otherwise the button is enabled
        // and shows buy_course_new.
        btnBuy.setEnabled(!hasBuy);
        btnBuy.setText(hasBuy?R.string.has_buy:R.string.buy_course_new);
    }
}
