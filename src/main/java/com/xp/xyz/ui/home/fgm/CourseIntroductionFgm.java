/*
 * Shows the introduction of one course for a language and course level, and lists the course
 * levels the user can open from it. initData reads langId and type. initViewAndUtil builds the
 * level rows from type. initNetLink fetches the introduction data, loads its HTML content into the
 * WebView and, for type 1, posts bought state, title and price on EventBus. Other components reach
 * it through EventBus: a buy request for this tab opens BuyCourseAct, and a payment success
 * triggers a fresh fetch.
 */
package com.xp.xyz.ui.home.fgm;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sobot.chat.api.apiUtils.SobotApp;
import com.sobot.chat.core.http.OkHttpUtils;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.font.WebViewUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;
import com.xp.xyz.adapter.CourseIntroductionAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.ClassIntroduceBean;
import com.xp.xyz.bean.CourseTypeBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.LocaleUtils;
import com.xp.xyz.ui.home.act.BuyCourseAct;
import com.xp.xyz.ui.home.act.StudyDetailAct;
import com.xp.xyz.ui.home.util.FirstPageUtil;
import com.xp.xyz.utils.EmptyDataUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CourseIntroductionFgm extends BaseTitleBarFragment {

  @BindView(R.id.iv_img)
  ImageView ivImg;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.webView)
  WebView webView;
  @BindView(R.id.recyclerView)
  NoScrollRecyclerView recyclerView;
  /**
   * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;

  private CourseIntroductionAdapter adapter;
  /**
   * The same list instance is handed to the adapter, so withTypeShowCourseData changes it in place
   * and then notifies; replacing the reference would leave the adapter showing stale rows.
   */
  private List<CourseTypeBean> list = new ArrayList<>();
  private int langId;
  private String langTitle;
  private int type;  //1=语言课，2=基础课，3=高级课

  /**
   * Stays false until a fetch succeeds, and is recomputed on every later successful fetch.
   */
  private boolean hasBuy = false;
  private ClassIntroduceBean classIntroduceBean;//课程数据

  private FirstPageUtil firstPageUtil;

  @Override
  protected int layoutResID() {
    return R.layout.fragment_course_introduction_fgm;
  }

  @Override
  public void initViewAndUtil(View view) {
    // getHttpCourseIntroductionData calls through firstPageUtil, so it must be created before
    // initNetLink runs.
    firstPageUtil = new FirstPageUtil(getActivity());
    initRecyclerView();
  }

  /**
   * Reports false until the first successful fetch.
   */
  public boolean isHasBuy() {
    return hasBuy;
  }

  @Override
  public void initNetLink() {
    getHttpCourseIntroductionData();
  }

  @Override
  protected void initTitle() {
    hideTitleBar();
  }

  private void initRecyclerView() {
    new LayoutManagerTool.Builder(getActivity(), recyclerView)
            .size(1)
            .orientation(LinearLayout.VERTICAL)
            .build().linearLayoutMgr();

    // Nested scrolling is turned off so the list does not scroll on its own inside the page.
    recyclerView.setNestedScrollingEnabled(false);
    adapter = new CourseIntroductionAdapter(list);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clicks are ignored until a fetch has succeeded, because the class id comes from
        // classIntroduceBean.
        if (classIntroduceBean != null) {
          CourseTypeBean courseTypeBean = (CourseTypeBean) adapter.getItem(position);
          // Opens the detail screen with the row's type. For example, on a type 2 tab, position 1
          // is the advanced row, so type 3 is passed.
          StudyDetailAct.actionStart(getActivity(), classIntroduceBean.getClassId(), courseTypeBean.getType(), langId, true, null);
        }
      }
    });
    recyclerView.setAdapter(adapter);
    Context context = getContext();
    // The empty view is set only when the fragment has a context; it shows while the list has no
    // rows.
    if (context != null) adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));

    withTypeShowCourseData();
  }

  /**
   * Each type lists its own level and the ones above it: type 1 gives rows of types 1, 2, 3, type
   * 2 gives 2, 3, type 3 gives 3, and any other value, including 0, leaves the list empty. The
   * list is cleared first so repeated calls never duplicate rows.
   */
  private void withTypeShowCourseData() {
    list.clear();
    switch (type) {
      case 1:
        CourseTypeBean courseTypeBean1 = new CourseTypeBean();
        courseTypeBean1.setType(1);
        courseTypeBean1.setName(" " + getResources().getString(R.string.course_video));
        list.add(courseTypeBean1);

        CourseTypeBean courseTypeBean2 = new CourseTypeBean();
        courseTypeBean2.setType(2);
        courseTypeBean2.setName(getResources().getString(R.string.course_fundation));
        list.add(courseTypeBean2);

        CourseTypeBean courseTypeBean3 = new CourseTypeBean();
        courseTypeBean3.setType(3);
        courseTypeBean3.setName(getResources().getString(R.string.course_advanced));
        list.add(courseTypeBean3);
        break;
      case 2:
        CourseTypeBean courseTypeBean4 = new CourseTypeBean();
        courseTypeBean4.setType(2);
        courseTypeBean4.setName(getResources().getString(R.string.course_fundation));
        list.add(courseTypeBean4);

        CourseTypeBean courseTypeBean5 = new CourseTypeBean();
        courseTypeBean5.setType(3);
        courseTypeBean5.setName(getResources().getString(R.string.course_advanced));
        list.add(courseTypeBean5);
        break;
      case 3:
        CourseTypeBean courseTypeBean6 = new CourseTypeBean();
        courseTypeBean6.setType(3);
        courseTypeBean6.setName(getResources().getString(R.string.course_advanced));
        list.add(courseTypeBean6);
        break;
    }
    adapter.notifyDataSetChanged();
  }

  private void withServerDataShowCourseName(TextView tvCourseName, String name) {
    switch (name) {
      case "语言课":
        tvCourseName.setText(getResources().getString(R.string.course_video));
        break;
      case "基础课":
        tvCourseName.setText(getResources().getString(R.string.course_fundation));
        break;
      case "高级课":
        tvCourseName.setText(getResources().getString(R.string.course_advanced));
        break;
    }
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // savedInstanceState must be non-null here; missing keys read as 0, which gives an empty
    // course list and a fetch with langId 0.
    langId = savedInstanceState.getInt("langId");
    type = savedInstanceState.getInt("type");

    // Applies the user's saved locale to both the fragment's context and the application context,
    // so resource strings read later follow that language.
    Locale languageName = LocaleUtils.getUserLocale(SobotApp.getApplicationContext());
    LocaleUtils.updateLocale(getContext(), languageName);
    LocaleUtils.updateLocale(SobotApp.getApplicationContext(), languageName);
  }

  private void getHttpCourseIntroductionData() {
    // Only the success path is handled; on failure nothing changes and hasBuy keeps its earlier
    // value.
    firstPageUtil.httpGetClassIntroduceData(langId, type, new ResultCallbackListener<ClassIntroduceBean>() {
      @Override
      public void success(ClassIntroduceBean t) {
        classIntroduceBean = t;
        // Only a value of exactly 1 counts as bought; 0 or any other number gives false.
        hasBuy = t.getHasBuy() == 1;
        // Only the type 1 tab posts bought state, title and price; the other tabs only load their
        // content.
        if (type == 1) {//语言课
          //语音课是否购买，通知fgm控件显示变化
          EventBus.getDefault().post(new MessageEvent(MessageEvent.COURSE_HAS_BUY, t.getHasBuy()));
          if (!StringUtil.isEmpty(classIntroduceBean.getLangName())) {
            // langTitle is kept for BuyCourseAct; it stays null when the server gives no name.
            langTitle = classIntroduceBean.getLangName();
            EventBus.getDefault().post(new MessageEvent(MessageEvent.NOTIFY_ACTIVIT_CHANGE_TITLE, classIntroduceBean.getLangName()));
          }

          if (!StringUtil.isEmpty(classIntroduceBean.getMoney())) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.SLIDE_FRAGMENT_NOTIFY_CHANGE_MONEY, classIntroduceBean.getMoney()));
          }
        }

        // Empty content leaves the WebView as it was.
        if (!StringUtil.isEmpty(classIntroduceBean.getContent())) {
          showViewData(classIntroduceBean.getContent());
        }
      }
    });
  }

  private void showViewData(String desc) {
    // The HTML is loaded on the UI thread because WebView methods must be called there.
    OkHttpUtils.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        LoadHtml(desc);
      }
    });
  }

  private void LoadHtml(String desc) {
    WebViewUtil.loadHtml(desc, webView);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootview = super.onCreateView(inflater, container, savedInstanceState);
    // Binding happens on the root view built by the base class, so the @BindView fields exist only
    // between here and onDestroyView.
    unbinder = ButterKnife.bind(this, rootview);
    return rootview;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding a second time would throw, so this depends on onDestroyView running once per
    // onCreateView.
    unbinder.unbind();
  }

  @Override
  public void onEventCallBack(MessageEvent event) {
    super.onEventCallBack(event);

    if (event.getId() == MessageEvent.COURSE_INTRODUCTION_BUY) {
      // 购买当前tab的课程
      if ((int) event.getMessage()[0] == (type - 1)) {
        if (classIntroduceBean != null)
          BuyCourseAct.actionStart(getActivity(), classIntroduceBean.getClassId(), (int) event.getMessage()[0], langTitle);
      }
    } else if (event.getId() == MessageEvent.PAY_SUCCESS) {
      // Fetching again after payment refreshes hasBuy, the content and, on the type 1 tab, the
      // events about bought state.
      getHttpCourseIntroductionData();
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // When this tab becomes visible with data loaded, it posts its price again so the shared price
    // display matches the visible tab. This happens for every type, not only type 1.
    if (isVisibleToUser && classIntroduceBean != null) {
      EventBus.getDefault().post(new MessageEvent(MessageEvent.SLIDE_FRAGMENT_NOTIFY_CHANGE_MONEY, classIntroduceBean.getMoney()));
    }
  }
}
