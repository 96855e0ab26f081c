/*
 * Shows a refreshable list of a class's homework files and lets the user have a chosen file sent
 * to an email address. actionStart packs classId and courseType into a Bundle that initData reads
 * back, and the list's refresh utility passes both to httpGetFileList for each page. A child click
 * on a row opens one reused InputEmailDialog, and the entered address goes to httpFileDownload
 * together with that row's fileId.
 */
package com.xp.xyz.ui.curriculum.act;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.PixelsTools;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.ClassHomeworkAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.CourseDetailBean;
import com.xp.xyz.bean.CourseDetailListBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.curriculum.util.MyCourseUtil;
import com.xp.xyz.ui.home.util.FirstPageUtil;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;
import com.xp.xyz.widget.dialog.InputEmailDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 课后作业
 */
public class ClassHomeworkAct extends BaseTitleBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Both come from the launch Bundle in initData and are read each time the refresh lambda
     * fires, so requests use their current values rather than those seen at list setup.
     */
    private int classId;
    private int courseType;

    private FirstPageUtil firstPageUtil;
    private MyCourseUtil myCourseUtil;
    ClassHomeworkAdapter adapter;
    /**
     * Shared backing list: the adapter and the refresh utility are both handed this same instance.
     */
    private List<CourseDetailBean> list = new ArrayList<>();
    XPRefreshLoadUtil<CourseDetailBean> xpRefreshLoadUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_class_homework;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        firstPageUtil = new FirstPageUtil(this);
        myCourseUtil = new MyCourseUtil(this);
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.class_homework_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // The refresh utility owns the pull-to-refresh and load-more state of refreshLayout; each
        // callback below calls stopRefreshLoad so the spinner ends on both success and error.
        xpRefreshLoadUtil = new XPRefreshLoadUtil<CourseDetailBean>(getActivity(), refreshLayout);
        new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .paddingTop(PixelsTools.dip2Px(getActivity(), 10.0F))
                .orientation(LinearLayoutManager.VERTICAL)
                .build()
                .linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ClassHomeworkAdapter(list);
        // The item is cast back to CourseDetailBean and its fileId goes to the email dialog; the
        // lambda's adapter parameter shadows the field of the same name.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CourseDetailBean item = (CourseDetailBean)adapter.getItem(position);
            showReceiveEmailDialog(item.getFileId());
        });
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
        // startRefresh drives loading: for each page it invokes this lambda with the page number
        // and a show flag, both forwarded unchanged to httpGetFileList.
        xpRefreshLoadUtil.startRefresh(list, adapter, (page, show) ->
                firstPageUtil.httpGetFileList(classId, courseType, 4, page, show,
                        new ResultCallbackListener<CourseDetailListBean>() {
                            @Override
                            public void success(CourseDetailListBean data) {
                                // The plain empty view is restored because an earlier error may
                                // have swapped in the network-error view; setList then replaces
                                // the adapter's items with this response's list.
                                adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(ClassHomeworkAct.this));
                                adapter.setList(data.getList());
                                xpRefreshLoadUtil.stopRefreshLoad();
                                hiddenLoading();
                            }
                            @Override
                            public void error() {
                                hiddenLoading();
                                xpRefreshLoadUtil.stopRefreshLoad();
                                // The retry action on the network-error view shows the loading
                                // indicator and asks the refresh utility to reload the list.
                                adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(getActivity(), () -> {
                                    showLoading();
                                    xpRefreshLoadUtil.reloadListData();
                                }));
                            }
                        }));
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        classId = data.getInt("classId");
        courseType = data.getInt("courseType");
    }

    /**
     * The keys "classId" and "courseType" must match those read in initData.
     */
    public static void actionStart(Context Context, int classId, int courseType) {
        Bundle data = new Bundle();
        data.putInt("classId", classId);
        data.putInt("courseType", courseType);
        IntentUtil.intentToActivity(Context, ClassHomeworkAct.class, data);
    }

    /**
     * Created on first use and kept, so repeated clicks reuse one dialog.
     */
    InputEmailDialog inputEmailDialog;
    /**
     * 点击邮箱弹出框接收邮箱
     */
    private void showReceiveEmailDialog(int fileId) {
        if (inputEmailDialog == null) {
            inputEmailDialog = new InputEmailDialog(getActivity());
        }
        // The callback is replaced on every open so it captures the fileId of the row just
        // clicked; the dialog is dismissed only after a successful request, once the returned
        // message is toasted.
        inputEmailDialog.setCallbackListener((email) -> {
            myCourseUtil.httpFileDownload(fileId,
                    email,
                    new ResultCallbackListener<String>() {
                        @Override
                        public void success(String s) {
                            ToastUtil.showToast(s);
                            inputEmailDialog.dismiss();
                        }
                    });
        });
        inputEmailDialog.show();
    }
}
