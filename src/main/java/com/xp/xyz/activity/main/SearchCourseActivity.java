/*
 * Searches courses by keyword and lists the results in a four-column grid. initViews creates the
 * request helper and the grid, whose adapter shares the courseList backing list. Tapping the
 * search control sends the typed text to httpSearchCourseList. On success the list is replaced in
 * place and the adapter is refreshed. Tapping a result opens the course introduction for its
 * language id. Each onResume focuses the input and asks for the soft keyboard.
 */
package com.xp.xyz.activity.main;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.base.util.json.JsonUtil;
import lib.frame.core.common.util.DensityUtil;
import common.frame.base.util.text.InputUtil;
import common.frame.base.util.recycler.CourseSearchHelper;
import common.framework.app.launch.ActivityLauncher;

import com.xp.frame.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;
import com.xp.xyz.activity.course.CourseIntroductionActivity;
import com.xp.xyz.adapter.course.CourseAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.course.CourseClassifyBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.request.FirstPageUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchCourseActivity extends BaseTitleBarActivity {

  @BindView(R.id.recycler_view_course)
  NoScrollRecyclerView recyclerViewCourse;
  @BindView(R.id.iv_no_search)
  ImageView ivNoSearch;
  @BindView(R.id.tv_no_search)
  TextView tvNoSearch;
  @BindView(R.id.edt_search)
  EditText edtSearch;
  // 课程数据
  private List<CourseClassifyBean> courseList = new ArrayList<>();
  /**
   * Built over courseList, so search results reach it through that same list and
   * notifyDataSetChanged, not by handing it new data.
   */
  private CourseAdapter courseAdapter;
  private FirstPageUtil firstPageUtil;

  public static void start(Context context) {
    ActivityLauncher.start(context, SearchCourseActivity.class);
  }

  @Override
  public void initViews() {
    firstPageUtil = new FirstPageUtil(this);
    initRecyclerView();
  }

  @OnClick(R.id.click_search)
  public void onViewClicked() {
    // An empty query sends no request.
    if (InputUtil.isEmpty(edtSearch.getText().toString()))
      return;
    searchCourse(edtSearch.getText().toString());
  }

  /**
   * 搜索课程
   */
  private void searchCourse(String value) {
    // Only onSuccess is handled here, so a failed request does not touch courseList.
    firstPageUtil.httpSearchCourseList(value, new DataCallback<JSONArray>() {
      @Override
      public void onSuccess(JSONArray courseArray) {
        List<CourseClassifyBean> dataList = JsonUtil.toList(courseArray, CourseClassifyBean.class);
        // Clearing and refilling keeps the same list object the adapter holds; assigning a new
        // list to the field would leave the adapter showing the old results.
        courseList.clear();
        courseList.addAll(dataList);
        // The grid is made visible here, so it shows after any successful search, even one that
        // returns zero courses.
        recyclerViewCourse.setVisibility(View.VISIBLE);
        courseAdapter.notifyDataSetChanged();
      }
    });
  }

  private void initRecyclerView() {
    CourseSearchHelper.RecyclerSetupBuilder setupBuilder =
        new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerViewCourse);
    // The 15 dp gap is converted to pixels for the screen's density before it is handed to the
    // grid setup.
    setupBuilder.setSpacing(DensityUtil.dp2px(getActivity(), 15f));
    setupBuilder.setColumns(4);
    setupBuilder.includeEdge().build();
    // The grid is kept out of nested scrolling with its parent.
    recyclerViewCourse.setNestedScrollingEnabled(false);
    courseAdapter = new CourseAdapter(courseList);
    courseAdapter.setOnItemClickListener((adapter, view, position) -> {
      // The item is read from the adapter at the tapped position, and its language id is passed to
      // the introduction screen.
      CourseClassifyBean courseClassifyBean = (CourseClassifyBean) adapter.getItem(position);
      CourseIntroductionActivity.start(getActivity(), courseClassifyBean.getLangId());
    });
    recyclerViewCourse.setAdapter(courseAdapter);
    courseAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this, R.string.string_course_is_null));
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_search_course;
  }

  @Override
  public void initViewData() {

  }

  @Override
  protected void initData() {
    setTitleBarAction(true,getResources().getString(R.string.course_search));
    setTitleBarColor(R.color.color_ffffff);
    setStatusBarColor(R.color.color_ffffff);
  }

  /**
   * requestFocus sends typing to the search field, and SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the
   * window to show the keyboard whenever it gains focus.
   */
  public void requestSearchFocus() {
    // 获得焦点并弹出输入法
    edtSearch.setFocusable(true);
    edtSearch.setFocusableInTouchMode(true);
    // 请求获得焦点
    edtSearch.requestFocus();
    // 调用系统输入法
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so coming back from a course page refocuses the field and brings
    // back the keyboard.
    requestSearchFocus();
  }
}
