/*
 * Lists course-document study-track entries page by page with pull-to-refresh, and a tap on a
 * row's child view starts a file download. Views are bound in onCreateView and unbound in
 * onDestroyView. initView creates both request helpers before the list is built, since the page
 * loader and the download use them. One download dialog is created on first use and reused, with
 * its listener swapped for the most recently tapped row.
 */
package com.xp.xyz.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.frame.base.util.recycler.CourseSearchHelper;
import com.xp.lib.baseutil.ToastUtil;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;
import com.xp.xyz.adapter.mine.CourseTrackAdapter;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.mine.StudyTrackBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.ui.dialog.CourseDownloadDialog;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.MyCourseUtil;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

public class StudyTrackCourseFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    XPRefreshLoadUtil<StudyTrackBean> refreshLoadUtil;
    CourseTrackAdapter adapter;
    Unbinder unbinder;

    private List<StudyTrackBean> tracks = new ArrayList<>();
    private MinePageUitl minePageUtil;
    private MyCourseUtil myCourseUtil;
    /**
     * Created lazily on the first download and reused for every later one.
     */
    private CourseDownloadDialog downloadDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_course;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {
        lazyInit();
    }

    @Override
    public void initView(View view) {
        minePageUtil = new MinePageUitl(getContext());
        myCourseUtil = new MyCourseUtil(getContext());

        initRecyclerView();
    }

    private void initRecyclerView() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);

        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setOrientation(RecyclerView.VERTICAL);
        builder.setSpanCount(1);
        builder.build();
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new CourseTrackAdapter(tracks);
        // Any child-view click on a row starts the download flow; the tapped view's id is not
        // checked.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            StudyTrackBean item = (StudyTrackBean) adapter.getItem(position);
            downloadFile(item.getFileId());
        });

        // The first argument here is 3, where the video and audio tabs pass 1 and 2.
        refreshLoadUtil.startRefresh(tracks, adapter,
                (pageNo, pageSize) -> minePageUtil.httpGetStydyTrackList(3,
                        pageNo, pageSize, new CourseTrackPageCallback(StudyTrackCourseFragment.this)));

        recyclerView.setAdapter(adapter);

        FragmentActivity activity= getActivity();

        if(activity!=null){
            // Set only while an activity is attached; the button posts event 4 and finishes that
            // activity.
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyViewWithButton(activity, R.string.empty_course_doc, R.string.empty_course_btn,
                    () -> {
                        EventBusUtils.post(4);
                        activity.finish();
                    }));
        }
    }

    private void downloadFile(int fileId){
        if (downloadDialog == null) {
            downloadDialog = new CourseDownloadDialog(getActivity());
        }

        // Replacing the listener on each call binds the shared dialog to this fileId, so an
        // earlier row's id is not reused.
        downloadDialog.setDownloadListener(new CourseDownloadDialog.DownloadListener() {
            @Override
            public void onDownload(String type) {
                // The type string picked in the dialog is forwarded unchanged with the file id.
                myCourseUtil.httpFileDownload(fileId, type, new DataCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // On success the returned string is shown as a toast before the dialog
                        // closes.
                        ToastUtil.show(data);
                        downloadDialog.dismiss();
                    }
                });
            }
        });

        downloadDialog.show();
    }

    @Override
    public void onPageReady() {

    }
}
