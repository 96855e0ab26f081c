/*
 * Shows a course's introduction: HTML content in a WebView and a list of study types whose entries
 * depend on the course type. Arguments supply langId and type. initView builds the type list and
 * then requests the introduction. The result is kept in introduceBean, which the click handler,
 * the visibility hint and the event handler all read. Results are posted on the event bus with
 * codes 19, 21 and 22. Incoming event 7 triggers a new request, and event 16 opens the purchase
 * screen.
 */
package com.xp.xyz.fragment.course;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import common.frame.core.event.EventMessage;
import common.frame.base.util.text.InputUtil;
import common.frame.base.util.recycler.CourseSearchHelper;
import common.frame.lib.util.web.WebViewUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sobot.chat.api.apiUtils.SobotApp;
import com.sobot.chat.core.http.OkHttpUtils;
import com.xp.frame.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;
import com.xp.xyz.activity.course.BuyCourseActivity;
import com.xp.xyz.activity.course.StudyDetailActivity;
import com.xp.xyz.adapter.course.CourseTypeAdapter;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.course.ClassIntroduceBean;
import com.xp.xyz.bean.course.CourseTypeBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.common.LocaleUtils;
import com.xp.xyz.utils.request.FirstPageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CourseIntroductionFragment extends BaseFragment {
  @BindView(R.id.recyclerView) NoScrollRecyclerView recyclerView;
  @BindView(R.id.webView) WebView webView;
  @BindView(R.id.iv_img) ImageView ivImg;
  @BindView(R.id.tv_content) TextView tvContent;
  private FirstPageUtil firstPageUtil;
  private ClassIntroduceBean introduceBean;
  private int langId;
  private int type;
  /**
   * Set from each introduction result: true only when hasBuy is 1.
   */
  private boolean hasBought = false;
  private CourseTypeAdapter typeAdapter;
  private List<CourseTypeBean> typeList = new ArrayList<>();
  /**
   * Stays null unless a type 1 result carries a non-empty language name; it is passed on to
   * BuyCourseActivity.
   */
  private String langName;
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_course_introduction;
  }

  @Override
  public void initView(View view) {
    firstPageUtil = new FirstPageUtil(getActivity());
    setupTypeRecycler();
    requestIntroduction();
  }

  @Override
  protected void initStyle() {
    applyDefaultStyle();
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Re-posts the price with code 21 each time the page becomes visible, but only once an
    // introduction has loaded.
    if (isVisibleToUser) {
      if (introduceBean != null) {
        EventBusUtils.post(21, introduceBean.getMoney());
      }
    }
  }

  @Override
  protected void initArguments(Bundle bundle) {
    super.initArguments(bundle);
    langId = bundle.getInt("langId");
    type = bundle.getInt("type");
    // Reads the user's chosen locale and applies it to both this fragment's context and the
    // application context.
    Locale locale =
        LocaleUtils.getUserLocale(SobotApp.getApplicationContext());
    LocaleUtils.updateLocale(getContext(), locale);
    LocaleUtils.updateLocale(SobotApp.getApplicationContext(), locale);
  }

  @Override
  public void onEventCallBack(EventMessage event) {
    super.onEventCallBack(event);
    // Event 16 carries an Integer in its first data slot. It acts only when that value equals type
    // - 1, so a type 2 page responds to 1, and only if the introduction has loaded.
    if (event.getCode() == 16 && (Integer) event.getData()[0] == type - 1) {
      if (introduceBean != null) {
        BuyCourseActivity.launch(getActivity(),introduceBean.getClassId(), (Integer) event.getData()[0], langName);
      }
    } else if (event.getCode() == 7) {
      requestIntroduction();
    }
  }

  public boolean isBought() {
    return hasBought;
  }

  //请求课程介绍
  private void requestIntroduction() {
    firstPageUtil.httpGetClassIntroduceData(langId, type, new DataCallback<ClassIntroduceBean>() {
      @Override public void onSuccess(ClassIntroduceBean data) {
        introduceBean = data;
        // Only the type 1 page posts purchase state (22), language name (19) and price (21); other
        // types only show the content.
        hasBought = introduceBean.getHasBuy() == 1 ? true : false;
        if (type == 1) {
          EventBusUtils.post(22, introduceBean.getHasBuy());
          if (!InputUtil.isEmpty(introduceBean.getLangName())) {
            langName = introduceBean.getLangName();
            EventBusUtils.post(19, introduceBean.getLangName());
          }
          if (!InputUtil.isEmpty(introduceBean.getMoney())) {
            EventBusUtils.post(21, introduceBean.getMoney());
          }
        }
        // Empty content leaves the WebView as it was.
        if (!InputUtil.isEmpty(introduceBean.getContent())) {
          showContent(introduceBean.getContent());
        }
      }
    });
  }

  private void setupTypeRecycler() {
    CourseSearchHelper.RecyclerSetupBuilder recyclerParams =
        new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
    recyclerParams.setOrientation(1);
    recyclerParams.setSpanCount(1);
    recyclerParams.build().apply();
    recyclerView.setNestedScrollingEnabled(false);
    typeAdapter = new CourseTypeAdapter(typeList);
    typeAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Clicks before the introduction arrives are ignored, since the class id comes from it.
        if (introduceBean != null) {
          CourseTypeBean courseType = (CourseTypeBean) adapter.getItem(position);
          // Opens the study screen for the clicked entry's type, which is 1, 2 or 3 as set in
          // loadTypeItems.
          StudyDetailActivity.launch(getActivity(), introduceBean.getClassId(), courseType.getType(), langId,
              true, null);
        }
      }
    });
    recyclerView.setAdapter(typeAdapter);
    Context context = getContext();
    if (context != null) {
      typeAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(context));
    }
    // Entries are built from type alone, without waiting for the request.
    loadTypeItems();
  }

  private void showContent(String content) {
    // Goes through runOnUiThread so the WebView is touched on the main thread, whatever thread
    // delivers the result.
    OkHttpUtils.runOnUiThread(() -> loadHtml(content));
  }

  /**
   * type 1 lists video, listening and reader, type 2 drops video, and type 3 lists only the reader.
   * Any other type leaves the list empty.
   */
  private void loadTypeItems() {
    typeList.clear();
    switch (type) {
      case 1:
        CourseTypeBean video = new CourseTypeBean();
        video.setType(1);
        video.setName(" " + getResources().getString(R.string.string_video));
        typeList.add(video);
        CourseTypeBean listening = new CourseTypeBean();
        listening.setType(2);
        listening.setName(getResources().getString(R.string.string_there));
        typeList.add(listening);
        CourseTypeBean reader = new CourseTypeBean();
        reader.setType(3);
        reader.setName(getResources().getString(R.string.string_radar_reader));
        typeList.add(reader);
        break;
      case 2:
        listening = new CourseTypeBean();
        listening.setType(2);
        listening.setName(getResources().getString(R.string.string_there));
        typeList.add(listening);
        reader = new CourseTypeBean();
        reader.setType(3);
        reader.setName(getResources().getString(R.string.string_radar_reader));
        typeList.add(reader);
        break;
      case 3:
        reader = new CourseTypeBean();
        reader.setType(3);
        reader.setName(getResources().getString(R.string.string_radar_reader));
        typeList.add(reader);
        break;
    }
    // Notifies even when no case matched, so an unknown type shows an empty list.
    typeAdapter.notifyDataSetChanged();
  }

  private void loadHtml(String html) {
    WebViewUtil.loadHtml(html, webView);
  }

  @Override
  public void initData() {

  }
}
