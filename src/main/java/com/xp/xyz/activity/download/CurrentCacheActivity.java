/*
 * Shows the unfinished downloads in four tabs: daily courses (audio), video, word packages and
 * sentence packages. Each tab title carries a pending count. loadTaskCounts fills the counts once
 * at setup from Aria's unfinished tasks and from LitePal word-package rows. After that, event-bus
 * codes adjust the counts and the start/stop label. The two bottom buttons post codes 37, 38 or 39
 * with currentTabIndex so the tab fragments can act on the selected page. Tab positions 0 to 3
 * mean the same tab in the titles, the fragments and updateTabCount.
 */
package com.xp.xyz.activity.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.core.event.EventMessage;
import common.frame.base.util.json.JsonUtil;
import common.framework.app.launch.ActivityLauncher;

import com.arialyy.aria.core.download.DownloadEntity;
import com.google.android.material.tabs.TabLayout;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.download.FileDownloadBean;
import com.xp.xyz.adapter.pager.TabPagerAdapter;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.fragment.download.CacheSentenceFragment;
import com.xp.xyz.fragment.download.CacheWordFragment;
import com.xp.xyz.fragment.download.CacheVideoFragment;
import com.xp.xyz.fragment.download.CacheAudioFragment;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.download.AriaDownloadUtils;
import com.xp.xyz.widget.view.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class CurrentCacheActivity extends BaseTitleBarActivity {

    @BindView(R.id.tl_download)
    TabLayout tlDownload;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_all_start)
    TextView tvAllStart;
    @BindView(R.id.tv_all_clear)
    TextView tvAllClear;

    /**
     * Pending items per tab. loadTaskCounts adds to these without resetting them, so each call
     * stacks on the counts already held.
     */
    private int audioCount, videoCount, wordCount, sentenceCount;
    /**
     * True while the all-start button reads "stop". Clicks flip it, and events 35 and 36 set it.
     */
    private boolean allTaskStarted = false;
    /**
     * Selected tab index, sent as the payload of every bulk start, stop or clear event.
     */
    private int currentTabIndex = 0;

    public static void launch(Context context) {
        ActivityLauncher.start(context, CurrentCacheActivity.class, new Bundle());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_current_cache;
    }

    // Decrements the tab's pending count and shows it, never below zero
    private void updateTabCount(int position) {
        // Positions outside 0 to 3 change nothing.
        switch (position) {
            case 0:
                // Only the shown number is clamped. The field itself can go negative: from 1, two
                // decrements leave -1 and the title shows 0.
                audioCount--;
                setTabTitle(position, getString(R.string.daily_courses, audioCount >= 0 ? audioCount : 0));
                break;
            case 1:
                videoCount--;
                setTabTitle(position, getString(R.string.video, videoCount >= 0 ? videoCount : 0));
                break;
            case 2:
                wordCount--;
                setTabTitle(position, getString(R.string.Word_package, wordCount >= 0 ? wordCount : 0));
                break;
            case 3:
                sentenceCount--;
                setTabTitle(position, getString(R.string.sentence_package, sentenceCount >= 0 ? sentenceCount : 0));

                break;
        }

    }

    /**
     * Counts word and sentence packages first, then audio and video tasks, all added onto the
     * current field values.
     */
    private void loadTaskCounts() {
        List<DownloadEntity> allTasks = AriaDownloadUtils.getUtils().getAllNotCompleteTask();
        List<SaveWordPackageBean> saveWordPackageBeans = LitePal.findAll(SaveWordPackageBean.class);
        if (saveWordPackageBeans != null && saveWordPackageBeans.size() != 0) {
            for (SaveWordPackageBean bean : saveWordPackageBeans) {
                // Only rows with download state 0 count. Type 3 goes to the word tab and type 4 to
                // the sentence tab; other types are ignored.
                if (bean.getDownloadState() == 0) {
                    if (bean.getType() == 3) {
                        wordCount++;
                    } else if (bean.getType() == 4) {
                        sentenceCount++;
                    }
                }
            }
        }
        // The return comes after the LitePal pass, so word and sentence counts survive even when
        // Aria has no unfinished tasks.
        if (allTasks == null || allTasks.isEmpty()) return;
        for (DownloadEntity entity : allTasks) {
            String detailStr = entity.getStr();
            // Each "%2B" in the task's stored string becomes a backslash before the string is
            // parsed as a FileDownloadBean.
            detailStr = detailStr.replace("%2B", "\\");
            FileDownloadBean fileDownloadBean = JsonUtil.fromJson(detailStr, FileDownloadBean.class);
            if (fileDownloadBean != null) {
                // File type 1 counts toward the audio tab and 2 toward the video tab. Entries that
                // parse to null, or have any other type, are skipped.
                if (fileDownloadBean.getFileType() == 1) {
                    audioCount++;
                } else if (fileDownloadBean.getFileType() == 2) {
                    videoCount++;
                }
            }
        }

    }

    @Override
    public void initViews() {
        setupViewPager();
    }

    @Override
    public void initViewData() {
        // Every unfinished Aria task is resumed each time initViewData runs.
        AriaDownloadUtils.getUtils().resumeAllTask();
    }

    @SuppressLint("SetTextI18n")
    private void setupViewPager() {
        // Counts must be loaded before the titles, because getString formats them into each title.
        loadTaskCounts();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.daily_courses, audioCount));
        titles.add(getString(R.string.video, videoCount));
        titles.add(getString(R.string.Word_package, wordCount));
        titles.add(getString(R.string.sentence_package, sentenceCount));

        Fragment[] fragments = {
                new CacheAudioFragment(),
                new CacheVideoFragment(),
                new CacheWordFragment(),
                new CacheSentenceFragment()
        };

        // Fragments are added in the same order as the titles, so fragment i is paired with title
        // i and tab i.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < fragments.length; i++) {
            adapter.addFragment(fragments[i], titles.get(i));
        }
        viewPager.setAdapter(adapter);
        TabLayoutUtil.setupWithViewPager(tlDownload, viewPager);
        // currentTabIndex is assigned in this tab-click callback and when a page is selected.
        TabLayoutUtil.setOnTabClickListener(tlDownload,
                (position, child, text) -> currentTabIndex = position);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
            }
        });
    }

    @Override
    public void onEventCallBack(EventMessage eventMessage) {
        super.onEventCallBack(eventMessage);
        // 35 and 36 switch the start button's label and state. 40 decrements the selected tab, and
        // 51 decrements the tab index given in data[0].
        if (eventMessage.getCode() == 35) {
            tvAllStart.setText(getResources().getString(R.string.all_stop));
            allTaskStarted = true;
        }
        if (eventMessage.getCode() == 36) {
            tvAllStart.setText(getResources().getString(R.string.all_start));
            allTaskStarted = false;
        }
        if (eventMessage.getCode() == 40) {
            updateTabCount(currentTabIndex);
        }
        if (eventMessage.getCode() == 51) {
            int index = (int) eventMessage.getData()[0];
            updateTabCount(index);
        }
        // data[0] picks the package type and data[1] is the new count. The count is assigned and
        // then decremented once before display, so {3, 5} sets wordCount to 5 and the word tab
        // shows 4.
        if (eventMessage.getCode() == 80) {
            if ((int) eventMessage.getData()[0] == 3) {
                wordCount = (int) eventMessage.getData()[1];
                updateTabCount(2);
            }
            if ((int) eventMessage.getData()[0] == 4) {
                sentenceCount = (int) eventMessage.getData()[1];
                updateTabCount(3);
            }
        }


    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @OnClick({R.id.tv_all_start, R.id.tv_all_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_start:
                // Posts 37 to stop or 38 to start the selected tab's tasks. The label and flag
                // flip at once, without waiting for event 35 or 36.
                if (allTaskStarted) {
                    EventBusUtils.post(37, currentTabIndex);
                    tvAllStart.setText(getResources().getString(R.string.all_start));
                    allTaskStarted = false;
                } else {
                    EventBusUtils.post(38, currentTabIndex);
                    tvAllStart.setText(getResources().getString(R.string.all_stop));
                    allTaskStarted = true;
                }
                break;
            case R.id.tv_all_clear:
                showClearDialog();
                break;
        }
    }

    private void setTabTitle(int index, String title) {
        // getTabAt returns null for an index with no tab, and that case is skipped.
        TabLayout.Tab tab = tlDownload.getTabAt(index);
        if (tab != null) tab.setText(title);
    }

    /**
     * Code 39 is posted only when the user confirms; nothing happens on cancel.
     */
    private void showClearDialog() {
        ConfirmDialog.show(this, getResources().getString(R.string.clear_all_ask), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOkClick() {
                EventBusUtils.post(39, currentTabIndex);
            }
        });
    }

    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(R.string.down_cache));
        setTitleBarColor(R.color.Colorwhite);
        setStatusBarColor(R.color.Colorwhite);
    }
}
