/*
 * Shows one wrong-book word or sentence with its answer options, plays its audio, and lets the
 * user collect it, uncollect it or remove it from the wrong book. The word id and a
 * WordDetailStateBean arrive as extras: the bean's type picks the word or sentence layout, and its
 * typePage picks which buttons show. initViews sets up the helpers, applies that layout, builds
 * the answer list and requests the detail. When the request succeeds, wordDetail is stored, the
 * one-item song list is built and the views are filled. Until then, play, remove and collect taps
 * do nothing.
 */
package com.xp.xyz.activity.review;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.app.utils.helper.PlayTimerHelper;
import common.frame.base.util.text.InputUtil;
import common.frame.base.util.recycler.CourseSearchHelper;
import common.framework.app.launch.ActivityLauncher;
import com.xp.lib.baseutil.ToastUtil;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.PlayerControl;
import com.lzx.starrysky.SongInfo;
import com.xp.frame.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;
import com.xp.xyz.adapter.review.WordApi;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.login.AnswersBean;
import com.xp.xyz.bean.review.WordDetailStateBean;
import com.xp.xyz.bean.review.WrongWordDetailBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.utils.common.EventBusUtils;
import com.xp.xyz.utils.request.ReviewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen for one wrong-book word or sentence. It expects the extras "id" and "stateBean",
 * which start supplies.
 */
public class WrongBookWordDetailActivity extends BaseTitleBarActivity {
    @BindView(R.id.tv_sentence)
    TextView tvSentence;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_pronunciation)
    TextView tvPronunciation;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_remove_wrong_book)
    TextView tvRemoveWrongBook;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.recyclerView_word)
    NoScrollRecyclerView recyclerViewWord;
    /**
     * Holds at most one track, rebuilt from wordDetail by prepareSongInfo, and play always starts
     * at index 0.
     */
    private List<SongInfo> songList = new ArrayList<>();
    private PlayerControl player;//播放句子音频
    /**
     * This is the same list instance the adapter was built with, so bindWordDetail refills it in
     * place and then notifies the adapter.
     */
    private List<AnswersBean> answerList = new ArrayList<>();
    private WordApi adapter;//正确答案解析
    /**
     * Runs the countdown started by prepareAudio and is cancelled in onDestroy.
     */
    private PlayTimerHelper presenter;


    /**
     * Must be present in the extras, because updateTypeVisibility, bindWordDetail and
     * toggleCollection read it directly.
     */
    private WordDetailStateBean stateBean;
    private int wordId;//单词或句子ID
    private ReviewUtil reviewUtil;
    /**
     * Null until loadWordDetail succeeds. The collect callbacks update its isCollect, so the next
     * toggle sends the opposite request.
     */
    private WrongWordDetailBean wordDetail;

    @Override
    protected void onReadExtras(Bundle bundle) {
        super.onReadExtras(bundle);
        // These keys must match the ones written in start. A missing "id" reads as 0.
        wordId = bundle.getInt("id");
        stateBean = bundle.getParcelable("stateBean");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_review_wrong_book_detail;
    }

    public static void start(Context context, int wordId, WordDetailStateBean stateBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", wordId);
        bundle.putParcelable("stateBean", stateBean);
        ActivityLauncher.start(context, WrongBookWordDetailActivity.class, bundle);
    }

    @Override
    protected void initData() {
        // A fixed default title, replaced below by stateBean's title when that title is non-empty.
        setTitleBarAction(true, "意大利语初级班基础课第一套题");
        setTitleBarColor(R.color.color_app_theme);
        setStatusBarColor(R.color.color_app_theme);

        if (stateBean != null && !InputUtil.isEmpty(stateBean.getTitle())) {
            configureTitleBar(stateBean.getTitle());
        }
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void initViews() {
        reviewUtil = new ReviewUtil(this);
        presenter = new PlayTimerHelper();

        // The same playback control is stopped again in onBackPressed and onStop.
        player = StarrySky.Companion.with();
        // The adapter must exist before loadWordDetail runs, because that request's success path
        // calls bindWordDetail, which notifies adapter.
        updateTypeVisibility();
        initAnswerList();
        loadWordDetail();
    }

    /**
     * @param state 0 没有收藏 1收藏
     */
    private void updateCollectIcon(int state) {
        // Any value other than 0 or 1 leaves the icon as it is.
        if (state == 0) {
            ivCollection.setImageResource(R.drawable.detail_shoucang_moren);
        } else if (state == 1) {
            ivCollection.setImageResource(R.drawable.detail_shoucang_xuanzhong);
        }
    }

    @Override
    public void onBackPressed() {
        player.stopMusic();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.cancel();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.stopMusic();
    }

    @OnClick({R.id.tv_remove_wrong_book, R.id.iv_play, R.id.iv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remove_wrong_book://移除错题本
                removeFromWrongBook();
                break;
            case R.id.iv_play:
                // songList stays empty until the detail request succeeds, so an early tap plays
                // nothing.
                if (songList.size() != 0) {//播放音频
                    player.playMusic(songList, 0);
                }
                break;
            case R.id.iv_collection:
                toggleCollection();
                break;
        }
    }

    private void initAnswerList() {
        getActivity();
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(this, recyclerViewWord);
        builder.setLayoutType(2);
        builder.build().apply();
        recyclerViewWord.setNestedScrollingEnabled(false);

        adapter = new WordApi(answerList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            AnswersBean item = (AnswersBean) adapter.getItem(position);
            // The mark is set on the tapped row's view only, not in answerList. isRight 0 shows
            // the wrong mark, 1 shows the right mark, and other values change nothing.
            View markView = view.findViewById(R.id.select);
            if (item.getIsRight() == 0) {
                markView.setVisibility(View.VISIBLE);
                markView.setBackgroundResource(R.drawable.review_select_not);
            } else if (item.getIsRight() == 1) {
                markView.setVisibility(View.VISIBLE);
                markView.setBackgroundResource(R.drawable.review_select_right);
            }
            prepareAudio();
        });

        recyclerViewWord.setAdapter(adapter);
        adapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
    }

    private void prepareAudio() {
        // Starts a countdown of 2 whose tick and start callbacks are empty; only onFinish acts,
        // redrawing every row from the adapter's data.
        presenter.startCountDown(2, new PlayTimerHelper.Callback() {
            @Override
            public void onTick(int times) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void prepareSongInfo() {
        if (wordDetail != null) {
            songList.clear();
            SongInfo info = new SongInfo();
            // reciteId becomes the string id, file the audio URL and the word text the track name.
            info.setSongId(wordDetail.getReciteId() + "");
            info.setSongUrl(wordDetail.getFile());
            info.setSongName(wordDetail.getWord());
            songList.add(info);
        }
    }

    private void updateTypeVisibility() {
        // Type 1 shows the word and its pronunciation, and type 2 shows the sentence. Other values
        // keep the layout's defaults.
        if (stateBean.getType() == 1) {//单词
            tvWord.setVisibility(View.VISIBLE);
            tvPronunciation.setVisibility(View.VISIBLE);
            tvSentence.setVisibility(View.GONE);
        } else if (stateBean.getType() == 2) {//句子
            tvWord.setVisibility(View.GONE);
            tvPronunciation.setVisibility(View.GONE);
            tvSentence.setVisibility(View.VISIBLE);
        }

        // The remove button shows only when typePage is 2, and tvCount is hidden for both 1 and 2.
        if (stateBean.getTypePage() == 2) {
            tvCount.setVisibility(View.GONE);
            tvRemoveWrongBook.setVisibility(View.VISIBLE);
        } else if (stateBean.getTypePage() == 1) {
            tvCount.setVisibility(View.GONE);
            tvRemoveWrongBook.setVisibility(View.GONE);
        }
    }

    private void bindWordDetail() {
        if (wordDetail != null) {
            // Both modes take their text from getWord and set it only when it is non-empty, so an
            // empty value leaves the view's earlier text.
            if (stateBean.getType() == 1) {//单词
                if (!InputUtil.isEmpty(wordDetail.getWord())) {
                    tvWord.setText(wordDetail.getWord());
                }
            } else if (stateBean.getType() == 2) {//句子
                if (!InputUtil.isEmpty(wordDetail.getWord())) {
                    tvSentence.setText(wordDetail.getWord());
                }
            }
            updateCollectIcon(wordDetail.getIsCollect());
            // The server's answers replace the earlier contents of the shared list before the
            // adapter is notified.
            answerList.clear();
            answerList.addAll(wordDetail.getAnswers());
            adapter.notifyDataSetChanged();
        }
    }

    private void loadWordDetail() {
        reviewUtil.httpGetWrongWordOrSentenceDetail(wordId, new DataCallback<WrongWordDetailBean>() {
            @Override
            public void onSuccess(WrongWordDetailBean bean) {
                // wordDetail is stored first because both steps below read it, and the song list
                // is built before the views are filled.
                wordDetail = bean;
                prepareSongInfo();
                bindWordDetail();
            }
        });
    }

    private void removeFromWrongBook() {
        // details not loaded yet
        if (wordDetail == null) {
            return;
        }
        // Uses the same delete request as uncollecting, but passes 2 where toggleCollection passes
        // 1. On success the screen closes.
        reviewUtil.httpWordDeleteCollectOrBook(wordDetail.getReciteId(), 2, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtil.show(R.string.remove_succeed_wrong);
                WrongBookWordDetailActivity.this.finish();
            }
        });
    }

    private void toggleCollection() {
        // details not loaded yet
        if (wordDetail == null) {
            return;
        }
        // Picks the request from the cached state. For example, isCollect 0 sends the add request,
        // and only its onSuccess sets isCollect to 1 and shows the selected icon.
        if (wordDetail.getIsCollect() == 0) {
            reviewUtil.httpWordAddCollectionOrBook(wordDetail.getReciteId(), 1, new DataCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    wordDetail.setIsCollect(1);
                    updateCollectIcon(1);
                    ToastUtil.show(R.string.successful_collection);
                }
            });
        } else if (wordDetail.getIsCollect() == 1) {
            reviewUtil.httpWordDeleteCollectOrBook(wordDetail.getReciteId(), 1, new DataCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    wordDetail.setIsCollect(0);
                    updateCollectIcon(0);
                    ToastUtil.show(R.string.cancel_collection);
                    // When the screen was opened with typePage 1, uncollecting also posts event 64
                    // and closes the screen.
                    if (stateBean.getTypePage() == 1) {
                        EventBusUtils.post(64);
                        WrongBookWordDetailActivity.this.finish();
                    }
                }
            });
        }
    }
}
