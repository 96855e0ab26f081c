/*
 * Shows the current-cache screen. It has four tabs (video, audio, word package, sentence package)
 * over a ViewPager, and each tab title shows a count of unfinished items. The counts are read once
 * at start, from the Aria downloader's unfinished tasks and from word packages stored with
 * LitePal, and later events posted by the tab fragments keep them up to date. Tab index 0 to 3 is
 * shared by the view arrays, the fragments, currentPageIndex and the count-change switch, so all
 * four orders must stay aligned. The bottom buttons only post events that carry currentPageIndex,
 * and the matching fragment does the work.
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

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.ColorUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.CacheFileBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.ui.mine.fgm.CacheAudioFgm;
import com.xp.xyz.ui.mine.fgm.CacheSentencePkFgm;
import com.xp.xyz.ui.mine.fgm.CacheVideoFgm;
import com.xp.xyz.ui.mine.fgm.CacheWordPkFgm;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import java.util.List;

import org.litepal.LitePal;

/**
 * 当前缓存页面
 */
public class CurrentCacheAct extends BaseTitleBarActivity {

    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_radio)
    TextView tvRadio;
    @BindView(R.id.view_radio)
    View viewRadio;
    @BindView(R.id.rl_radio)
    RelativeLayout rlRadio;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.view_word)
    View viewWord;
    @BindView(R.id.rl_word)
    RelativeLayout rlWord;
    @BindView(R.id.tv_sentence)
    TextView tvSentence;
    @BindView(R.id.view_sentence)
    View viewSentence;
    @BindView(R.id.rl_sentence)
    RelativeLayout rlSentence;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_all_start)
    TextView tvAllStart;
    @BindView(R.id.tv_all_clear)
    TextView tvAllClear;
    /**
     * Parallel arrays indexed by tab position (0 video, 1 audio, 2 word, 3 sentence). They are
     * null until setCacheTitleCountAndInitFragment runs, so changeViewType must not be called
     * before it.
     */
    private TextView[] textViews;
    private Fragment[] fragments;
    private View[] views;
    private RelativeLayout[] relativeLayouts;
    private ViewPagerFgmUtil viewPagerFgmUtil;
    /**
     * Per-tab counts of unfinished items. They start at zero and the load-time counting only adds
     * to them.
     */
    private int videoNum, audioNum, wordNum, sentenceNum;
    private XyzBaseDialog xyzBaseDialog;
    /**
     * 是否显示全部开始按钮
     */
    private boolean isShowAllStart = false;
    /**
     * 当前页卡页面
     */
    private int currentPageIndex = 0;

    @Override
    public void initViewAndUtil() {
        // The pager helper must exist before setCacheTitleCountAndInitFragment, because that
        // method hands it the pager, the fragments and the tab layouts.
        viewPagerFgmUtil = new ViewPagerFgmUtil(getActivity());
        setCacheTitleCountAndInitFragment();
    }

    /**
     * 设置页面上标题数目和初始化fragment
     */
    private void setCacheTitleCountAndInitFragment() {
        // Counting comes before the titles are written because each title embeds its count; for
        // example, three unfinished videos give the video title followed by (3).
        getDownloadNotCompleteTaskInitCount();
        tvVideo.setText(getResources().getString(R.string.cache_video_title) + "(" + videoNum + ")");
        tvRadio.setText(getResources().getString(R.string.cache_audio_title) + "(" + audioNum + ")");
        tvWord.setText(getResources().getString(R.string.cache_word_title) + "(" + wordNum + ")");
        tvSentence.setText(getResources().getString(R.string.cache_sentence_title) + "(" + sentenceNum + ")");

        fragments = new Fragment[]{
                new CacheVideoFgm(), new CacheAudioFgm(), new CacheWordPkFgm(), new CacheSentencePkFgm()};
        relativeLayouts = new RelativeLayout[]{rlVideo, rlRadio, rlWord, rlSentence};
        textViews = new TextView[]{tvVideo, tvRadio, tvWord, tvSentence};
        views = new View[]{viewVideo, viewRadio, viewWord, viewSentence};

        // Runs with the new index whenever the helper reports a page change, so the highlighted
        // tab and currentPageIndex follow the visible page.
        viewPagerFgmUtil.init(viewPager, fragments, relativeLayouts, index -> {
            changeViewType(index);
            currentPageIndex = index;
        });
    }

    /**
     * 统计未完成的单词包、句子包以及视频、音频下载任务的个数
     */
    private void getDownloadNotCompleteTaskInitCount() {
        List<DownloadEntity> allNotCompleteTask = Aria.download(this).getAllNotCompleteTask();
        List<SaveWordPackageBean> wordPackageBeanList = LitePal.findAll(SaveWordPackageBean.class);
        if (wordPackageBeanList != null && wordPackageBeanList.size() != 0) {
            for (SaveWordPackageBean wordPackageBean : wordPackageBeanList) {
                // Only packages with download state 0 are counted: type 3 goes to the word tab,
                // type 4 to the sentence tab, and any other type is ignored.
                if (wordPackageBean.getDownloadState() == 0) {
                    if (wordPackageBean.getType() == 3) {
                        wordNum++;
                    }
                    if (wordPackageBean.getType() == 4) {
                        sentenceNum++;
                    }
                }
            }
        }

        // This return comes after the package loop, so the word and sentence counts stand even
        // when Aria has no unfinished tasks.
        if (allNotCompleteTask == null || allNotCompleteTask.isEmpty()) {
            return;
        }
        for (DownloadEntity downloadEntity : allNotCompleteTask) {
            // Each task's extra string holds a JSON CacheFileBean. Type 1 counts as video and type
            // 2 as audio, and a string that parses to null is skipped.
            CacheFileBean cacheFileBean = GsonUtil.gsonToBean(downloadEntity.getStr(), CacheFileBean.class);
            if (cacheFileBean != null) {
                if (cacheFileBean.getType() == 1) {
                    videoNum++;
                } else if (cacheFileBean.getType() == 2) {
                    audioNum++;
                }
            }
        }

    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.current_cache_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    /**
     * 切换选中标签的指示线和文字颜色
     *
     * @param position 选中的页卡位置
     */
    private void changeViewType(int position) {
        // Only the selected tab gets the visible indicator line and the highlight colour; the rest
        // are hidden and greyed. A position outside 0 to 3 leaves every tab unselected.
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                views[i].setVisibility(View.VISIBLE);
                ColorUtil.setTextColor(textViews[i], R.color.redLightDefault);
            } else {
                views[i].setVisibility(View.GONE);
                ColorUtil.setTextColor(textViews[i], R.color.blackDefaultText);
            }
        }
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_current_cache;
    }


    @OnClick({R.id.rl_video, R.id.rl_radio, R.id.rl_word, R.id.rl_sentence, R.id.tv_all_start, R.id.tv_all_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab tap sets the highlight, the pager page and currentPageIndex together, using
            // the same index as the fragments array.
            case R.id.rl_video:
                changeViewType(0);
                viewPager.setCurrentItem(0);
                currentPageIndex = 0;
                break;
            case R.id.rl_radio:
                changeViewType(1);
                viewPager.setCurrentItem(1);
                currentPageIndex = 1;
                break;
            case R.id.rl_word:
                changeViewType(2);
                viewPager.setCurrentItem(2);
                currentPageIndex = 2;
                break;
            case R.id.rl_sentence:
                changeViewType(3);
                viewPager.setCurrentItem(3);
                currentPageIndex = 3;
                break;
            case R.id.tv_all_start:
                // When isShowAllStart is true the button reads "all start": a tap posts a start
                // event for the visible tab and flips the label to "all stop". When it is false
                // the tap does the reverse. Fragments can also set the label through events
                // handled in onEventCallBack.
                if (isShowAllStart) {
                    postEvent(MessageEvent.CLICK_ALL_START_BTN, currentPageIndex);
                    tvAllStart.setText(getResources().getString(R.string.current_cache_all_stop));
                    isShowAllStart = false;
                } else {
                    postEvent(MessageEvent.CLICK_ALL_STOP_BTN, currentPageIndex);
                    tvAllStart.setText(getResources().getString(R.string.current_cache_all_start));
                    isShowAllStart = true;
                }
                break;
            case R.id.tv_all_clear:
                showClearAllDownloadDialog();
                break;
        }
    }

    public static void actionStart(Context context) {
        Bundle bundle = new Bundle();
        IntentUtil.intentToActivity(context, CurrentCacheAct.class, bundle);
    }

    /**
     * 显示清空dialog提示弹窗
     */
    private void showClearAllDownloadDialog() {
        // The dialog is built once and reused, and its text and callback are set again on every
        // show.
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.current_cache_all_clear_dialog_message)
                , null, null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void leftBtn() {

            }

            @Override
            public void rightBtn() {
                // currentPageIndex is read when confirm is pressed, so the clear-all event targets
                // the tab visible at that moment.
                postEvent(MessageEvent.CLICK_CLEAR_ALL_BTN, currentPageIndex);
            }
        });

        xyzBaseDialog.show();
    }

    /**
     * 因缓存数量的改变更新title数量显示
     * 0 视频，1 音频，2 单词包，3 句子包
     *
     * @param changeType       改变类型
     * @param isClearSingleAdd true 单个减少，false 全部清空
     */
    private void cacheListCountAlterChangeTitle(int changeType, boolean isClearSingleAdd) {
        // changeType is a tab index from 0 to 3, not the package type 3 or 4 used elsewhere, and
        // any other value changes nothing. For example, two unfinished audios plus one single
        // removal gives audioNum 1 and the audio title followed by （1）.
        switch (changeType) {
            case 0:
                if (isClearSingleAdd) {
                    videoNum--;
                } else {
                    videoNum = 0;
                }
                tvVideo.setText(getResources().getString(R.string.cache_video_title) + "（" + videoNum + "）");
                break;
            case 1:
                if (isClearSingleAdd) {
                    audioNum--;
                } else {
                    audioNum = 0;
                }
                tvRadio.setText(getResources().getString(R.string.cache_audio_title) + "（" + audioNum + "）");
                break;
            case 2:
                if (isClearSingleAdd) {
                    wordNum--;
                } else {
                    wordNum = 0;
                }
                tvWord.setText(getResources().getString(R.string.cache_word_title) + "（" + wordNum + "）");
                break;
            case 3:
                if (isClearSingleAdd) {
                    sentenceNum--;
                } else {
                    sentenceNum = 0;
                }
                tvSentence.setText(getResources().getString(R.string.cache_sentence_title) + "（" + sentenceNum + "）");
                break;
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // Fragments report whether any item is paused, and the shared button's label and
        // isShowAllStart are set to match.
        if (messageEvent.getId() == MessageEvent.HAVE_ALREADY_SOTP_ITEM_SHOW_START) {
            tvAllStart.setText(getResources().getString(R.string.current_cache_all_start));
            isShowAllStart = true;
        }
        if (messageEvent.getId() == MessageEvent.NO_ALREADY_SOTP_ITEM_SHOW_STOP) {
            tvAllStart.setText(getResources().getString(R.string.current_cache_all_stop));
            isShowAllStart = false;
        }
        if (messageEvent.getId() == MessageEvent.DELETE_ONE_CACHE_ITEM) {
            // A single deletion is charged to the visible tab, which assumes the deleting fragment
            // is the one on screen.
            cacheListCountAlterChangeTitle(currentPageIndex, true);
        }
        if (messageEvent.getId() == MessageEvent.DOWNLOAD_SUCCESS_NOTIFY_CHANGE) {
            // A finished download no longer counts as unfinished, so its tab drops by one.
            // message[0] must be a boxed Integer tab index, or the cast fails.
            cacheListCountAlterChangeTitle((Integer) messageEvent.getMessage()[0], true);
        }
        if (messageEvent.getId() == MessageEvent.UPDATE_WORD_OR_SENTENCE_LIST_SUCCESS) {
            // Here message[0] is the package type (3 word, 4 sentence) and message[1] is a count
            // shown as is. Only the label changes; wordNum and sentenceNum keep their old values.
            if ((int) messageEvent.getMessage()[0] == 3) {
                tvWord.setText(getResources().getString(R.string.cache_word_title) + "（" + messageEvent.getMessage()[1] + "）");
            }
            if ((int) messageEvent.getMessage()[0] == 4) {
                tvSentence.setText(getResources().getString(R.string.cache_sentence_title) + "（" + messageEvent.getMessage()[1] + "）");
            }
        }
    }
}
