/*
 * Shows a paged, pull-to-refresh list of video study-track items, and tapping an item opens the
 * study detail screen for that item's class, course type and language. The view fields are bound
 * in onCreateView, and initViewAndUtil then creates the page helper and builds the list. The
 * refresh helper calls the loader lambda with a heart value and a page number. On success the
 * loader hands the page's items and a total page count back to the helper. On failure it replaces
 * the empty view with a retry view. The empty view also has a no-tracks state whose button returns
 * to home.
 */
package com.xp.xyz.ui.mine.fgm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.xyz.R;
import com.xp.xyz.adapter.StudyTrackVideoAdapter;
import com.xp.xyz.base.BaseTitleBarFragment;
import com.xp.xyz.bean.StudyTrackBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.GetTotalPageUtil;
import com.xp.xyz.ui.home.act.StudyDetailAct;
import com.xp.xyz.ui.mine.util.MinePageUitl;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.utils.xp.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudyTrackVideoFgm extends BaseTitleBarFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Unbinder unbinder;
    StudyTrackVideoAdapter adapter;
    XPRefreshLoadUtil<StudyTrackBean.ListBean> xpRefreshLoadUtil;
    /**
     * One list instance is given to both the adapter and startRefresh, so the adapter and the
     * refresh helper share a single backing collection.
     */
    private List<StudyTrackBean.ListBean> list = new ArrayList<>();
    private MinePageUitl minePageUitl;

    @Override
    public void initViewAndUtil(View view) {
        minePageUitl = new MinePageUitl(getActivity());
        initRecyclerView();
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
    }

    private void initRecyclerView(){
        xpRefreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(),refreshLayout);
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(), recyclerView)
                .size(1)
                .orientation(LinearLayoutManager.VERTICAL)
                .build();
        layoutManagerTool.linearLayoutMgr();
        // With nested scrolling turned off, the RecyclerView takes no part in a parent's nested
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new StudyTrackVideoAdapter(list);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast holds only while the adapter holds nothing but ListBean items.
            StudyTrackBean.ListBean data = (StudyTrackBean.ListBean) adapter.getItem(position);
            StudyDetailAct.actionStart(getActivity(), data.getClassId(),data.getCourseType(),data.getLangId(),false,null);
        });

        // Both the heart value and the page number from the helper pass to the request unchanged,
        // with a fixed first argument of 1.
        xpRefreshLoadUtil.startRefresh(list, adapter, (heart, pageNo) ->
                minePageUitl.httpGetStydyTrackList(
                        1,
                        heart,
                        pageNo,
                        new ResultCallbackListener<StudyTrackBean>() {
                            @Override
                            public void success(StudyTrackBean studyTrackBean) {
                                // The no-tracks view goes back in before the data arrives, so a
                                // retry view left by an earlier failure is replaced, and an empty
                                // page then shows the no-tracks state.
                                setNoTracksEmptyView();
                                // The total page count comes from the item count the server
                                // returns, not from the size of this page.
                                xpRefreshLoadUtil.xyzRefreshListData(studyTrackBean.getList(), GetTotalPageUtil.withCountGetTotalPage(studyTrackBean.getCount()));
                                xpRefreshLoadUtil.stopRefreshLoad();
                                hiddenLoading();
                            }

                            @Override
                            public void error() {
                                hiddenLoading();
                                xpRefreshLoadUtil.stopRefreshLoad();
                                // The response can arrive after the fragment has left its
                                // activity. A null activity then skips the retry view, and the
                                // stopped refresh is all that changes.
                                FragmentActivity activity = getActivity();
                                if (activity != null) {
                                    // Offer a retry view that reloads the list
                                    adapter.setEmptyView(EmptyDataUtil.INSTANCE.getNetworkErrorView(activity, () -> {
                                        showLoading();
                                        // Retrying re-runs the same loader through the helper and
                                        // shows the loading indicator first.
                                        xpRefreshLoadUtil.reloadListData();
                                    }));
                                }
                            }
                        }));
        recyclerView.setAdapter(adapter);
        // The empty view is in place before the first response, so an empty list shows the
        // no-tracks state and not a blank area.
        setNoTracksEmptyView();
    }

    private void setNoTracksEmptyView() {
        // This no-tracks view with a home button is installed at setup and again on each success.
        // error() swaps it for the retry view.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyViewWithButton(activity, R.string.empty_no_track_video, R.string.empty_no_track_button, () -> {
                    // The home request is posted on the default EventBus first, and the host
                    // activity is finished after it.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.INTENT_TO_HOME));
                    activity.finish();
            }));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields and throws if it is called a second time.
        unbinder.unbind();
    }

    /**
     * Nothing is loaded here, because loading is driven by startRefresh during initViewAndUtil.
     */
    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.fragment_study_track_video_fgm;
    }
}
