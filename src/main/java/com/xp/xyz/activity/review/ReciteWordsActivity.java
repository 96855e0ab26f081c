/*
 * Runs a word-recitation quiz. Words come either from locally saved word packages (type 3) or from
 * a review request, and are shown one at a time with their answer options in a two-column grid.
 * Each word can be answered once: a pick raises the correct or wrong count, and in type 0 a wrong
 * pick also posts the word to the wrong-answer book. The shared currentIndex drives showWord, the
 * play button and the next and previous buttons, and playList is kept parallel to wordList so the
 * same index selects the shown word's audio. Pressing next on the last word opens a result dialog
 * for types 0 and 3, and audio is stopped on back press, stop and destroy.
 */
package com.xp.xyz.activity.review;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import common.framework.app.launch.ActivityLauncher;
import com.xp.lib.baseutil.ToastUtil;
import common.frame.base.util.json.JsonUtil;
import lib.frame.common.util.log.Logger;
import common.frame.base.util.recycler.CourseSearchHelper.RecyclerSetupBuilder;
import common.frame.base.util.text.InputUtil;

import com.arialyy.aria.core.download.DownloadEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.xp.frame.dialog.helper.AppHelper;
import com.xp.frame.widget.scrollview.NoScrollRecyclerView;
import com.xp.xyz.R;
import com.xp.xyz.adapter.review.WordApi;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.course.ReciteWordOrSentenceBean;
import com.xp.xyz.bean.login.AnswersBean;
import com.xp.xyz.bean.review.SelectClassIdBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.dialog.review.ReciteResultDialog;
import com.xp.xyz.util.download.AriaDownloadUtils;
import com.xp.xyz.utils.request.ReviewUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.litepal.LitePal;

public class ReciteWordsActivity extends BaseTitleBarActivity implements OnPlayerEventListener {
    @BindView(R.id.recycler_view_word)
    NoScrollRecyclerView recyclerViewWord;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_remove_wrong_book)
    TextView tvRemoveWrongBook;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_pronunciation)
    TextView tvPronunciation;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.bt_preview)
    Button btPreview;
    @BindView(R.id.bt_next)
    Button btNext;

    // 当前单词
    private int currentIndex = 0;
    /**
     * Words in display order, appended once by one of the two loaders and read by currentIndex
     * everywhere else.
     */
    private List<ReciteWordOrSentenceBean> wordList = new ArrayList<>();
    /**
     * One SongInfo per word, in the same order as wordList, so playMusic(playList, currentIndex)
     * plays the shown word; buildPlaylist clears and refills it.
     */
    private List<SongInfo> playList = new ArrayList<>();

    private WordApi answerAdapter;
    private SelectClassIdBean selectBean;
    private int type;// 页面类型，为 3 时从本地词包加载

    private int correctCount = 0; // 正确数量
    private int wrongCount = 0; // 错误数量

    /**
     * Indices of wordList already answered. The click handler checks it before scoring, so going
     * back and forth cannot count a word twice, and showWord uses it to restore the answered state
     * of a revisited word.
     */
    private List<Integer> answeredIndexes = new ArrayList<>(); // 统计答题单词的索引

    /**
     * Handed to the adapter when it is created; showWord later replaces the adapter's contents
     * with each word's own answers through setList.
     */
    private List<AnswersBean> answerList = new ArrayList<>();

    private ReviewUtil reviewUtil;
    private ReciteResultDialog resultDialog;

    /**
     * The keys "type" and "SelectIdBean" must match the ones onReadExtras reads back.
     */
    public static void start(Context context, int type, SelectClassIdBean selectIdBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("SelectIdBean", selectIdBean);
        ActivityLauncher.start(context, ReciteWordsActivity.class, bundle);
    }

    /**
     * Returns silently when the list is empty or the index is out of range. Otherwise it shows the
     * word and then stops any audio still playing from the previous word.
     */
    private void showCurrentItem() {
        if (wordList.isEmpty() || currentIndex >= wordList.size() || currentIndex < 0) {
            return;
        }
        // 切换时若仍在播放则停止播放
        showWord(currentIndex, wordList.get(currentIndex));
        if (StarrySky.Companion.with().isPlaying()) {
            StarrySky.Companion.with().stopMusic();
        }
    }

    /**
     * Reads every saved word package on a background thread and parses the stored JSON strings of
     * the matching packages into words. Nothing at all happens when selectBean is null.
     */
    private void loadLocalWords() {
        AppHelper.runOnBackground(() -> {
            if (selectBean != null) {
                List<ReciteWordOrSentenceBean> loadedWords = new ArrayList<>();
                List<SaveWordPackageBean> saveWordPackageBeans = LitePal.findAll(SaveWordPackageBean.class);
                if (saveWordPackageBeans != null && saveWordPackageBeans.size() != 0) {
                    for (SaveWordPackageBean saveBean : saveWordPackageBeans) {
                        // A package must match both the test id and the saved type 3. If none
                        // matches, the list stays empty and no word is shown.
                        if (saveBean.getTestId() == selectBean.getTestId()) {
                            if (saveBean.getType() == 3) {
                                if (saveBean.getWordList() != null && saveBean.getWordList().size() != 0) {
                                    for (String json : saveBean.getWordList()) {
                                        ReciteWordOrSentenceBean wordOrSentenceBean = JsonUtil.fromJson(json, ReciteWordOrSentenceBean.class);
                                        loadedWords.add(wordOrSentenceBean);
                                    }
                                }
                            }
                        }
                    }
                }
                // Built on the main thread before the first word appears, so the play button
                // already has the matching playlist.
                AppHelper.runOnMain(() -> {
                    wordList.addAll(loadedWords);
                    buildPlaylist();
                    // Guards the get below. With no saved words, the count text and the answer
                    // grid are never filled.
                    if (!wordList.isEmpty()) {
                        showWord(currentIndex, wordList.get(currentIndex));
                    }
                });
            }
        });
    }

    /**
     * Uses the same request as the collect toggle, but with the value 2 instead of 1. The success
     * callback ignores the reply, and nothing is shown to the user either way.
     */
    private void addCurrentToBook() {
        reviewUtil.httpWordAddCollectionOrBook(wordList.get(currentIndex).getReciteId(), 2, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }
        });
    }

    // 加入收藏 星标
    private void toggleCollect() {
        // The word is captured now, so the callback updates this word even if the user has moved
        // to another one before the reply arrives.
        final ReciteWordOrSentenceBean word = wordList.isEmpty() ? null : wordList.get(currentIndex);
        // isCollect 0 means not collected and 1 means collected. Any other value matches neither
        // branch, so the tap does nothing.
        if (word != null && word.getIsCollect() == 0) {//加入收藏或星标
            reviewUtil.httpWordAddCollectionOrBook(word.getReciteId(), 1, new DataCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    word.setIsCollect(1);
                    // The icon is refreshed only if the same word is still on screen. Otherwise
                    // the stored flag is enough, because showWord reads it when that word is shown
                    // again.
                    if (word == wordList.get(currentIndex)) {
                        updateCollectIcon(word.getIsCollect());
                    }
                    ToastUtil.show(R.string.collect_success);
                }
            });
        } else if (word != null && word.getIsCollect() == 1) {//删除收藏或星标
            reviewUtil.httpWordDeleteCollectOrBook(word.getReciteId(), 1, new DataCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    word.setIsCollect(0);
                    if (word == wordList.get(currentIndex)) {
                        updateCollectIcon(word.getIsCollect());
                    }
                    ToastUtil.show(R.string.remove_collect_success);
                }
            });
        }
    }

    /**
     * Type 3 is sent to the local loader. Any other type requests words by class id, course id,
     * the value 1 and test id, and does nothing when selectBean is null.
     */
    private void loadRemoteWords() {
        if (type == 3) {
            loadLocalWords();
        } else {
            if (selectBean != null) {
                reviewUtil.httpGetReviewWordOrSentenceData(selectBean.getClassId(), selectBean.getCourseId(), 1, selectBean.getTestId(), new DataCallback<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        List<ReciteWordOrSentenceBean> dataList = JsonUtil.fromJsonArray(data, ReciteWordOrSentenceBean.class);
                        // An empty array skips refreshWords, which would otherwise call get on an
                        // empty list.
                        if (dataList.size() != 0) {
                            wordList.addAll(dataList);
                            refreshWords();
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds the playlist on a background thread, then shows the word at currentIndex (0 on first
     * load) on the main thread.
     */
    private void refreshWords() {
        AppHelper.runOnBackground(() -> {
            buildPlaylist();
            AppHelper.runOnMain(() -> showWord(currentIndex, wordList.get(currentIndex)));
        });
    }

    /**
     * Each SongInfo takes the reciteId as text for its id and the word as its name. For type 3 the
     * file url is swapped for the downloaded file's path when a download record exists; otherwise
     * the url is kept.
     */
    private void buildPlaylist() {
        playList.clear();
        if (wordList.size() != 0) {//远程或本地
            for (ReciteWordOrSentenceBean wordOrSentenceBean : wordList) {
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId(wordOrSentenceBean.getReciteId() + "");
                if (type == 3) {// 本地已下载的文件
                    songInfo.setSongUrl(getLocalPath(wordOrSentenceBean.getFile()));
                } else {
                    songInfo.setSongUrl(wordOrSentenceBean.getFile());
                }
                songInfo.setSongName(wordOrSentenceBean.getWord());
                playList.add(songInfo);
            }
        }
    }

    /**
     * The grid has two columns and does not scroll on its own. The click handler scores only the
     * first pick for each word, then enables next and reveals every option's right or wrong icon.
     */
    private void initAnswerList() {
        getActivity();
        RecyclerSetupBuilder builder = new RecyclerSetupBuilder(this, recyclerViewWord);
        builder.setSpanCount(2);
        builder.build().apply();
        recyclerViewWord.setNestedScrollingEnabled(false); // 禁止自己滑动
        answerAdapter = new WordApi(answerList);
        answerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 答过的题不能再答
            if (!answeredIndexes.contains(currentIndex)) {
                scoreAnswer((AnswersBean) adapter.getItem(position));
                // The index is recorded right after scoring, so a second tap on the same word hits
                // the guard above and changes neither count.
                answeredIndexes.add(currentIndex);
                // Next stays disabled until the word is answered, because showWord disables it for
                // unanswered words.
                btNext.setEnabled(true);
                refreshAnswerStates(); // 刷新答案显示
            }
        });
        recyclerViewWord.setAdapter(answerAdapter);
        answerAdapter.setEmptyView(R.layout.empty_view);
    }

    // 处理答案点击事件
    private void handleAnswerClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // isRight 0 marks a wrong pick, isRight 1 a correct one. Any other value shows no icon.
        AnswersBean item = (AnswersBean) adapter.getItem(position);
        View icView = view.findViewById(R.id.iv_status);
        if (item.getIsRight() == 0) {
            icView.setVisibility(View.VISIBLE);
            icView.setBackgroundResource(R.drawable.ic_wrong_dui);
        } else if (item.getIsRight() == 1) {
            icView.setVisibility(View.VISIBLE);
            icView.setBackgroundResource(R.drawable.ic_check_dui);
        }
    }

    // Counts the picked answer once; only type 0 also sends a wrongly answered word to the wrong-answer book.
    private void scoreAnswer(AnswersBean item) {
        if (item.getIsRight() == 0) {
            wrongCount++;
            if (type == 0) {
                addCurrentToBook();
            }
        } else if (item.getIsRight() == 1) {
            correctCount++;
        }
    }

    // 刷新答案状态
    private void refreshAnswerStates() {
        // Every row that has a view holder goes through handleAnswerClick, so all options show
        // their status icon (the pick is counted once, by scoreAnswer). Rows not laid out yet return a null holder and are skipped.
        for (int i = 0; i < answerAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = (BaseViewHolder) recyclerViewWord.findViewHolderForLayoutPosition(i);
            if (holder != null) {
                handleAnswerClick(answerAdapter, holder.itemView, i);
            }
        }
    }

    /**
     * Only types 0 and 3 get a dialog, so for other types next on the last word does nothing. The
     * dialog is created once and reused; type 3 switches it to word-book mode, and confirming
     * dismisses it and finishes the activity.
     */
    private void showResultDialog() {
        if (this.type == 0 || this.type == 3) {
            if (resultDialog == null) {
                getActivity();
                resultDialog = new ReciteResultDialog(this);
            }
            if (this.type == 3) {
                resultDialog.setWordBookMode();
            }
            resultDialog.setResult(correctCount, wrongCount);
            resultDialog.setOnConfirmListener(() -> {
                resultDialog.dismiss();
                finish();
            });
            resultDialog.show();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showWord(int index, ReciteWordOrSentenceBean wordOrSentenceBean) {
        currentIndex = index;
        if (wordOrSentenceBean != null) {
            if (!InputUtil.isEmpty(wordOrSentenceBean.getWord())) {
                tvWord.setText(wordOrSentenceBean.getWord());
            }
            tvCount.setText((currentIndex + 1) + "/" + wordList.size());
            updateCollectIcon(wordOrSentenceBean.getIsCollect());
            answerAdapter.setList(wordOrSentenceBean.getAnswers());

            // 延迟刷新答题状态
            AppHelper.runOnMainDelayed(() -> {
                // This check runs 100 ms after setList and reads currentIndex at that moment. If
                // the user has switched again in the meantime, it applies the state of the word
                // then showing.
                if (answeredIndexes.contains(currentIndex)) {
                    refreshAnswerStates();
                    btNext.setEnabled(true);
                } else {
                    btNext.setEnabled(false);
                }
            }, 100L);
        }
    }

    /**
     * 0 shows the empty icon and 1 the filled one. Any other value leaves the icon unchanged.
     */
    private void updateCollectIcon(int isCollect) {
        if (isCollect == 0) {
            ivCollection.setImageResource(R.drawable.ic_collection_no);
        } else if (isCollect == 1) {
            ivCollection.setImageResource(R.drawable.ic_collection_yes);
        }
    }

    /**
     * Looks up a download record by url and returns its file path. With no record, the url itself
     * is returned.
     */
    private String getLocalPath(String url) {
        DownloadEntity downloadEntity = AriaDownloadUtils.getUtils().getDownloadEntityByUrl(url);
        if (downloadEntity != null) {
            return downloadEntity.getFilePath();
        } else {
            return url;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recite_words;
    }

    @Override
    protected void onReadExtras(Bundle extras) {
        super.onReadExtras(extras);
        // Bundle.getInt gives 0 when the key is absent, so a launch without a type behaves as type
        // 0.
        this.type = extras.getInt("type");
        this.selectBean = extras.getParcelable("SelectIdBean");
    }

    @Override
    protected void initData() {
        StarrySky.Companion.with().setRepeatMode(200, false);
        setTitleBarAction(true, "意大利语初级班基础课第一套题");
        setStatusBarColor(R.color.title_bg);
        setTitleBarColor(R.color.title_bg);
        // The bean's title, when non-empty, replaces the default title set just above.
        if (selectBean != null && !InputUtil.isEmpty(selectBean.getTitle())) {
            configureTitleBar(selectBean.getTitle());
        }
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void initViews() {
        // reviewUtil must exist before loading and before any collect or book request.
        // initAnswerList must run before loadRemoteWords, because showWord fills answerAdapter.
        reviewUtil = new ReviewUtil(this);
        initAnswerList();
        loadRemoteWords();// 获取数据
    }

    @Override
    public void onBackPressed() {
        StarrySky.Companion.with().stopMusic();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StarrySky.Companion.with().stopMusic();
    }

    @OnClick({R.id.tv_remove_wrong_book, R.id.iv_collection, R.id.iv_play, R.id.bt_next, R.id.bt_preview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remove_wrong_book:
                // This tap only shows a toast and sends no request.
                ToastUtil.show(R.string.collect_is_ok);
                break;
            case R.id.iv_collection:
                toggleCollect();// 添加收藏
                break;
            case R.id.iv_play:
                if (!playList.isEmpty()) {
                    // The repeat mode from initData is applied again before every play.
                    StarrySky.Companion.with().setRepeatMode(200, false);
                    StarrySky.Companion.with().playMusic(playList, currentIndex);
                }
                break;
            case R.id.bt_next:
                // On the last word, next opens the result dialog instead of advancing: with 10
                // words, index 9 stays 9 and the dialog opens.
                if (currentIndex == wordList.size() - 1) {
                    showResultDialog();
                } else {
                    currentIndex += 1;
                    showCurrentItem();
                }
                // Previous is visible on every word except the first.
                btPreview.setVisibility(currentIndex != 0 ? View.VISIBLE : View.GONE);
                break;
            case R.id.bt_preview:
                currentIndex -= 1;
                // The button hides itself once stepping back reaches index 0. showCurrentItem's
                // range check ignores an index outside the list.
                view.setVisibility(currentIndex != 0 ? View.VISIBLE : View.GONE);
                showCurrentItem();
                break;
        }
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onError(int errorCode, @NotNull String errorMsg) {
        Logger.debug("onError  == " + errorMsg);
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {
        Logger.debug("onMusicSwitch == " + songInfo.toString());
    }

    @Override
    public void onPlayCompletion(SongInfo songInfo) {
        Logger.debug("onPlayCompletion == " + songInfo.toString());
        StarrySky.Companion.with().stopMusic();// 停止音频播放
    }

    @Override
    public void onPlayerPause() {
    }

    @Override
    public void onPlayerStart() {
    }

    @Override
    public void onPlayerStop() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here silences audio whenever the screen leaves view, not only on back press or
        // destroy.
        StarrySky.Companion.with().stopMusic();
    }
}
