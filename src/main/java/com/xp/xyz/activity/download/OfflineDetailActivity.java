/*
 * Shows one downloaded course's cached items in four tabs: video, audio, word pack and sentence
 * pack. Each tab is a fragment that receives the same course bean, and its title carries a
 * per-type count. initViews copies the four counts from the bean into fields and then builds the
 * pager from them, so the fields must be filled first. The selected tab index is kept in
 * selectedTab. After confirmation, the clear button posts event 49 with that index. Incoming
 * events 48 and 50 rewrite only the selected tab's title through updateTabCount.
 */
package com.xp.xyz.activity.download;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.core.event.EventMessage;
import common.frame.base.util.text.InputUtil;
import common.framework.app.launch.ActivityLauncher;

import com.google.android.material.tabs.TabLayout;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.xyz.R;
import com.xp.xyz.adapter.pager.TabPagerAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.download.DownloadCourseBean;
import com.xp.xyz.fragment.download.CurrentCacheAudioFragment;
import com.xp.xyz.fragment.download.CurrentCacheSentenceFragment;
import com.xp.xyz.fragment.download.CurrentCacheVideoFragment;
import com.xp.xyz.fragment.download.CurrentCacheWordFragment;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.widget.view.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

public class OfflineDetailActivity extends BaseTitleBarActivity {

    /**
     * Starts as an empty bean. onReadExtras replaces it with the parcel under key "bean", the same
     * key start() writes.
     */
    private DownloadCourseBean courseBean = new DownloadCourseBean();
    /**
     * Index of the tab last reported by the tab listener; 0 matches the pager's first page. Clear
     * and count events act on this tab.
     */
    private int selectedTab = 0;

    /**
     * Live counters behind the tab titles. Only their initial values come from courseBean; after
     * that, only updateTabCount changes them.
     */
    private int videoNum;
    private int audioNum;
    private int wordPackNum;
    private int sentencePackNum;

    @BindView(R.id.tl_download)
    TabLayout tlDownload;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_all_clear)
    TextView tvAllClear;

    /**
     * The bean is parcelled under "bean", where onReadExtras reads it back.
     */
    public static void start(Context context, DownloadCourseBean bean){
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean",bean);
        ActivityLauncher.launchWithExtras(context,OfflineDetailActivity.class,bundle);
    }

    /**
     * With increase true, the counter of that tab is always decremented. The title shows the new
     * value when the old one was above 0, and 0 otherwise: videoNum 3 becomes 2 and shows 2, while
     * videoNum 0 becomes -1 and shows 0. With increase false, the title shows 0 and the counter is
     * left unchanged. Positions outside 0 to 3 do nothing.
     */
    private void updateTabCount(int position, boolean increase) {
        switch (position) {
            case 0: // 视频
                int remain = increase ? (videoNum-- > 0 ? videoNum : 0) : 0;
                setTabTitle(position, getString(R.string.video_tab_title, remain));
                break;
            case 1: // 音频
                remain = increase ? (audioNum-- > 0 ? audioNum : 0) : 0;
                setTabTitle(position, getString(R.string.audio_tab_title, remain));
                break;
            case 2: // 词包
                remain = increase ? (wordPackNum-- > 0 ? wordPackNum : 0) : 0;
                setTabTitle(position, getString(R.string.word_tab_title, remain));
                break;
            case 3: // 句包
                remain = increase ? (sentencePackNum-- > 0 ? sentencePackNum : 0) : 0;
                setTabTitle(position, getString(R.string.sentence_tab_title, remain));
                break;
        }
    }

    private void setupViewPager() {
        // 生成 Fragments 并传参
        Bundle args = new Bundle();
        // One Bundle instance is set as the arguments of all four fragments, so each reads the
        // same course bean.
        args.putParcelable("bean", courseBean);

        Fragment fragment1 = new CurrentCacheVideoFragment();
        Fragment fragment2 = new CurrentCacheAudioFragment();
        Fragment fragment3 = new CurrentCacheWordFragment();
        Fragment fragment4 = new CurrentCacheSentenceFragment();

        fragment1.setArguments(args);
        fragment2.setArguments(args);
        fragment3.setArguments(args);
        fragment4.setArguments(args);

        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.video_tab_title, videoNum));
        titles.add(getString(R.string.audio_tab_title, audioNum));
        titles.add(getString(R.string.word_tab_title, wordPackNum));
        titles.add(getString(R.string.sentence_tab_title, sentencePackNum));

        Fragment[] fragments = new Fragment[]{fragment1, fragment2, fragment3, fragment4};

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // The order of adding fixes tab positions 0 to 3, which updateTabCount's cases and
        // selectedTab refer to.
        for (int i = 0; i < 4; i++) {
            adapter.addFragment(fragments[i], titles.get(i));
        }

        viewPager.setAdapter(adapter);
        TabLayoutUtil.setupWithViewPager(tlDownload, viewPager);

        TabLayoutUtil.setOnTabSelectListener(tlDownload, (position, view, title) -> {
            // 切换后记录当前选中项，供删除/清空使用
            selectedTab = position;
        });
    }

    /**
     * getTabAt returns null for an index out of range, and then the title is skipped.
     */
    private void setTabTitle(int idx, String title){
        TabLayout.Tab tab = tlDownload.getTabAt(idx);
        if(tab!=null){
            tab.setText(title);
        }
    }

    @OnClick({R.id.tv_all_clear})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_all_clear) {
            showClearConfirm();
        }
    }

    private void showClearConfirm() {
        ConfirmDialog.showConfirm(this, getResources().getString(R.string.queding_qingkong), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOkClick() {
                // Only the tab index travels with event 49. This activity does not handle 49
                // itself, and its tab titles change only on events 48 and 50.
                EventBusUtils.post(49, selectedTab);
            }
        });
    }

    private void showCourseTitle() {
        // Without a course name, no title is set here.
        if (!InputUtil.isEmpty(courseBean.getCourseName())) {
            configureTitleBar(courseBean.getCourseName());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_offline_detail;
    }

    @Override
    public void initViews() {
        showCourseTitle();
        // Counts must be copied before setupViewPager, which builds the initial tab titles from
        // these fields.
        videoNum = courseBean.getVideoNum();
        audioNum = courseBean.getAudioNum();
        wordPackNum = courseBean.getWordPackNum();
        sentencePackNum = courseBean.getSentencePackNum();
        setupViewPager();
    }

    @Override
    public void initViewData() {
    }

    @Override
    protected void onReadExtras(Bundle bundle) {
        super.onReadExtras(bundle);
        courseBean = bundle.getParcelable("bean");
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true lets events reach onEventCallBack.
        return true;
    }

    @Override
    public void onEventCallBack(EventMessage event) {
        super.onEventCallBack(event);
        // 48：当前页数量减一
        if (event.getType() == 48) {
            updateTabCount(selectedTab, true);
        }
        // 50：当前页数量显示为 0
        if (event.getType() == 50) {
            updateTabCount(selectedTab, false);
        }
    }

    @Override
    protected void initData() {
        setTitleBarAction(true,"");
        setTitleBarColor(R.color.me_bg);
        setStatusBarColor(R.color.me_bg);
    }
}
