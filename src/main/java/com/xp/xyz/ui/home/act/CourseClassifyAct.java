/*
 * Shows course categories as a paged grid with pull-to-refresh and opens the course introduction
 * for a tapped category. initViewAndUtil creates the helper first and then sets up the list. That
 * setup gives XPRefreshLoadUtil the backing list, the adapter and a loader that fetches one page
 * from the server. The loader's success and error callbacks control the refresh state, the loading
 * indicator and which empty view the adapter shows.
 */
package com.xp.xyz.ui.home.act;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.CourseClassifyAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.CourseClassifyBean;
import com.xp.xyz.bean.CourseClassifyListBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.home.util.FirstPageUtil;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseClassifyAct extends BaseTitleBarActivity {

    @BindView(R.id.recyclerViewCourse) RecyclerView recyclerViewCourse;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    CourseClassifyAdapter adapterClass;
    private FirstPageUtil firstPageUtil;
    /**
     * The same list is passed to both the adapter and XPRefreshLoadUtil.
     */
    private List<CourseClassifyBean> listCourse = new ArrayList<>();
    XPRefreshLoadUtil<CourseClassifyBean> xpRefreshLoadUtil;

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.course_classify_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_course_classify;
    }

    @Override
    public void initViewAndUtil() {
        // Must exist before the list setup, because the loader calls it.
        firstPageUtil = new FirstPageUtil(this);
        initRecyclerViewCalss();
    }

    @Override
    public void initNetLink() {

    }

    private void initRecyclerViewCalss(){
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        // Builds a grid manager with size 4 and a 10dp top padding converted to pixels.
        new LayoutManagerTool.Builder(getActivity(), recyclerViewCourse)
                .paddingTop(PixelsTools.dip2Px(getActivity(), 10.0F))
                .size(4)
                .build()
                .gridLayoutMgr();
        recyclerViewCourse.setNestedScrollingEnabled(false);
        adapterClass = new CourseClassifyAdapter(listCourse);
        adapterClass.setOnItemClickListener((adapter, view, position) -> {
            // Opens the introduction screen for the tapped category's langId.
            CourseClassifyBean courseClassifyBean = adapterClass.getItem(position);
            CourseIntroductionAct.actionStart(getActivity(), courseClassifyBean.getLangId());
        });
        recyclerViewCourse.setAdapter(adapterClass);
        adapterClass.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));

        // The loader receives a page number and page size from XPRefreshLoadUtil and requests that
        // page.
        xpRefreshLoadUtil.startRefresh(listCourse, adapterClass, (page, pageSize) -> firstPageUtil.httpGetCourseClassifList(page, pageSize, new ResultCallbackListener<CourseClassifyListBean>() {
                    @Override
                    public void success(CourseClassifyListBean courseClassifyListBean) {
                        // Puts back the plain empty view, replacing any network error view left by
                        // an earlier failure. The total page count is derived from the server's
                        // item count and passed along with this page's items.
                        adapterClass.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(CourseClassifyAct.this));
                        xpRefreshLoadUtil.xyzRefreshListData(courseClassifyListBean.getList(), GetTotalPageUtil.withCountGetTotalPage(courseClassifyListBean.getCount()));
                        xpRefreshLoadUtil.stopRefreshLoad();
                        hiddenLoading();
                    }

                    @Override
                    public void error() {
                        hiddenLoading();
                        xpRefreshLoadUtil.stopRefreshLoad();
                        // On failure the empty view becomes a network error view. Its retry shows
                        // loading and asks XPRefreshLoadUtil to reload the list.
                        adapterClass.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(), () -> {
                            showLoading();
                            xpRefreshLoadUtil.reloadListData();
                        }));
                    }
                })
        );


    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, CourseClassifyAct.class, new Bundle());
    }
}
