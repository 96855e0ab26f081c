/*
 * Hosts a two-tab screen of words and sentences for either the wrong-answer book or the collection
 * book, chosen by pageType. actionStart builds the launch Bundle and initData reads it back. The
 * pageType and SelectClassIdBean it holds are then copied into both WrongWordsFgm pages. Tab
 * clicks and ViewPager page changes both restyle the tabs through changeViewType, update
 * currentPageIndex and refresh tvAllNum. Totals arrive as WRONG_BOOK_TOTLE_NUM events and are
 * cached per tab, so switching tabs shows the right count without waiting for a new event.
 */
package com.xp.xyz.ui.review.act;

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
import com.xp.xyz.bean.SelectClassIdBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.ui.review.fgm.WrongWordsFgm;

public class WrongBookAct extends BaseTitleBarActivity {

    /**
     * Values of pageType; WrongBookWordDetailAct compares its state bean's page type against these
     * same constants.
     */
    public static final int TYPE_COLLECTIONG_BOOK_PAGE = 1;
    public static final int TYPE_WRONG_BOOK_PAGE = 2;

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
    @BindView(R.id.tv_all_text)
    TextView tvAllText;
    private ViewPagerFgmUtil viewPagerFgmUtil;
    private RelativeLayout[] relativeLayouts;
    private TextView[] textViews;
    private View[] views;
    /**
     * Fixed at two pages: index 0 is words and index 1 is sentences, the same indexing used by the
     * tab arrays and by currentPageIndex.
     */
    private Fragment[] fragments = new Fragment[2];
    private int pageType;
    private SelectClassIdBean selectIdBean;
    /**
     * Cached totals per tab, filled only from events; each stays 0 until the first event for its
     * tab arrives.
     */
    private int wordAllNum;
    private int sentenceAllNum;
    /**
     * Starts at 0, so the words total is the one shown until the user moves to the sentence tab.
     */
    private int currentPageIndex;


    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_wrong_book;
    }

    @Override
    public void initViewAndUtil() {
        // initViewPager needs pageType and selectIdBean already set by initData, because both are
        // copied into each fragment's Bundle when the pages are created.
        initViewPager();
        initTitleAndBookText();
    }


    /**
     * 初始化标题和试卷类型
     */
    private void initTitleAndBookText() {
        // Only a non-empty title from the bean is applied; with no bean or an empty title the
        // title is left as it was.
        if(selectIdBean !=null && !StringUtil.isEmpty(selectIdBean.getTitle())){
            setTitleText(selectIdBean.getTitle());
        }
        // Any other pageType leaves tvAllText with the text from the layout.
        if (pageType == TYPE_WRONG_BOOK_PAGE) {
            tvAllText.setText(getResources().getString(R.string.wrong_book_all));
        } else if (pageType == TYPE_COLLECTIONG_BOOK_PAGE) {
            tvAllText.setText(getResources().getString(R.string.collection_book_all));
        }
    }


    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        viewPagerFgmUtil = new ViewPagerFgmUtil(getActivity());
        // reciteType is 1-based while the page index is 0-based, so page 0 gets 1 and page 1 gets
        // 2; the same 1 and 2 tag the totals read in onEventCallBack.
        for (int i = 0; i < 2; i++) {
            Fragment fgm = new WrongWordsFgm();
            Bundle bundle = new Bundle();
            bundle.putInt("reciteType", i + 1);
            bundle.putInt("pageType", pageType);
            bundle.putParcelable("selectIdBean", selectIdBean);
            fgm.setArguments(bundle);
            fragments[i] = fgm;
        }
        relativeLayouts = new RelativeLayout[]{rlWords, rlSentence};
        textViews = new TextView[]{tvWords, tvSentence};
        views = new View[]{viewWords, viewSentence};
        // changeTabBar runs the same three steps as onViewClicked, so a swipe restyles the tabs
        // and updates the shown total just as a tap does.
        viewPagerFgmUtil.init(viewPager, fragments, relativeLayouts, new ViewPagerFgmUtil.TabBarCallBack() {
            @Override
            public void changeTabBar(int position) {
                changeViewType(position);
                currentPageIndex = position;
                withCurrentPageIndexShowNumText();
            }
        });
    }


    @Override
    protected void initTitle() {
        setTitle(true, "意大利语初级班基础课第一套题");
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @OnClick({R.id.rl_sentence, R.id.rl_words})
    public void onViewClicked(View view) {
        // Each branch moves the pager, restyles the tabs, records the index and refreshes the
        // total, matching the page-change callback.
        switch (view.getId()) {
            case R.id.rl_words:
                viewPager.setCurrentItem(0);
                changeViewType(0);
                currentPageIndex = 0;
                withCurrentPageIndexShowNumText();
                break;
            case R.id.rl_sentence:
                changeViewType(1);
                viewPager.setCurrentItem(1);
                currentPageIndex = 1;
                withCurrentPageIndexShowNumText();
                break;
        }
    }


    /**
     * 改变字和句子准备的样式
     */
    private void changeViewType(int statePosition) {
        // Example: statePosition 1 shows the sentence underline with red-light text and hides the
        // word underline with default black text. The loop bound is fragments.length, so views and
        // textViews must hold at least that many entries.
        for (int i = 0; i < fragments.length; i++) {
            if (i == statePosition) {
                views[i].setVisibility(View.VISIBLE);
                ColorUtil.setTextColor(textViews[i], R.color.redLightDefault);
            } else {
                views[i].setVisibility(View.GONE);
                ColorUtil.setTextColor(textViews[i], R.color.blackDefaultText);
            }
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Keys must match those written by actionStart; a missing pageType reads as 0, which
        // matches neither page type.
        pageType = bundle.getInt("pageType");
        selectIdBean = bundle.getParcelable("selectIdBean");
    }

    /**
     * 我的收藏夹和错误题选择题详情
     */
    public static void actionStart(Context context, int pageType, SelectClassIdBean idBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        bundle.putParcelable("selectIdBean", idBean);
        IntentUtil.intentToActivity(context, WrongBookAct.class, bundle);
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);
        // message[0] is the reciteType tag and message[1] the total. For example, {2, 7} stores 7
        // as sentenceAllNum, but tvAllNum shows it only while the sentence tab is current. Tags
        // other than 1 and 2 are ignored.
        if (event.getId() == MessageEvent.WRONG_BOOK_TOTLE_NUM) {
            if ((int) event.getMessage()[0] == 1) {
                wordAllNum = (int) event.getMessage()[1];
                withCurrentPageIndexShowNumText();
            }
            if ((int) event.getMessage()[0] == 2) {
                sentenceAllNum = (int) event.getMessage()[1];
                withCurrentPageIndexShowNumText();
            }
        }
    }

    /**
     * 根据当先页面显示总数
     */
    private void withCurrentPageIndexShowNumText() {
        if (currentPageIndex == 0) {
            // Concatenating with an empty string turns the int into text; passing a bare int to
            // setText would be read as a string resource id.
            tvAllNum.setText(wordAllNum + "");
        } else if (currentPageIndex == 1) {
            tvAllNum.setText(sentenceAllNum + "");
        }
    }


    @Override
    public void initNetLink() {

    }
}
