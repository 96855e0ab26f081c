/*
 * Shows one cached course's offline content as ViewPager tabs for video, audio, word and sentence,
 * each labelled with an item count. The course bean arrives through the launching Bundle. It feeds
 * the title, the counts and the arguments of all four fragments. Tab taps and page swipes both run
 * changeViewType to move the indicator. Clearing is requested by posting an EventBus event with
 * the current page index. The counts change only when success events come back through
 * onEventCallBack.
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
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.MyOfflineBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.ui.common.util.MyOfflineUtil;
import com.xp.xyz.ui.mine.fgm.CurrentCacheAudioFgm;
import com.xp.xyz.ui.mine.fgm.CurrentCacheSentenceFgm;
import com.xp.xyz.ui.mine.fgm.CurrentCacheVideoFgm;
import com.xp.xyz.ui.mine.fgm.CurrentCacheWordFgm;
import com.xp.xyz.widget.dialog.XyzBaseDialog;

import org.greenrobot.eventbus.EventBus;

public class OfflineDetailAct extends BaseTitleBarActivity {

    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_radio)
    RelativeLayout rlRadio;
    @BindView(R.id.rl_word)
    RelativeLayout rlWord;
    @BindView(R.id.rl_sentence)
    RelativeLayout rlSentence;
    @BindView(R.id.tv_all_clear)
    TextView tvAllClear;

    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_radio)
    TextView tvRadio;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_sentence)
    TextView tvSentence;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.view_radio)
    View viewRadio;
    @BindView(R.id.view_word)
    View viewWord;
    @BindView(R.id.view_sentence)
    View viewSentence;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private ViewPagerFgmUtil viewPagerFgmUtil;
    private Fragment[] fragments;
    private RelativeLayout[] relativeLayouts;
    private TextView[] textViews;
    private View[] views;
    /**
     * This default instance is replaced in initData by the Parcelable stored under "bean".
     */
    private MyOfflineBean bean = new MyOfflineBean();
    private XyzBaseDialog xyzBaseDialog;
    /**
     * The tab callback keeps this index current. It picks which list the clear-all event targets
     * and which count a success event changes.
     */
    private int currentPageIndex = 0;

    //目录数量
    private int videoNum, audioNum, wordNum, sentenceNum;

    @Override
    protected int layoutResID() {
        return R.layout.activity_offline_detail;
    }

    @Override
    public void initViewAndUtil() {
        viewPagerFgmUtil = new ViewPagerFgmUtil(getActivity());
        withOfflineBeanInitTitle();
        // The counts must be set before initAudioCourseFragment, which writes them into the tab
        // labels.
        videoNum = Integer.valueOf(bean.getVideoNum());
        audioNum = Integer.valueOf(bean.getAudioNum());
        wordNum = Integer.valueOf(bean.getWordNum());
        sentenceNum = Integer.valueOf(bean.getSentenceNum());
        initAudioCourseFragment();
    }

    private void withOfflineBeanInitTitle() {
        //初始化title
        if (!StringUtil.isEmpty(bean.getA())) {
            // The title joins A, the class name looked up from B, and the course name looked up
            // from D. It is skipped when A is empty, so the bar keeps its existing text.
            setTitleText(bean.getA() + MyOfflineUtil.withTypeGetClassName(bean.getB()) + MyOfflineUtil.withCourseTypeGetCourseName(bean.getD()));
        }
    }

    @Override
    public void initNetLink() {

    }

    private void initAudioCourseFragment() {
        // One Bundle instance is shared by all four fragments, so each receives the same bean
        // under "bean".
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        CurrentCacheVideoFgm currentCacheVideoFgm = new CurrentCacheVideoFgm();
        CurrentCacheAudioFgm currentCacheAudioFgm = new CurrentCacheAudioFgm();
        CurrentCacheWordFgm currentCacheWordFgm = new CurrentCacheWordFgm();
        CurrentCacheSentenceFgm currentCacheSentenceFgm = new CurrentCacheSentenceFgm();
        currentCacheVideoFgm.setArguments(bundle);
        currentCacheAudioFgm.setArguments(bundle);
        currentCacheWordFgm.setArguments(bundle);
        currentCacheSentenceFgm.setArguments(bundle);
        tvVideo.setText(getResources().getString(R.string.cache_video_title) + "(" + videoNum + ")");
        tvRadio.setText(getResources().getString(R.string.cache_audio_title) + "(" + audioNum + ")");
        tvWord.setText(getResources().getString(R.string.cache_word_title) + "(" + wordNum + ")");
        tvSentence.setText(getResources().getString(R.string.cache_sentence_title) + "(" + sentenceNum + ")");


        // When D is 1, only video and audio tabs exist and the word and sentence rows are hidden.
        // changeViewType loops over fragments.length, so fragments, textViews and views must keep
        // the same length and order.
        if (bean.getD() == 1) {
            fragments = new Fragment[]{currentCacheVideoFgm, currentCacheAudioFgm};

            relativeLayouts = new RelativeLayout[]{rlVideo, rlRadio};
            textViews = new TextView[]{tvVideo, tvRadio};
            views = new View[]{viewVideo, viewRadio};
            rlWord.setVisibility(View.GONE);
            rlSentence.setVisibility(View.GONE);
        } else {
            fragments = new Fragment[]{currentCacheVideoFgm, currentCacheAudioFgm, currentCacheWordFgm, currentCacheSentenceFgm};

            relativeLayouts = new RelativeLayout[]{rlVideo, rlRadio, rlWord, rlSentence};
            textViews = new TextView[]{tvVideo, tvRadio, tvWord, tvSentence};
            views = new View[]{viewVideo, viewRadio, viewWord, viewSentence};
        }

        // The callback fires on page changes and keeps the indicator and currentPageIndex in step.
        viewPagerFgmUtil.init(viewPager, fragments, relativeLayouts,
                new ViewPagerFgmUtil.TabBarCallBack() {
                    @Override
                    public void changeTabBar(int currentPos) {
                        changeViewType(currentPos);
                        currentPageIndex = currentPos;
                    }
                });
    }

    @Override
    protected void initTitle() {
        // This fixed text shows until withOfflineBeanInitTitle replaces it with the bean's title.
        setTitle(true, "意大利语初级班语音课");
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    /**
     * With four tabs and currentPos 1, only viewRadio is visible and only tvRadio gets the
     * red-light colour. The other three are hidden and reset to the default text colour.
     */
    private void changeViewType(int currentPos) {
        for (int i = 0; i < fragments.length; i++) {
            if (i == currentPos) {
                views[i].setVisibility(View.VISIBLE);
                ColorUtil.setTextColor(textViews[i], R.color.redLightDefault);
            } else {
                views[i].setVisibility(View.GONE);
                ColorUtil.setTextColor(textViews[i], R.color.blackDefaultText);
            }
        }
    }

    @OnClick({R.id.tv_all_clear, R.id.rl_video, R.id.rl_radio, R.id.rl_word, R.id.rl_sentence})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_all_clear:
                showClearAllOfflineDialog();
                break;
            case R.id.rl_video:
                // A tap updates the indicator at once and then moves the pager. currentPageIndex
                // itself changes only through the TabBarCallBack.
                changeViewType(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_radio:
                changeViewType(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_word:
                changeViewType(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.rl_sentence:
                changeViewType(3);
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * When isOneDelete is true the count drops by one, and when false it becomes 0. For example,
     * on tab 1 with audioNum 3, a single delete shows 2 and a clear-all shows 0. These updates
     * write full-width parentheses, unlike the initial labels.
     */
    private void cacheListCountAlterChangeTitle(int currentPageIndex, boolean isOneDelete) {
        switch (currentPageIndex) {
            case 0:
                if (isOneDelete) {
                    videoNum--;
                } else {
                    videoNum = 0;
                }
                tvVideo.setText(getResources().getString(R.string.cache_video_title) + "（" + videoNum + "）");
                break;
            case 1:
                if (isOneDelete) {
                    audioNum--;
                } else {
                    audioNum = 0;
                }
                tvRadio.setText(getResources().getString(R.string.cache_audio_title) + "（" + audioNum + "）");
                break;
            case 2:
                if (isOneDelete) {
                    wordNum--;
                } else {
                    wordNum = 0;
                }
                tvWord.setText(getResources().getString(R.string.cache_word_title) + "（" + wordNum + "）");
                break;
            case 3:
                if (isOneDelete) {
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
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        bean = bundle.getParcelable("bean");
    }

    public static void actionStart(Context context, MyOfflineBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        IntentUtil.intentToActivity(context, OfflineDetailAct.class, bundle);
    }

    //清空课程
    private void showClearAllOfflineDialog() {
        // The dialog is created once and reused. Its callback is replaced on every show.
        if (xyzBaseDialog == null) {
            xyzBaseDialog = new XyzBaseDialog(getActivity());
        }
        xyzBaseDialog.setDialogTitleLeftAndRightStr(getResources().getString(R.string.offline_details_dialog_message), null, null);
        xyzBaseDialog.setCallbackListener(new XyzBaseDialog.Callback() {
            @Override
            public void rightBtn() {
                // The right button only posts the request with the current page. The count changes
                // later, when the success event arrives.
                EventBus.getDefault().post(new MessageEvent(MessageEvent.MY_OFFLINE_DETAIL_CLICK_ALL_CLEAR, currentPageIndex));
            }

            @Override
            public void leftBtn() {

            }
        });
        xyzBaseDialog.show();
    }

    @Override
    public void onEventCallBack(MessageEvent messageEvent) {
        super.onEventCallBack(messageEvent);
        // Both events act on whatever tab is current when they arrive, not the tab active when the
        // delete began.
        if (messageEvent.getId() == MessageEvent.DELETE_ONE_OFFLINE_ITEM_SUCCESS) {
            cacheListCountAlterChangeTitle(currentPageIndex, true);
        }

        if (messageEvent.getId() == MessageEvent.MY_OFFLINE_DETAIL_CLICK_ALL_CLEAR_SUCCESS) {
            cacheListCountAlterChangeTitle(currentPageIndex, false);
        }
    }
}
