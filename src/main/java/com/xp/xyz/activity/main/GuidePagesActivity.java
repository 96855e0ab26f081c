/*
 * Runs the guide pages. initViews stores false under downloadAllowParame, builds one full-screen
 * image page for each entry of GuideImages.IMAGES with a matching page indicator, and shows page
 * 0. Each page change moves the indicator; only the last page shows the enter button and the
 * protocol row. Tapping enter needs the protocol checkbox to be ticked. If it is, the app records
 * that the first launch is over, starts the login flow and closes this screen; if not, a warning
 * toast appears.
 */
package com.xp.xyz.activity.main;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import lib.frame.core.common.banner.BannerPager;
import common.frame.app.utils.helper.SharedPrefsStore;
import lib.frame.core.common.view.PageIndicator;
import common.framework.app.launch.ActivityLauncher;
import lib.frame.core.helper.AppSettings;
import com.xp.lib.baseutil.ToastUtil;

import com.xp.xyz.R;
import com.xp.xyz.activity.login.ProtocolActivity;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.config.app.GuideImages;
import com.xp.xyz.config.login.LoginConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页面
 */
public class GuidePagesActivity extends BaseTitleBarActivity {

  @BindView(R.id.ad_view_pager)
  ViewPager adViewPager;
  @BindView(R.id.tv_experience)
  TextView tvExperience;
  @BindView(R.id.ll_guide_index)
  LinearLayout llGuideIndex;
  /**
   * This field is not bound from the layout. initIndicator builds it, and that must happen before
   * updatePageState is first called.
   */
  private PageIndicator indicator;
  @BindView(R.id.cb_protocol)
  CheckBox cbProtocol;
  @BindView(R.id.tv_protocol)
  TextView tvProtocol;
  @BindView(R.id.ll_rule)
  LinearLayout llRule;

  public static void start(Context context) {
    ActivityLauncher.start(context, GuidePagesActivity.class);
  }

  @Override
  public void initViews() {
    new SharedPrefsStore(getActivity(), "downloadAllow").put("downloadAllowParame", Boolean.FALSE);

    // The indicator is built first because updatePageState, both directly and through the pager
    // listener, calls indicator.select.
    initIndicator(GuideImages.IMAGES.length);
    initBanner();
    // Applies page 0 directly, so the indicator and the last-page controls match the first page
    // before any swipe.
    updatePageState(0);
  }

  /**
   * Each image becomes its own ImageView, scaled with CENTER_CROP to fill the page, and
   * BannerPager receives them in array order.
   */
  public void initBanner() {
    List<View> adDrawables = new ArrayList<>();
    for (int drawableId : GuideImages.IMAGES) {
      ImageView adImg = new ImageView(this);
      adImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
      adImg.setImageResource(drawableId);
      adDrawables.add(adImg);
    }

    BannerPager pager = new BannerPager(adViewPager, adDrawables);
    pager.setOnPageSelectedListener(this::updatePageState);
    pager.start();
  }

  /**
   * With three images, positions 0 and 1 hide the enter button and the rule row, and position 2
   * shows them.
   */
  private void updatePageState(int position) {
    indicator.select(position);

    // 最后一页显示进入按钮和协议
    if (position == GuideImages.IMAGES.length - 1) {
      tvExperience.setVisibility(View.VISIBLE);
      llRule.setVisibility(View.VISIBLE);
    } else {
      tvExperience.setVisibility(View.GONE);
      llRule.setVisibility(View.GONE);
    }
  }

  @Override
  public void initViewData() {

  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_guide_pages;
  }

  @Override
  protected void initData() {
    hideTitleBar();
    setLightStatusBar(true);
  }

  private void initIndicator(int size) {
    indicator = new PageIndicator(this, llGuideIndex, R.drawable.shape_guide_banner_indicator_selected, R.drawable.shape_guide_banner_indicator_normal, size);
    indicator.setItemSize(40, 4);
    indicator.setItemSpacing(5);
    indicator.build();
  }

  /**
   * The first-launch flag is cleared before the login flow starts, and finish then removes this
   * screen from the back stack.
   */
  private void enterApp() {
    AppSettings.getInstance(this).setFirstLaunch(false);
    LoginConstants.launch(getActivity());
    finish();
  }

  @OnClick({R.id.tv_experience, R.id.tv_protocol})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_experience:
        if (cbProtocol.isChecked() || cbProtocol.isChecked()) {
          enterApp();
        } else {
          ToastUtil.show(getResources().getString(R.string.string_protocol_is_warming));
          return;
        }
        break;
      case R.id.tv_protocol:
        // Opens the protocol screen with argument 0.
        ProtocolActivity.start(getActivity(), 0);
        break;
      default:
        break;
    }
  }
}
