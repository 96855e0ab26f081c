/*
 * Builds a paged, pull-to-refresh list of audio study-track entries on first lazy load. Its empty
 * state has a button that posts an event and closes the host activity. Views are bound in
 * onCreateView and unbound in onDestroyView. initView creates the request helper before initList,
 * since the page loader calls it. The tracks list is shared by the adapter and the paging helper,
 * which fills it page by page.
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
import common.framework.app.launch.ActivityLauncher;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xp.xyz.R;
import com.xp.xyz.activity.course.CourseDetailActivity;
import com.xp.xyz.adapter.mine.AudioTrackAdapter;
import com.xp.xyz.base.BaseFragment;
import com.xp.xyz.bean.mine.StudyTrackBean;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.request.MinePageUitl;
import com.xp.xyz.utils.request.XPRefreshLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of audio study-track entries. Tapping an entry opens the page of its course
 * (CourseDetailActivity).
 */
public class StudyTrackAudioFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    XPRefreshLoadUtil<StudyTrackBean> refreshLoadUtil;
    AudioTrackAdapter adapter;
    /**
     * Set in onCreateView and used once in onDestroyView; a second unbind through it would throw.
     */
    Unbinder unbinder;

    private List<StudyTrackBean> tracks = new ArrayList<>();
    private MinePageUitl minePageUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_audio;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Binding runs after the base class inflates the view, so recyclerView and refreshLayout
        // are null before this point.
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
        minePageUtil = new MinePageUitl(getActivity());

        initList();
    }

    private void initList() {
        refreshLoadUtil = new XPRefreshLoadUtil<>(getActivity(), refreshLayout);

        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerView);
        builder.setOrientation(RecyclerView.VERTICAL);
        builder.setSpanCount(1);
        builder.build();
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new AudioTrackAdapter(tracks);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            StudyTrackBean item = (StudyTrackBean) adapter.getItem(position);
            Bundle extras = new Bundle();
            // The class id travels as a string under "ID", e.g. class id 12 becomes "12", and the
            // course type as an int under "TYPE".
            extras.putString("ID", String.valueOf(item.getClassId()));
            extras.putInt("TYPE", item.getCourseType());
            ActivityLauncher.start(getActivity(), CourseDetailActivity.class, extras);
        });

        // The first argument here is 2; the video and course tabs pass 1 and 3 to the same
        // request.
        refreshLoadUtil.startRefresh(tracks, adapter,
                (pageNo, pageSize) -> minePageUtil.httpGetStydyTrackList(2,
                        pageNo, pageSize, new AudioTrackPageCallback(StudyTrackAudioFragment.this)));

        recyclerView.setAdapter(adapter);

        FragmentActivity activity= getActivity();

        if(activity!=null){
            // The empty view is set only while an activity is attached; its button posts event 4
            // and then finishes that activity.
            adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyViewWithButton(activity, R.string.empty_course, R.string.empty_course_btn,
                    () -> {
                        EventBusUtils.post(4);
                        activity.finish();
                    }));
        }
    }

    @Override
    public void onPageReady() {

    }
}
