/*
 * Shows a study-track screen with three tabs (video, audio and courseware) over a ViewPager
 * holding one fragment per tab. initViews builds four parallel arrays indexed 0 to 2 (fragments,
 * tab containers, titles and indicators) and passes them to TabPagerHelper. TabPagerHelper calls
 * selectTab through its tab-selected callback. Clicking a tab container highlights it and moves
 * the pager to the same index. The index order must match across all four arrays and the click
 * switch.
 */
package com.xp.xyz.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.base.util.pager.TabPagerHelper;
import common.framework.app.launch.ActivityLauncher;

import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.fragment.mine.StudyTrackAudioFragment;
import com.xp.xyz.fragment.mine.StudyTrackCourseFragment;
import com.xp.xyz.fragment.mine.StudyTrackVideoFragment;

public class StudyTrackActivity extends BaseTitleBarActivity {

    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.rl_courseware)
    RelativeLayout rlCourseware;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.view_audio)
    View viewAudio;
    @BindView(R.id.tv_courseware)
    TextView tvCourseware;
    @BindView(R.id.view_courseware)
    View viewCourseware;
    private TabPagerHelper pageHelper;
    /**
     * Parallel arrays: entry i in each refers to the same tab, in the order video, audio,
     * courseware.
     */
    private Fragment[] fragments;
    private RelativeLayout[] tabLayouts;
    private TextView[] tabTitles;
    private View[] tabIndicators;

    public static void start(Context context) {
        ActivityLauncher.start(context, StudyTrackActivity.class, new Bundle());
    }

    private void selectTab(int idx) {
        // The loop bound is fragments.length, so the other three arrays must be at least that
        // long. For idx 1, the audio indicator becomes visible with its title in the theme color,
        // while video and courseware hide their indicators and turn gray.
        for (int i = 0; i < fragments.length; i++) {
            if (i == idx) {
                tabIndicators[i].setVisibility(View.VISIBLE);
                tabTitles[i].setTextColor(getResources().getColor(R.color.color_app_theme));
            } else {
                tabIndicators[i].setVisibility(View.GONE);
                tabTitles[i].setTextColor(getResources().getColor(R.color.text_color_gray3));
            }
        }
    }

    @Override
    public void initViews() {
        pageHelper = new TabPagerHelper(this);
        fragments = new Fragment[]{new StudyTrackVideoFragment(), new StudyTrackAudioFragment(), new StudyTrackCourseFragment()};
        tabLayouts = new RelativeLayout[]{rlVideo, rlAudio, rlCourseware};
        tabTitles = new TextView[]{tvVideo, tvAudio, tvCourseware};
        tabIndicators = new View[]{viewVideo, viewAudio, viewCourseware};
        // The helper receives the pager, fragments and tab containers; its callback index is
        // passed straight to selectTab.
        pageHelper.bind(viewPager, fragments, tabLayouts, new TabPagerHelper.OnTabSelectListener() {
            @Override
            public void onTabSelected(int index) {
                selectTab(index);
            }
        });

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_study_track;
    }

    @Override
    protected void initData() {
        // Title bar and status bar share one color.
        setTitleBarAction(true, getResources().getString(R.string.study_track_title));
        setTitleBarColor(R.color.color_262B39);
        setStatusBarColor(R.color.color_262B39);
    }

    @Override
    public void initViewData() {

    }

    @OnClick({R.id.rl_video, R.id.rl_audio, R.id.rl_courseware})
    public void onViewClicked(View view) {
        // Each case highlights the tab first, then moves the pager; the indexes match the array
        // order set in initViews.
        switch (view.getId()) {
            case R.id.rl_video:
                selectTab(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_audio:
                selectTab(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_courseware:
                selectTab(2);
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
