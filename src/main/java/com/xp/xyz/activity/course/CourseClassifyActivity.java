/*
 * Shows course categories in a four-column grid loaded page by page. initViews creates
 * FirstPageUtil and then calls initRecyclerView. That method sets up the grid, attaches
 * CourseAdapter over classifyList, and gives XPRefreshLoadUtil a loader that calls
 * httpGetCourseClassifList. Tapping a category opens CourseIntroductionActivity for its language
 * id.
 */
package com.xp.xyz.activity.course;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.framework.app.launch.ActivityLauncher;
import common.frame.base.util.recycler.CourseSearchHelper;
import base.frame.app.ui.util.DensityUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;
import com.xp.xyz.adapter.course.CourseAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.course.CourseClassifyBean;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.request.FirstPageUtil;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类
 */
public class CourseClassifyActivity extends BaseTitleBarActivity {

    /**
     * Takes no extras, so an empty bundle is passed.
     */
    public static void start(Context context) {
        ActivityLauncher.start(context, CourseClassifyActivity.class, new Bundle());
    }

    @BindView(R.id.recycler_view_course)
    RecyclerView recyclerViewCourse;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;

    private FirstPageUtil firstPageUtil;
    CourseAdapter classifyAdapter;
    XPRefreshLoadUtil<CourseClassifyBean> refreshLoadUtil;
    /**
     * The adapter and the refresh helper both receive this same list object.
     */
    private List<CourseClassifyBean> classifyList;

    public CourseClassifyActivity() {
        this.classifyList = new ArrayList<>();
    }

    @Override
    protected int getContentLayoutId() {
        return 2131492903;
    }

    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(2131755118));
        setTitleBarColor(2131099868);
        setStatusBarColor(2131099868);
    }

    @Override
    public void initViews() {
        // FirstPageUtil must exist before initRecyclerView, because the loader lambda calls it.
        this.firstPageUtil = new FirstPageUtil(this);
        this.initRecyclerView();
    }

    @Override
    protected void initViewData() {

    }

    /**
     * 課題分類
     */
    private void initRecyclerView() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerViewCourse);
        // Cells are 10 dp apart, converted to pixels, with four cells per row.
        builder.setItemSpacing(DensityUtil.dp2px(getActivity(), 10f));
        builder.setSpanCount(4);
        builder.build().applyGrid();
        recyclerViewCourse.setNestedScrollingEnabled(false);//禁止recyclerView嵌套滑动
        classifyAdapter = new CourseAdapter(classifyList);
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter at the tapped position, and only its language id
            // is passed on.
            CourseClassifyBean item = classifyAdapter.getItem(position);
            CourseIntroductionActivity.start(this, item.getLangId());
        });
        recyclerViewCourse.setAdapter(classifyAdapter);
        classifyAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
        // The refresh helper supplies the page and row count; CourseClassifyCallback handles the
        // response.
        refreshLoadUtil.startRefresh(classifyList, classifyAdapter, (page, rows) -> this.firstPageUtil.httpGetCourseClassifList(page, rows, new CourseClassifyCallback(CourseClassifyActivity.this)));
    }

}
