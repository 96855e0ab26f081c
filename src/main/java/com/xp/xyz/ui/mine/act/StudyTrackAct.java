/*
 * Shows a screen with three tabs (video, audio and courseware) over a ViewPager, with one fragment
 * per page. initViewAndUtil builds four parallel arrays in which index i ties together a fragment,
 * its tab container, its label and its indicator view. It passes these to ViewPagerFgmUtil along
 * with a callback that forwards the current page to changeViewType. Tab clicks go through
 * onViewClicked, which updates the highlight and then moves the pager. changeViewType loops up to
 * fragments.length but also indexes views and textViews, so all the arrays must keep the same
 * length and order.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.ColorUtil;
import com.xp.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.ui.mine.fgm.StudyTrackAudioFgm;
import com.xp.xyz.ui.mine.fgm.StudyTrackCoursewareFgm;
import com.xp.xyz.ui.mine.fgm.StudyTrackVideoFgm;

public class StudyTrackAct extends BaseTitleBarActivity {

    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.view_audio)
    View viewAudio;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.tv_courseware)
    TextView tvCourseware;
    @BindView(R.id.view_courseware)
    View viewCourseware;
    @BindView(R.id.rl_courseware)
    RelativeLayout rlCourseware;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ViewPagerFgmUtil viewPagerFgmUtil;
    /**
     * The arrays below are parallel: index 0 is video, 1 is audio and 2 is courseware, and
     * changeViewType and onViewClicked both rely on that order.
     */
    private Fragment[] fragments;
    private RelativeLayout[] relativeLayouts;
    private TextView[] textViews;
    private View[] views;

    @Override
    public void initViewAndUtil() {
        viewPagerFgmUtil = new ViewPagerFgmUtil(getActivity());
        // The position of each fragment here is its page index, and it must match the literal 0, 1
        // and 2 used in onViewClicked.
        fragments = new Fragment[]{new StudyTrackVideoFgm(), new StudyTrackAudioFgm(), new StudyTrackCoursewareFgm()};
        // These arrays copy the current values of the bound view fields, so those fields must
        // already be set when this runs.
        relativeLayouts = new RelativeLayout[]{rlVideo, rlAudio, rlCourseware};
        textViews = new TextView[]{tvVideo, tvAudio, tvCourseware};
        views = new View[]{viewVideo, viewAudio, viewCourseware};
        // Page changes reported by the helper come back through changeTabBar, which keeps the
        // highlight in step with the visible page.
        viewPagerFgmUtil.init(viewPager, fragments, relativeLayouts, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int currentPager) {
                changeViewType(currentPager);
            }
        });
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.study_track_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    /**
     * Shows the indicator and the light red label for the selected index, and hides the indicator
     * and uses the default black label for every other index. For example, currentPager 1 shows
     * viewAudio and colours tvAudio light red, while viewVideo and viewCourseware become GONE.
     */
    private void changeViewType(int currentPager) {
        for (int i = 0; i < fragments.length; i++) {
            if (i == currentPager) {
                views[i].setVisibility(View.VISIBLE);
                ColorUtil.setTextColor(textViews[i], R.color.redLightDefault);
            } else {
                views[i].setVisibility(View.GONE);
                ColorUtil.setTextColor(textViews[i], R.color.blackDefaultText);
            }
        }
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_study_track;
    }

    @OnClick({R.id.rl_video, R.id.rl_audio, R.id.rl_courseware})
    public void onViewClicked(View view) {
        // The highlight is set before setCurrentItem. If the helper then reports the page change,
        // changeViewType runs again with the same index and leaves the same state.
        switch (view.getId()) {
            case R.id.rl_video:
                changeViewType(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_audio:
                changeViewType(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_courseware:
                changeViewType(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * The screen takes no arguments, so an empty Bundle is passed.
     */
    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, StudyTrackAct.class, new Bundle());
    }

}
