/*
 * Shows a paged, pull-to-refresh list of study track entries fetched with type argument 3, and
 * lets the user have a file sent to an email address. XPRefreshLoadUtil calls the loader with a
 * page number and size. Each response feeds xyzRefreshListData with the items and a total page
 * count derived from the item count. The empty view alternates between a no-tracks view with a
 * go-home button and a network error view with retry. Tapping an item's child view opens an email
 * dialog, and the entered address goes with the item's file id to MyCourseUtil.httpFileDownload.
 */
package com.xp.xyz.ui.mine.fgm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.StudyTrackCoursewareAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.StudyTrackBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.curriculum.util.MyCourseUtil;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;
import com.xp.xyz.widget.dialog.InputEmailDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课件界面
 */
public class StudyTrackCoursewareFgm extends BaseTitleBarFragment{

    @Override
    protected int layoutResID() {
        return R.layout.fragment_study_track_courseware_fgm;
    }

    /**
     * 接口工具类
     */
    private MinePageUitl minePageUitl;

    /**
     * Issues the file-to-email request from showReceiveEmailDialog.
     */
    private MyCourseUtil myCourseUtil;

    @Override
    public void initViewAndUtil(View v) {
        // Both helpers are created before initRecyclerView, whose loader and click handler use
        // them.
        minePageUitl = new MinePageUitl(getContext());
        myCourseUtil = new MyCourseUtil(getContext());
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    XPRefreshLoadUtil<StudyTrackBean.ListBean> xpRefreshLoadUtil;//刷新加载工具
    StudyTrackCoursewareAdapter adapter;
    private List<StudyTrackBean.ListBean> list = new ArrayList<>();
    private void initRecyclerView(){
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(),refreshLayout);
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(),recyclerView).size(1).orientation(RecyclerView.VERTICAL).build();
        layoutManagerTool.linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new StudyTrackCoursewareAdapter(list);
        // A child-view tap passes the tapped entry's file id to the email dialog.
        adapter.setOnItemChildClickListener((adapter,view,position)->{
                StudyTrackBean.ListBean itemData = (StudyTrackBean.ListBean) adapter.getItem(position);
                showReceiveEmailDialog(itemData.getFileId());
        });
        xpRefreshLoadUtil.startRefresh(list, adapter, (pageNum, pageSize) ->
                minePageUitl.httpGetStydyTrackList(3, pageNum, pageSize, new ResultCallbackListener<StudyTrackBean>() {

                    @Override
                    public void success(StudyTrackBean studyTrackBean) {
                        // Reset before the data is applied, so an empty result after a failure
                        // shows the no-tracks view instead of the retry view.
                        setNoTracksEmptyView();
                        // Passes this page's items and the total page count computed from the
                        // server's item count.
                        xpRefreshLoadUtil.xyzRefreshListData(studyTrackBean.getList(), GetTotalPageUtil.withCountGetTotalPage(studyTrackBean.getCount()));
                        xpRefreshLoadUtil.stopRefreshLoad();
                        hiddenLoading();
                    }

                    @Override
                    public void error() {
                        hiddenLoading();
                        xpRefreshLoadUtil.stopRefreshLoad();
                        FragmentActivity activity = getActivity();
                        // With no attached activity there is no context for the error view, so it
                        // is not set.
                        if (activity != null)
                            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(activity, () -> {
                                showLoading();
                                // The retry shows the loading indicator and asks the util to load
                                // again; success or error hides it.
                                xpRefreshLoadUtil.reloadListData();
                            }));
                    }
                }));
        recyclerView.setAdapter(adapter);
        setNoTracksEmptyView();
    }

    /**
     * The default empty view, set at setup and again on each success; error() swaps it for the
     * retry view.
     */
    private void setNoTracksEmptyView() {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;
        // The button posts INTENT_TO_HOME on the EventBus and then finishes the host activity.
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyViewWithButton(activity, R.string.empty_no_track_course, R.string.empty_no_track_button, () -> {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.INTENT_TO_HOME));
            activity.finish();
        }));
    }

    @Override
    public void initNetLink() {

    }
    Unbinder unbinder;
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

    /**
     * 自定义邮箱
     */
    private InputEmailDialog inputEmailDialog;

    private void showReceiveEmailDialog(int fileId){
        if (inputEmailDialog == null){
            inputEmailDialog = new InputEmailDialog(getActivity());
        }
        // The callback is replaced on each call, so the captured fileId is always the most
        // recently tapped entry's.
        inputEmailDialog.setCallbackListener(new InputEmailDialog.Callback() {
            @Override
            public void email(String email) {
                myCourseUtil.httpFileDownload(fileId, email, new ResultCallbackListener<String>() {
                    @Override
                    public void success(String t) {
                        // On success, the text returned by the request is shown as a toast and
                        // then the dialog closes.
                        ToastUtil.showToast(t);
                        inputEmailDialog.dismiss();
                    }
                });
            }
        });
        inputEmailDialog.show();
    }
}
