/*
 * Lists free videos in a two-column grid with pull-to-refresh and paged loading. initViews builds
 * the list once. XPRefreshLoadUtil then drives paging by calling the given loader with a page and
 * page size. That loader requests the page through FirstPageUtil and hands the result to a
 * FreeVideoListCallback. videoList is the shared backing list for both the adapter and the refresh
 * helper, and tapping an item opens StudyDetailActivity.
 */
package com.xp.xyz.activity.course;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.framework.app.util.misc.DensityUtil;
import common.frame.base.util.recycler.CourseSearchHelper;
import common.framework.app.launch.ActivityLauncher;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;
import com.xp.xyz.adapter.course.FreeVideoAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.course.FreeVideoBean;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.request.FirstPageUtil;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class FreeStudyVideoActivity extends BaseTitleBarActivity {

    public static void start(Context context) {
        Bundle bundle = new Bundle();
        ActivityLauncher.startActivity(context, FreeStudyVideoActivity.class, bundle);
    }

    @BindView(R.id.recyclerview_video)
    RecyclerView recyclerviewVideo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FirstPageUtil firstPageUtil;
    /**
     * The same instance is handed to the adapter and to startRefresh, so it must be mutated in
     * place, never replaced.
     */
    private List<FreeVideoBean> videoList = new ArrayList<>();

    XPRefreshLoadUtil<FreeVideoBean> refreshLoadUtil;
    FreeVideoAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.free_study_video;
    }

    @Override
    public void initViews() {
        // Created before initVideoList, because the page loader lambda calls it.
        firstPageUtil = new FirstPageUtil(this);
        initVideoList();
    }

    private void initVideoList() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(),
            recyclerviewVideo);
        // A negative spacing of 5 dp, converted to pixels, is passed to the grid builder.
        builder.setSpacing(DensityUtil.dp2px(getActivity(), -5f));
        builder.setSpanCount(2);
        builder.useGridLayout().build();
        recyclerviewVideo.setNestedScrollingEnabled(false);
        adapter = new FreeVideoAdapter(videoList);
        // The item is cast from the adapter's data; false and the video image go to
        // StudyDetailActivity along with the class, course type and language ids.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            FreeVideoBean bean = (FreeVideoBean) adapter1.getItem(position);
            StudyDetailActivity.launch(getActivity(), bean.getClassId(),
                bean.getCourseType(), bean.getLangId(), false, bean.getVideoImg());
        });
        recyclerviewVideo.setAdapter(adapter);
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
        // Each page request builds a new FreeVideoListCallback bound to this activity.
        refreshLoadUtil.startRefresh(videoList, adapter, (page, pageSize) ->
            firstPageUtil.httpGetFileFreeList(page, pageSize, new FreeVideoListCallback(this)));
    }

    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(R.string.free_video));
        setTitleBarColor(R.color.colorPrimary);
        setStatusBarColor(R.color.colorPrimary);
    }

    @Override
    public void initViewData() {

    }
}
