/*
 * Lists homework files for one class and lets the user download one. classId and courseType come
 * from the launch bundle. initViews builds the request helpers and then calls initFileList, which
 * sets up the list and hands loading to XPRefreshLoadUtil with a loader that calls
 * httpGetFileList. Tapping a child view of a row opens CourseDownloadDialog, and confirming a save
 * path starts the download of that row's file.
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
import com.xp.xyz.adapter.course.HomeworkFileAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.course.CourseDetailBean;
import com.xp.xyz.view.dialog.CourseDownloadDialog;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.request.FirstPageUtil;
import com.xp.xyz.utils.request.MyCourseUtil;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级作业
 */
public class ClassHomeworkActivity extends BaseTitleBarActivity {

    /**
     * The keys must match those read in onReadExtras.
     */
    public static void start(Context context, int classId, int courseType) {
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        bundle.putInt("courseType", courseType);
        ActivityLauncher.start(context, ClassHomeworkActivity.class, bundle);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_Layout)
    SmartRefreshLayout refreshLayout;

    XPRefreshLoadUtil<CourseDetailBean> refreshLoadUtil;
    HomeworkFileAdapter homeworkAdapter;

    private FirstPageUtil firstPageUtil;
    private MyCourseUtil myCourseUtil;
    CourseDownloadDialog fileDownloadDialog;
    /**
     * The same list object goes to the adapter and to the refresh helper, so both work on one set
     * of rows.
     */
    private List<CourseDetailBean> fileList;
    private int classId,courseType;

    public ClassHomeworkActivity() {
        this.fileList = new ArrayList<>();
    }

    @Override
    protected int getContentLayoutId() {
        return 2131492898;
    }

    @Override
    protected void onReadExtras(Bundle bundle) {
        super.onReadExtras(bundle);
        this.classId = bundle.getInt("classId");
        this.courseType = bundle.getInt("courseType");
    }

    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(2131755102));
        setTitleBarColor(2131099868);
        setStatusBarColor(2131099868);
    }

    @Override
    public void initViews() {
        // Must come before initFileList, whose loader may call firstPageUtil as soon as refreshing
        // starts.
        this.firstPageUtil = new FirstPageUtil(this);
        this.myCourseUtil = new MyCourseUtil(this);
        this.initFileList();
    }

    @Override
    protected void initViewData() {

    }

    private void initFileList() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setSpanCount(1);
        // Rows are spaced 10 dp apart, converted to pixels for the current screen density.
        builder.setItemSpacing(DensityUtil.dp2px(getActivity(), 10f));
        builder.setOrientation(1);
        builder.build().applyLinear();
        recyclerView.setNestedScrollingEnabled(false);//禁止recyclerView嵌套滑动
        homeworkAdapter = new HomeworkFileAdapter(fileList);
        // Only clicks on child views that the adapter registers reach this listener. The row's
        // file id is passed to downloadFile.
        homeworkAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CourseDetailBean bean = (CourseDetailBean) adapter.getItem(position);
            //文件下载
            this.downloadFile(bean.getFileId());
        });
        recyclerView.setAdapter(homeworkAdapter);
        // The empty view shows while the adapter has no rows.
        homeworkAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
        // The refresh helper gives the loader a page number and row count, and the loader requests
        // that page of files for classId and courseType. HomeworkFileListCallback receives the
        // results.
        refreshLoadUtil.startRefresh(fileList, homeworkAdapter, (page, rows) ->
                this.firstPageUtil.httpGetFileList(classId, courseType, 4, page, rows, new HomeworkFileListCallback(ClassHomeworkActivity.this)));
    }

    /**
     * 文件下载
     */
    private void downloadFile(int fileId) {
        // The dialog is created once. The listener is replaced on every call, so confirming
        // downloads the file tapped last rather than the first one.
        if (this.fileDownloadDialog == null) {
            this.fileDownloadDialog = new CourseDownloadDialog(getActivity());
        }
        // The chosen save path and fileId go to httpFileDownload, and FileDownloadCallback handles
        // the result.
        this.fileDownloadDialog.setOnConfirmListener((savePath) -> this.myCourseUtil.httpFileDownload(fileId, savePath, new FileDownloadCallback(ClassHomeworkActivity.this)));
        this.fileDownloadDialog.showDialog();
    }

}
