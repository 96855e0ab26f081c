/*
 * Shows a two-page book of words and sentences, labelled as the wrong-answer book for pageType 1
 * or as all recitations for pageType 2. Each page is the same fragment class, given its recite
 * type (1 or 2), the page type and the selection. Swipes and tab taps both go through selectTab
 * and updateCount, keeping currentTab in step with the pager. Item counts arrive as event-bus
 * messages with code 17 carrying a recite type and a number, and the header shows the count of the
 * current tab.
 */
package com.xp.xyz.activity.review;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.core.event.EventMessage;
import common.framework.app.launch.ActivityLauncher;
import common.frame.base.util.pager.TabPagerHelper;
import common.frame.base.util.text.InputUtil;

import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.review.SelectClassIdBean;
import com.xp.xyz.fragment.course.WrongWordsFragment;

// 错题本
public class WrongBookActivity extends BaseTitleBarActivity {
    @BindView(R.id.tv_all_text)
    TextView tvAllText;
    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.view_words)
    View viewWords;
    @BindView(R.id.rl_words)
    RelativeLayout rlWords;
    @BindView(R.id.tv_sentence)
    TextView tvSentence;
    @BindView(R.id.view_sentence)
    View viewSentence;
    @BindView(R.id.rl_sentence)
    RelativeLayout rlSentence;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;

    /**
     * Index 0 holds words and index 1 sentences. Its length drives selectTab's loop, so the tab
     * arrays built in initPager must have the same length.
     */
    private Fragment[] fragments = new Fragment[2];
    private RelativeLayout[] tabLayouts;
    private TextView[] tabTexts;
    private View[] tabIndicators;

    /**
     * 1 selects the wrong-book label and 2 the all-recitations label. Other values leave the label
     * as laid out.
     */
    private int pageType;

    private SelectClassIdBean selectBean;

    private TabPagerHelper pagerAdapter;

    /**
     * Word and sentence counts last reported by events. Both stay 0 until a fragment reports.
     */
    private int wordCount;
    private int sentenceCount;
    /**
     * 0 for words and 1 for sentences, starting at 0. updateCount reads it to pick which count to
     * show.
     */
    private int currentTab;

    /**
     * The keys must match the ones onReadExtras reads and the ones initPager passes on to each
     * fragment.
     */
    public static void start(Context context, int pageType, SelectClassIdBean selectIdBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putParcelable("selectIdBean", selectIdBean);
        ActivityLauncher.start(context, WrongBookActivity.class, bundle);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_review_wrong_book;
    }

    @Override
    protected void onReadExtras(Bundle extras) {
        super.onReadExtras(extras);
        pageType = extras.getInt("pageType");
        selectBean = extras.getParcelable("selectIdBean");
    }

    @Override
    protected void initData() {
        setTitleBarAction(true, "意大利语初级班基础课第一套题");
        setStatusBarColor(R.color.title_bg);
        setTitleBarColor(R.color.title_bg);
    }

    @Override
    public void initViewData() {
    }

    @Override
    public void initViews() {
        initPager();
        updateTitle();
    }

    /**
     * The tab arrays are built here, after view binding, so they hold live views. The selection
     * callback updates the same state as a tab tap.
     */
    private void initPager() {
        getActivity();
        pagerAdapter = new TabPagerHelper(this);
        for (int i = 0; i < 2; i++) {
            WrongWordsFragment fragment = new WrongWordsFragment();
            Bundle bundle = new Bundle();
            // The recite type is position plus one: page 0 gets 1 for words, page 1 gets 2 for
            // sentences. Count events use the same numbering.
            bundle.putInt("reciteType", i + 1);//1单词 2句子
            bundle.putInt("pageType", pageType);
            bundle.putParcelable("selectIdBean", selectBean);
            fragment.setArguments(bundle);
            fragments[i] = fragment;
        }
        tabLayouts = new RelativeLayout[]{rlWords, rlSentence};
        tabTexts = new TextView[]{tvWords, tvSentence};
        tabIndicators = new View[]{viewWords, viewSentence};
        pagerAdapter.bind(viewPager, fragments, tabLayouts, new TabPagerHelper.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                selectTab(position);
                currentTab = position;
                updateCount();
            }
        });
    }

    @OnClick({R.id.rl_words, R.id.rl_sentence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_words:
                viewPager.setCurrentItem(0);
                selectTab(0);
                currentTab = 0;
                updateCount();
                break;
            case R.id.rl_sentence:
                selectTab(1);
                viewPager.setCurrentItem(1);
                currentTab = 1;
                updateCount();
                break;
        }
    }

    private void updateTitle() {
        if (selectBean != null && !InputUtil.isEmpty(selectBean.getTitle())) {
            configureTitleBar(selectBean.getTitle());
        }
        if (pageType == 2) {
            tvAllText.setText(getResources().getString(R.string.all_recite));
        } else if (pageType == 1) {
            tvAllText.setText(getResources().getString(R.string.all_wrong_book));
        }
    }

    // 切换Tab时重置样式
    private void selectTab(int position) {
        // A position outside 0 and 1 grays every tab and hides every indicator.
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                tabIndicators[i].setVisibility(View.VISIBLE);
                tabTexts[i].setTextColor(getResources().getColor(R.color.course_text1));
            } else {
                tabIndicators[i].setVisibility(View.GONE);
                tabTexts[i].setTextColor(getResources().getColor(R.color.text_title));
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateCount() {
        // 0单词 1句子
        if (currentTab == 0) {
            tvAllNum.setText(wordCount + "");
        } else if (currentTab == 1) {
            tvAllNum.setText(sentenceCount + "");
        }
    }

    @Override
    public void onEventCallBack(EventMessage event) {
        super.onEventCallBack(event);
        // The first data element is the recite type and the second the count. For example, data
        // {2, 8} sets sentenceCount to 8, but the header shows 8 only while the sentence tab is
        // selected.
        if (event.getCode() == 17) {
            if ((int) (event.getData()[0]) == 1) {//单词
                wordCount = (int) event.getData()[1];
                updateCount();
            }
            if ((int) (event.getData()[0]) == 2) {//句子
                sentenceCount = (int) event.getData()[1];
                updateCount();
            }
        }
    }
}
