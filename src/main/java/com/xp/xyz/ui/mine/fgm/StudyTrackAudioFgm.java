/*
 * Shows a paged, pull-to-refresh list of study track entries fetched from the server with type
 * argument 2, and opens the audio detail screen for a tapped entry. XPRefreshLoadUtil owns paging:
 * startRefresh receives the shared list, the adapter and a loader it calls with a page number and
 * size. The loader feeds each response back through xyzRefreshListData. The adapter's empty view
 * switches between a no-tracks view, whose button posts INTENT_TO_HOME and closes the host
 * activity, and a network error view whose retry reloads the list.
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
import com.xp.xyz.R;
import com.xp.xyz.adapter.StudyTrackAudioAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.StudyTrackBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.curriculum.act.StudyAudioDetailAct;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 音频界面
 */
public class StudyTrackAudioFgm extends BaseTitleBarFragment{

    @Override
    protected int layoutResID() {
        return R.layout.fragment_study_track_audio_fgm;
    }

    /**
     * 接口工具类
     */
    private MinePageUitl minePageUitl;
    @Override
    public void initViewAndUtil(View v) {
        // Created before initRecyclerView, whose loader calls it for every page.
        minePageUitl = new MinePageUitl(getActivity());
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
    StudyTrackAudioAdapter adapter;
    private List<StudyTrackBean.ListBean> list = new ArrayList<>();
    private void initRecyclerView(){
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(),refreshLayout);
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(),recyclerView).size(1).orientation(RecyclerView.VERTICAL).build();
        layoutManagerTool.linearLayoutMgr();
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new StudyTrackAudioAdapter(list);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            StudyTrackBean.ListBean itemData = (StudyTrackBean.ListBean) adapter.getItem(position);
            // Passes the entry's class id, file id and file name to the detail screen.
            StudyAudioDetailAct.actionStart(getActivity(),itemData.getClassId(),itemData.getFileId(),itemData.getFileName());
        });
        xpRefreshLoadUtil.startRefresh(list, adapter, (pageNum, pageSize) ->
                minePageUitl.httpGetStydyTrackList(2, pageNum, pageSize, new ResultCallbackListener<StudyTrackBean>() {

                    @Override
                    public void success(StudyTrackBean studyTrackBean) {
                        // Restored before the data is applied, so an empty result after an earlier
                        // failure shows the no-tracks view instead of a leftover retry view.
                        setNoTracksEmptyView();
                        // Hands over this page's items and the total page count derived from the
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
                        // Without an attached activity no view can be built, so the error view is
                        // skipped.
                        if (activity != null)
                            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(activity, () -> {
                                showLoading();
                                // The retry shows the loading indicator and asks the util to
                                // reload; the next success or error call hides the indicator
                                // again.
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
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyViewWithButton(activity, R.string.empty_no_track_audio, R.string.empty_no_track_button, () -> {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.INTENT_TO_HOME));
            // Closes the host activity once the home-navigation event is posted.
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
        // Fills recyclerView and refreshLayout through StudyTrackAudioFgm_ViewBinding;
        // onDestroyView releases them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
