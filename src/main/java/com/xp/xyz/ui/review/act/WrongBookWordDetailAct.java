/*
 * Shows the detail of one word or sentence from the wrong-answer or collection book, identified by
 * the id and WordDetailStateBean passed through actionStart. The state bean picks which text views
 * show and whether the remove-from-wrong-book button appears. initViewAndUtil builds the helpers,
 * sets visibility and prepares the answer grid, then loads the detail through ReviewUtil. The
 * loaded WrongWordDetailBean drives the text, the collect icon, the answer list and a one-item
 * play list. Collecting, un-collecting and removal go through ReviewUtil, and local state changes
 * only in their success callbacks.
 */
package com.xp.xyz.ui.review.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.PlayerControl;
import com.lzx.starrysky.SongInfo;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.ReciprocalUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.WrongBookWordDetailAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.WordDetailStateBean;
import com.xp.xyz.bean.WrongWordDetailBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.review.util.ReviewUtil;
import com.xp.xyz.utils.EmptyDataUtil;

import java.util.ArrayList;
import java.util.List;

public class WrongBookWordDetailAct extends BaseTitleBarActivity {
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_sentence)
    TextView tvSentence;
    @BindView(R.id.tv_pronunciation)
    TextView tvPronunciation;
    @BindView(R.id.tv_remove_wrong_book)
    TextView tvRemoveWrongBook;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.recyclerViewWord)
    NoScrollRecyclerView recyclerViewWord;
    /**
     * Detail id passed to httpGetWrongWordOrSentenceDetail; read from the launch Bundle.
     */
    private int id;
    private WordDetailStateBean stateBean;
    private PlayerControl playerControl;
    /**
     * Holds at most one SongInfo built from the loaded detail; it is empty until the request
     * succeeds, and while empty the play button does nothing.
     */
    private List<SongInfo> pronunciationList = new ArrayList<>();
    /**
     * Null until the detail request succeeds; the collect and remove handlers return early while
     * it is null.
     */
    private WrongWordDetailBean wrongWordDetailBean;
    private WrongBookWordDetailAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps working on the same object.
     */
    private List<WrongWordDetailBean.AnswersBean> list = new ArrayList<>();
    private ReciprocalUtil reciprocalUtil;
    private ReviewUtil reviewUtil;


    @Override
    protected int layoutResID() {
        return R.layout.activity_wrong_book_word_detail;
    }


    @Override
    public void initViewAndUtil() {
        reviewUtil = new ReviewUtil(this);
        reciprocalUtil = new ReciprocalUtil();
        // The player must exist before onStop or onBackPressed, both of which call stopMusic on
        // it.
        playerControl = StarrySky.Companion.with();
        initDeatilUi();
        initRecyclerViewWords();
        // Runs last, since its success callback uses the adapter and list created by
        // initRecyclerViewWords.
        httpGetReciteWrodData();
    }


    private void initDeatilUi() {
        // Requires stateBean from initData. Type 1 shows the word and pronunciation and type 2 the
        // sentence; any other type leaves the layout's default visibility.
        if (stateBean.getType() == 1) {
            tvWord.setVisibility(View.VISIBLE);
            tvPronunciation.setVisibility(View.VISIBLE);
            tvSentence.setVisibility(View.GONE);
        } else if (stateBean.getType() == 2) {
            tvWord.setVisibility(View.GONE);
            tvPronunciation.setVisibility(View.GONE);
            tvSentence.setVisibility(View.VISIBLE);
        }

        // tvCount is hidden for both page types; only the wrong-book page shows the remove button.
        if (stateBean.getTypePage() == WrongBookAct.TYPE_WRONG_BOOK_PAGE) {
            tvCount.setVisibility(View.GONE);
            tvRemoveWrongBook.setVisibility(View.VISIBLE);
        } else if (stateBean.getTypePage() == WrongBookAct.TYPE_COLLECTIONG_BOOK_PAGE) {
            tvCount.setVisibility(View.GONE);
            tvRemoveWrongBook.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initTitle() {
        setTitle(true, "意大利语初级班基础课第一套题");
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);

        // A non-empty title from the state bean replaces the fixed title set just above.
        if (stateBean != null && !StringUtil.isEmpty(stateBean.getTitle())) {
            setTitleText(stateBean.getTitle());
        }
    }

    /**
     * 词内容展示
     */
    private void initRecyclerViewWords() {
        // Two-column grid for the answer choices.
        new LayoutManagerTool.Builder(getActivity(), recyclerViewWord)
                .size(2)
                .build()
                .gridLayoutMgr();
        recyclerViewWord.setNestedScrollingEnabled(false);
        adapter = new WrongBookWordDetailAdapter(list);
        // The mark is drawn on the tapped row's iv_check view and is not stored in the item.
        // isRight 0 shows the wrong drawable and 1 the right one; any other value shows no mark
        // but still schedules the refresh.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            WrongWordDetailBean.AnswersBean item = (WrongWordDetailBean.AnswersBean) adapter.getItem(position);
            View viewById = view.findViewById(R.id.iv_check);
            if (item.getIsRight() == 0) {
                viewById.setVisibility(View.VISIBLE);
                viewById.setBackgroundResource(R.drawable.wrong_select);
            } else if (item.getIsRight() == 1) {
                viewById.setVisibility(View.VISIBLE);
                viewById.setBackgroundResource(R.drawable.right_select);
            }
            delayTimeAndUpdateUi();
        });
        recyclerViewWord.setAdapter(adapter);
        // Shown while list is empty, including before the detail has loaded.
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
    }


    /**
     * 点击后变动颜色刷新
     */
    private void delayTimeAndUpdateUi() {
        // Only onFinish acts. Once the run started with 2 ends, notifyDataSetChanged rebinds every
        // row, so marks set directly on views by the click listener are redrawn from the adapter's
        // own binding.
        reciprocalUtil.reciprocal(2, new ReciprocalUtil.OnGetCodeCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCode(int code) {

            }

            @Override
            public void onFinish() {
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Keys must match those written by actionStart; a missing id reads as 0.
        id = bundle.getInt("id");
        stateBean = bundle.getParcelable("stateBean");
    }

    /**
     * 打开试卷界面和错题界面详情界面
     */
    public static void actionStart(Context context, int id, WordDetailStateBean stateBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putParcelable("stateBean", stateBean);
        IntentUtil.intentToActivity(context, WrongBookWordDetailAct.class, bundle);
    }

    @OnClick({R.id.iv_play, R.id.iv_collection, R.id.tv_remove_wrong_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                senceOrSongPlayMusic();
                break;
            case R.id.iv_collection:
                httpCollectAddOrDelete();
                break;
            case R.id.tv_remove_wrong_book:
                removeWrongBook();
                break;
        }
    }

    /**
     * 播放器播放音乐
     */
    private void senceOrSongPlayMusic() {
        if (pronunciationList.size() == 0) {
            return;
        }
        // Starts at index 0, the only entry the list ever holds.
        playerControl.playMusic(pronunciationList, 0);
    }


    /**
     * 题详情网络请求
     */
    private void httpGetReciteWrodData() {
        // Only success is handled here. The bean is stored first because both following steps read
        // the field, not the parameter.
        reviewUtil.httpGetWrongWordOrSentenceDetail(id, new ResultCallbackListener<WrongWordDetailBean>() {
            @Override
            public void success(WrongWordDetailBean bean) {
                wrongWordDetailBean = bean;
                initPronunciationListData();
                initReciteWordDetailUi();
            }
        });
    }

    /**
     * 初始化词的数据
     */
    private void initReciteWordDetailUi() {
        if (wrongWordDetailBean != null) {
            // The same getWord text goes to tvWord for type 1 or to tvSentence for type 2,
            // matching the visibility set in initDeatilUi; an empty word leaves the text as it
            // was.
            if (stateBean.getType() == 1) {
                if (!StringUtil.isEmpty(wrongWordDetailBean.getWord())) {
                    tvWord.setText(wrongWordDetailBean.getWord());
                }
            } else if (stateBean.getType() == 2) {
                if (!StringUtil.isEmpty(wrongWordDetailBean.getWord())) {
                    tvSentence.setText(wrongWordDetailBean.getWord());
                }
            }
            withStateNumSelectCollectUi(wrongWordDetailBean.getIsCollect());
            // Replaces the answers in place, because the adapter holds this same list object.
            list.clear();
            list.addAll(wrongWordDetailBean.getAnswers());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化播放音乐数据
     */
    private void initPronunciationListData() {
        if (wrongWordDetailBean != null) {
            pronunciationList.clear();
            SongInfo playMusicBean = new SongInfo();
            // The int reciteId becomes the song id string; for example, 15 becomes "15".
            playMusicBean.setSongId(wrongWordDetailBean.getReciteId() + "");
            playMusicBean.setSongUrl(wrongWordDetailBean.getFile());
            playMusicBean.setSongName(wrongWordDetailBean.getWord());
            pronunciationList.add(playMusicBean);
        }
    }

    /**
     * 存储或者取消本词
     */
    private void httpCollectAddOrDelete() {
        // detail not loaded yet
        if (wrongWordDetailBean == null) {
            return;
        }
        // isCollect 0 adds and 1 deletes, both passing 1 as the second argument; removeWrongBook
        // passes 2 to the same delete call. Any other isCollect value does nothing.
        if (wrongWordDetailBean.getIsCollect() == 0) {
            reviewUtil.httpWordAddCollectionOrBook(wrongWordDetailBean.getReciteId(), 1,
                    new ResultCallbackListener<String>() {
                        @Override
                        public void success(String message) {
                            // The flag and icon change only after a successful call, so a failed
                            // request leaves them as they were.
                            wrongWordDetailBean.setIsCollect(1);
                            withStateNumSelectCollectUi(1);
                            ToastUtil.showToast(R.string.post_bar_collect_success);
                        }
                    });
        } else if (wrongWordDetailBean.getIsCollect() == 1) {
            reviewUtil.httpWordDeleteCollectOrBook(wrongWordDetailBean.getReciteId(), 1,
                    new ResultCallbackListener<String>() {
                        @Override
                        public void success(String message) {
                            wrongWordDetailBean.setIsCollect(0);
                            withStateNumSelectCollectUi(0);
                            ToastUtil.showToast(R.string.post_bar_cancel_collect_success);
                            // Only on the collection page does un-collecting post
                            // COLLECTION_BOOK_CANCEL_COLLECT_SUCCESS and close the screen; on the
                            // wrong-book page the screen stays open.
                            if (stateBean.getTypePage() == WrongBookAct.TYPE_COLLECTIONG_BOOK_PAGE) {
                                postEvent(MessageEvent.COLLECTION_BOOK_CANCEL_COLLECT_SUCCESS);
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * 错题本删除本词
     */
    private void removeWrongBook() {
        // detail not loaded yet
        if (wrongWordDetailBean == null) {
            return;
        }
        // Passes 2 where the collection calls pass 1; the screen closes only after success.
        reviewUtil.httpWordDeleteCollectOrBook(wrongWordDetailBean.getReciteId(), 2,
                new ResultCallbackListener<String>() {
                    @Override
                    public void success(String message) {
                        ToastUtil.showToast(R.string.recite_word_hint);
                        finish();
                    }
                });

    }

    /**
     * 根据状态确定数据显示
     */
    private void withStateNumSelectCollectUi(int isCollect) {
        // Values other than 0 or 1 leave the icon unchanged.
        if (isCollect == 0) {
            ivCollection.setImageResource(R.drawable.collect_subject);
        } else if (isCollect == 1) {
            ivCollection.setImageResource(R.drawable.collected_subject);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops playback whenever the screen stops, not only when the user presses back.
        playerControl.stopMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the ReciprocalUtil runs started by delayTimeAndUpdateUi.
        reciprocalUtil.closeAll();
    }

    @Override
    public void onBackPressed() {
        // Playback is stopped before super, so it ends before the activity finishes.
        playerControl.stopMusic();
        super.onBackPressed();
    }

    @Override
    public void initNetLink() {

    }
}
