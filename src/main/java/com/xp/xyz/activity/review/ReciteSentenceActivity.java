/*
 * Runs a recite-and-choose review quiz. Each item shows a word or sentence with answer options in
 * a two-column grid. The user picks one option per item, and the right and wrong tallies appear in
 * a result dialog after the last item. Items come either from the local LitePal database (type 3)
 * or from a ReviewUtil network request; either way they fill wordList, buildPlaylist derives a
 * parallel songList of audio entries, and showItem renders the entry at currentIndex. currentIndex
 * indexes both lists, so they must keep the same length and order.
 */
package com.xp.xyz.activity.review;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.framework.app.launch.ActivityLauncher;
import common.frame.base.util.text.InputUtil;
import common.frame.app.utils.helper.PlayTimerHelper;
import common.frame.base.util.json.JsonUtil;
import lib.frame.common.util.log.Logger;
import common.frame.base.util.recycler.CourseSearchHelper;
import com.xp.lib.baseutil.ToastUtil;

import com.arialyy.aria.core.download.DownloadEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.control.PlayerControl;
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
import com.xp.xyz.utils.common.EmptyDataUtil;
import com.xp.xyz.util.download.AriaDownloadUtils;
import com.xp.xyz.utils.request.ReviewUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.litepal.LitePal;

/**
 * @Desc : 复习测试 背写课文，单词
 */
public class ReciteSentenceActivity extends BaseTitleBarActivity implements OnPlayerEventListener {

    /**
     * Index of the shown item in both wordList and songList; showItem sets it, and the previous
     * and next buttons move it by one.
     */
    private int currentIndex = 0;

    /**
     * 单词 数据
     */
    private List<ReciteWordOrSentenceBean> wordList = new ArrayList<>();
    /**
     * Filled by buildPlaylist with one entry per wordList item at the same position, so
     * playMusic(songList, currentIndex) plays the current item's audio.
     */
    private List<SongInfo> songList = new ArrayList<>();
    private PlayTimerHelper mediaHelper;

    @BindView(R.id.recyclerViewSentence)
    NoScrollRecyclerView recyclerViewSentence;
    @BindView(R.id.tvCount)
    TextView tvCount; // 题目计数
    @BindView(R.id.tvRemoveWrongBook)
    TextView tvRemoveWrongBook; // 删除错题本
    @BindView(R.id.tvSentence)
    TextView tvSentence; // 句子
    @BindView(R.id.ivPlay)
    ImageView ivPlay; // 播放
    @BindView(R.id.ivCollection)
    ImageView ivCollection; // 收藏
    @BindView(R.id.btPreview)
    Button btPreview;
    @BindView(R.id.btNext)
    Button btNext;

    private WordApi answerAdapter;
    /**
     * Tallies for the result dialog; each item adds to at most one of them, because
     * answeredPositions blocks a second pick on the same item.
     */
    private int rightCount, wrongCount;
    /**
     * Keyed by item index, not option position; lets showItem restore the marks and re-enable Next
     * when the user returns to an answered item.
     */
    private Set<Integer> answeredPositions = new HashSet<>(); // 已作答的题目索引集合
    private ReciteResultDialog resultDialog;
    /**
     * Backing list handed to the adapter; showItem replaces its contents through setList for each
     * item.
     */
    private List<AnswersBean> answers = new ArrayList<>(); // 答案列表


    private ReviewUtil reviewUtil;
    private PlayerControl player;

    /**
     * Review mode read from the extras: 3 loads items from the database and plays downloaded
     * files, 0 sends wrongly answered items to the word book, and only 0 and 3 show the result
     * dialog.
     */
    private int type;
    private SelectClassIdBean classIdBean;


    /**
     * Packs the mode and selection under the keys that onReadExtras reads back; the keys must
     * match on both sides.
     */
    public static void start(Context ctx, int reviewType, SelectClassIdBean classIdBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", reviewType);
        bundle.putParcelable("classIdBean", classIdBean);
        ActivityLauncher.start(ctx, ReciteSentenceActivity.class, bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_recite_sentence;
    }

    @Override
    protected void initData() {
        // A fixed default title is set first; a non-empty title from classIdBean replaces it.
        setTitleBarAction(true, "意大利语初级班基础课第一套题");
        setTitleBarColor(R.color.title_bg);
        setStatusBarColor(R.color.title_bg);

        if (classIdBean != null && !InputUtil.isEmpty(classIdBean.getTitle())) {
            configureTitleBar(classIdBean.getTitle());
        }
    }

    @Override
    public void initViews() {
        StarrySky.Companion.with().setRepeatMode(200, false);

        // ReviewUtil, the player and the adapter are all created before loadData, because loading,
        // showItem and showCurrentItem use them.
        reviewUtil = new ReviewUtil(this);

        mediaHelper = new PlayTimerHelper();
        player = StarrySky.Companion.with();

        player.addPlayerEventListener(this);

        initRecyclerView();

        // 加载数据
        loadData();
    }

    @Override
    public void initViewData() {

    }

    @Override
    protected void onReadExtras(Bundle extras) {
        super.onReadExtras(extras);
        // Reads back the two extras written by start; a missing type reads as 0.
        type = extras.getInt("type");
        classIdBean = extras.getParcelable("classIdBean");
    }

    @Override
    public void onBackPressed() {
        // Stops audio before leaving, so the clip does not keep playing after the screen closes.
        player.stopMusic();
        super.onBackPressed();
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {
        Logger.debug("onMusicSwitch == " + songInfo.toString());

    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPlayerStop() {

    }

    @Override
    public void onPlayCompletion(SongInfo songInfo) {
        Logger.debug("onMusicSwitch == " + songInfo.toString());
        player.stopMusic();
    }

    @Override
    public void onBuffering() {

    }

    @Override
    public void onError(int errorCode, @NotNull String errorMsg) {
        Logger.debug("onMusicSwitch == " + errorMsg);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Audio and the timer helper stop whenever the screen leaves the foreground.
        player.stopMusic();
        mediaHelper.stop();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy, so the player stops calling back into
        // this activity once it is destroyed.
        player.removePlayerEventListener(this);
        super.onDestroy();
    }

    @OnClick({R.id.ivPlay, R.id.ivCollection, R.id.tvRemoveWrongBook, R.id.btNext, R.id.btPreview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivPlay: // 播放
                // An empty playlist means no items were loaded, so tapping play does nothing.
                if (songList.size() != 0) {
                   player.playMusic(songList, currentIndex);
                }
                break;
            case R.id.ivCollection: // 收藏
                toggleCollection();
                break;
            case R.id.tvRemoveWrongBook: // 删除错题本
                ToastUtil.show(R.string.collect_is_ok);
                break;
            case R.id.btPreview: // 上一题
                // showCurrentItem ignores an index outside wordList, so stepping back past the
                // first item shows nothing new.
                currentIndex--;
                btPreview.setVisibility(currentIndex == 0 ? View.GONE : View.VISIBLE);
                showCurrentItem();
                break;
            case R.id.btNext: // 下一题
                // On the last item Next opens the result dialog instead of advancing; e.g. with 5
                // items, Next at index 0 to 3 steps forward and at index 4 shows the dialog.
                if (currentIndex == wordList.size() - 1) {
                    showResultDialog();
                } else {
                    currentIndex++;
                    showCurrentItem();
                }
                // Hides the previous button whenever the step lands on the first item.
                btPreview.setVisibility(currentIndex == 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * 显示当前题目
     */
    private void showCurrentItem() {
        // Range check before reading the list; any clip still playing from the previous item is
        // stopped.
        if (currentIndex < wordList.size() && currentIndex >= 0) {
            showItem(currentIndex, wordList.get(currentIndex));
            if (player.isPlaying()) {
                player.stopMusic();
            }
        }
    }

    /**
     * 本地读取背书课文
     */
    private void loadLocalWords() {
        // Database reads and JSON parsing run off the UI thread; the lists are filled and the
        // item shown back on it.
        AppHelper.runInBackground(() -> {
            // Without a selection nothing is loaded and the screen stays empty.
            if (classIdBean != null) {
                List<ReciteWordOrSentenceBean> loadedWords = new ArrayList<>();
                List CurWordPackageList = LitePal.findAll(SaveWordPackageBean.class);
                if (CurWordPackageList != null && CurWordPackageList.size() != 0) {
                    for (int i = 0; i < CurWordPackageList.size(); i++) {
                        SaveWordPackageBean onePackage = (SaveWordPackageBean) CurWordPackageList.get(i);
                        // Keeps only packages saved for this test with type 4; each JSON string in
                        // their word lists becomes one item, in stored order.
                        if (onePackage.getTestId() == classIdBean.getTestId() && onePackage.getType() == 4) {
                            if (onePackage.getWordList() != null && onePackage.getWordList().size() != 0) {
                                for (String wordJson : onePackage.getWordList()) {
                                    ReciteWordOrSentenceBean bean = JsonUtil.parseObject(wordJson, ReciteWordOrSentenceBean.class);
                                    loadedWords.add(bean);
                                }
                            }
                        }
                    }
                }
                // Shared lists and views are changed only on the UI thread; currentIndex is still
                // 0 here, so the first item is shown.
                AppHelper.runOnUiThread(() -> {
                    wordList.addAll(loadedWords);
                    buildPlaylist();
                    if (wordList.size() != 0) {
                        showItem(currentIndex, wordList.get(currentIndex));
                    }
                });
            }
        });
    }

    /**
     * 添加至单词本
     */
    private void addToWordBook() {
        // Uses flag 2 for the word book, where toggleCollection uses 1; the empty callback ignores
        // the response.
        reviewUtil.httpWordAddCollectionOrBook(wordList.get(currentIndex).getReciteId(), 2, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {

            }
        });
    }

    /**
     * 收藏
     */
    private void toggleCollection() {
        // The item is captured at tap time, so the callback updates that bean even if the user has
        // moved on; the icon changes only while it is still the shown item.
        final ReciteWordOrSentenceBean tapped = wordList.get(currentIndex);
        // An isCollect of 0 adds the item and 1 removes it; any other value sends no request.
        if (tapped.getIsCollect() == 0) {
            reviewUtil.httpWordAddCollectionOrBook(tapped.getReciteId(), 1, new DataCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    tapped.setIsCollect(1);
                    if (tapped == wordList.get(currentIndex)) {
                        updateCollectionIcon(1);
                    }
                    ToastUtil.show(R.string.collect_success);
                }
            });
        } else if (tapped.getIsCollect() == 1) {
            reviewUtil.httpWordDeleteCollectOrBook(tapped.getReciteId(), 1, new DataCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    tapped.setIsCollect(0);
                    if (tapped == wordList.get(currentIndex)) {
                        updateCollectionIcon(0);
                    }
                    ToastUtil.show(R.string.remove_collect_success);
                }
            });
        }
    }

    private void loadData() {
        // Type 3 reads saved packages; any other type requests the items for the selected class,
        // course and test.
        if (type == 3) {  // 本地数据
            loadLocalWords();
        } else {
            if (classIdBean != null) {
                reviewUtil.httpGetReviewWordOrSentenceData(classIdBean.getClassId(), classIdBean.getCourseId(), 2, classIdBean.getTestId(), new DataCallback<JSONArray>() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        List<ReciteWordOrSentenceBean> list = JsonUtil.parseArray(data, ReciteWordOrSentenceBean.class);
                        // An empty response leaves wordList empty and nothing is shown.
                        if (list.size() != 0) {
                            // 添加到队列
                            wordList.addAll(list);
                            prepareData();
                        }
                    }
                });
            }
        }
    }
	
	 /**
     * 准备数据
     */
    private void prepareData() {
        // Builds the playlist off the UI thread, then shows the entry at currentIndex back on it.
        AppHelper.runInBackground(() -> {
            buildPlaylist();
            AppHelper.runOnUiThread(() -> showItem(currentIndex, wordList.get(currentIndex)));
        });
    }
	
	
    /**
     * Rebuilds songList from scratch so its positions match wordList; e.g. items with reciteId 12
     * and 15 become song ids "12" and "15" at positions 0 and 1.
     */
    private void buildPlaylist() {
        songList.clear();
        if (wordList.size() != 0) {
            for (int i = 0; i < wordList.size(); i++) {
                ReciteWordOrSentenceBean bean = wordList.get(i);
                SongInfo info = new SongInfo();
                info.setSongId(bean.getReciteId() + "");
                // In local mode the song uses the downloaded file when Aria has a record for the
                // URL, and the URL itself otherwise.
                if (type == 3) {
                    info.setSongUrl(getLocalPath(bean.getFile()));
                } else {
                    info.setSongUrl(bean.getFile());
                }
                info.setSongName(bean.getWord());
                songList.add(info);
            }
        }
    }

    /**
     * Looks up Aria's download record by URL and returns its file path, falling back to the URL
     * when there is no record.
     */
    private String getLocalPath(String url) {
        DownloadEntity entity = AriaDownloadUtils.getUtils().getDownloadEntityByUrl(url);
        return entity != null ? entity.getFilePath() : url;
    }

    private void initRecyclerView() {
        CourseSearchHelper.RecyclerSetupBuilder builder = new CourseSearchHelper.RecyclerSetupBuilder(getActivity(), recyclerViewSentence);
        // Answer options sit in a two-column grid; nested scrolling is off so the grid does not
        // scroll by itself.
        builder.setSpanCount(2);
        builder.asGrid().build();
        recyclerViewSentence.setNestedScrollingEnabled(false);
        answerAdapter = new WordApi(answers);
        // The first pick on an item scores it, records the item index, enables Next and marks
        // every visible option right or wrong; later picks on the same item are ignored.
        answerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!answeredPositions.contains(currentIndex)) {
                scoreAnswer((AnswersBean) adapter.getItem(position));
                answeredPositions.add(currentIndex);
                btNext.setEnabled(true);
                restoreAnswerStates();
            }
        });
        recyclerViewSentence.setAdapter(answerAdapter);
        answerAdapter.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
    }

    /**
     * 显示答案结果
     */
    private void showAnswerResult(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AnswersBean bean = (AnswersBean) adapter.getItem(position);
        // Draws the mark on the option's own line view; restoreAnswerStates calls this for every
        // option, so the correct ones are revealed along with the pick.
        View lineView = view.findViewById(R.id.viewLine);
        // isRight 0 marks a wrong option and 1 a right one; other values leave the line untouched.
        if (bean.getIsRight() == 0) { // 作错
            lineView.setVisibility(View.VISIBLE);
            lineView.setBackgroundResource(R.drawable.ic_wrong_dui);
        } else if (bean.getIsRight() == 1) {
            lineView.setVisibility(View.VISIBLE);
            lineView.setBackgroundResource(R.drawable.ic_check_dui);
        }
    }

    // Counts the picked answer once; in type 0 a wrong answer also adds the item to the word book.
    private void scoreAnswer(AnswersBean bean) {
        if (bean.getIsRight() == 0) {
            wrongCount += 1;
            if (type == 0) {
                addToWordBook(); // 加入单词本
            }
        } else if (bean.getIsRight() == 1) {
            rightCount += 1;
        }
    }

    /**
     * 恢复答案状态
     */
    private void restoreAnswerStates() {
        // Only rows that already have a laid-out view holder get marked; a row with no holder
        // returns null and is skipped.
        for (int i = 0; i < answerAdapter.getItemCount(); i++) {
            BaseViewHolder holder = (BaseViewHolder) recyclerViewSentence.findViewHolderForLayoutPosition(i);
            if (holder != null) {
                showAnswerResult(answerAdapter, holder.itemView, i);
            }
        }
    }

    /**
     * 显示结果弹窗
     */
    private void showResultDialog() {
        // Types other than 0 and 3 get no dialog, so Next on their last item does nothing.
        if (type == 0 || type == 3) {
            // The dialog is created once and reused; its confirm listener dismisses it and closes
            // the activity.
            if (resultDialog == null) {
                resultDialog = new ReciteResultDialog(getActivity());
            }
            if (type == 3) {
                resultDialog.setLocalMode();
            }
            resultDialog.setResult(rightCount, wrongCount);
            resultDialog.setOnConfirmListener(() -> {
                resultDialog.dismiss();
                finish();
            });
            resultDialog.show();
        }
    }

    /**
     * 显示考试需要的数据
     */
    @SuppressLint("SetTextI18n")
    private void showItem(int index, ReciteWordOrSentenceBean bean) {
        currentIndex = index;
        if (bean != null) {
            // An empty word leaves the previous text in tvSentence.
            if (!InputUtil.isEmpty(bean.getWord())) {
                tvSentence.setText(bean.getWord());
            }
            // Shows a one-based position; e.g. index 2 of 10 items reads "3/10".
            tvCount.setText((currentIndex + 1) + "/" + wordList.size());
            updateCollectionIcon(bean.getIsCollect());
            answerAdapter.setList(bean.getAnswers());

            // 恢复答案状态并更新按钮
            AppHelper.postOnUiThread(() -> {
                if (answeredPositions.contains(currentIndex)) {
                    restoreAnswerStates();
                    btNext.setEnabled(true);
                } else {
                    btNext.setEnabled(false);
                }
            }, 100L);
        }
    }

    /**
     * 更新收藏图标
     */
    private void updateCollectionIcon(int collectState) {
        // Values other than 0 and 1 leave the icon unchanged.
        if (collectState == 0) {
            ivCollection.setImageResource(R.drawable.ic_collection_no);
        } else if (collectState == 1) {
            ivCollection.setImageResource(R.drawable.ic_collection_yes);
        }
    }

}
