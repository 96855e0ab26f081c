/*
 * Runs a word-recitation quiz that shows one word at a time, with its answer options in a
 * two-column grid. In online mode the words come from the server; in offline mode they come from
 * locally saved word packages. Either way a callback or worker thread fills wordList and the
 * parallel pronunciationList, then posts a message to the main-thread handler, which draws the
 * word at currentWordIndex. Each word can be answered only once, and the answered indices in
 * selected bring the right and wrong marks back when the user returns to a word. Finishing the
 * last word requests points unless a matching local record already exists, then shows a summary
 * dialog.
 */
package com.xp.xyz.ui.review.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.DateUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.ReciteWordsAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.ReciteWordOrSentenceBean;
import com.xp.xyz.bean.SelectClassIdBean;
import com.xp.xyz.database.IntegralRecordBean;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.curriculum.util.MyCourseUtil;
import com.xp.xyz.ui.review.util.ReviewUtil;
import com.xp.xyz.widget.dialog.ReciteWordsDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.litepal.LitePal;

/**
 *
 * @Description: 复习模块：背单词
 */
public class ReciteWordsAct extends BaseTitleBarActivity implements OnPlayerEventListener {
    //在线背单词
    public static final int ONLINE_RECITE_WORDS = 0;
    //我的离线背单词
    public static final int MY_OFFLINE_RECITE_WORDS = 3;

    @BindView(R.id.recyclerViewWord)
    NoScrollRecyclerView recyclerViewWord;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_remove_wrong_book)
    TextView tvRemoveWrongBook;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_pronunciation)
    TextView tvPronunciation;//音标
    @BindView(R.id.iv_play)
    ImageView ivPlay;//发音
    @BindView(R.id.iv_collection)
    ImageView ivCollection;//收藏
    @BindView(R.id.btPreview)
    Button btPreview;//上一题
    @BindView(R.id.btNext)
    Button btNext;//下一题

    /**
     * Position in wordList of the word on screen; it is also the key stored in selected and the
     * start index passed to the player.
     */
    private int currentWordIndex = 0;//操作的单词索引
    /**
     * Filled once by either the server callback or the offline loader thread; every later index
     * lookup assumes it is non-empty.
     */
    private List<ReciteWordOrSentenceBean> wordList = new ArrayList<>();//题库返回数据
    /**
     * Holds one entry per word in wordList order, so index i plays the sound of word i.
     */
    private List<SongInfo> pronunciationList = new ArrayList<>();//音乐播放列表
    //初始化数据返回通知主线程更新消息
    public static final int INIT_WORD_DATA_SUCCESS_NOTIFY_UPDATAE = -1;
    private int correctNum = 0;//记录正确对题数目
    private int wrongNum = 0;//记录错误对题数目
    /**
     * Indices of words already answered; a word in here ignores further option clicks and has its
     * marks redrawn when revisited.
     */
    private List<Integer> selected = new ArrayList<>();
    /**
     * Backing list of the answer adapter; updataReciteWordUi replaces its contents with the
     * current word's answers.
     */
    private List<ReciteWordOrSentenceBean.AnswersBean> list = new ArrayList<>();
    private ReciteWordsAdapter adapter;
    private ReviewUtil reviewUtil;
    private MyCourseUtil myCourseUtil;
    private ReciteWordsDialog reciteWordsDialog;
    private SelectClassIdBean selectClassIdBean;
    private int type;//0在线背诵; 3 我的离线背诵

    /**
     * Created during construction on the main thread, so messages sent from the loader threads are
     * handled on the main thread, where touching views is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INIT_WORD_DATA_SUCCESS_NOTIFY_UPDATAE:
                    // Draws the word at whatever currentWordIndex holds, which is 0 right after
                    // loading.
                    updataReciteWordUi(currentWordIndex, wordList.get(currentWordIndex));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int layoutResID() {
        return R.layout.activity_recite_words;
    }

    /**
     * The utilities and the adapter must exist before loading starts, because the load callbacks
     * use reviewUtil and updataReciteWordUi writes to adapter; the load also reads type and
     * selectClassIdBean, so initData must have run first.
     */
    @Override
    public void initViewAndUtil() {
        //初始化工具类
        reviewUtil = new ReviewUtil(this);
        myCourseUtil = new MyCourseUtil(this);
        initRecyclerViewWords();
        // Starts the online or offline load, chosen by type.
        httpGetReciteWrodData();
    }

    @Override
    protected void initTitle() {
        // This fixed text is the fallback title; it is replaced only when the bean carries a
        // non-empty title.
        setTitle(true, "意大利语初级班基础课第一套题");
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
        if (selectClassIdBean != null) {
            if (!StringUtil.isEmpty(selectClassIdBean.getTitle())) {
                setTitleText(selectClassIdBean.getTitle());
            }
        }

    }

    @Override
    public void initNetLink() {
    }

    /**
     * Collects the audio URL of every word plus the image URL of every answer, used to look up the
     * offline download group; entries are appended and never cleared.
     */
    private List<String> urls = new ArrayList<>();
    private List<DownloadEntity> downloadEntityList = new ArrayList<>();

    /**
     * 初始化答案列表
     */
    private void initRecyclerViewWords() {
        // Two columns, so the answer options appear as a 2-wide grid.
        new LayoutManagerTool.Builder(getActivity(), recyclerViewWord)
                .size(2)
                .build()
                .gridLayoutMgr();
        recyclerViewWord.setNestedScrollingEnabled(false);
        adapter = new ReciteWordsAdapter(list);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the first click on an answer for a given word counts; later clicks on that
            // word's options change nothing.
            if (!selected.contains(currentWordIndex)) {
                selectItem(adapter, view, position);
                selected.add(currentWordIndex);
                btNext.setEnabled(true);
                // Reveals the marks on every visible option, so the right answer shows even after
                // a wrong pick.
                showAllDetailAnswer();
            }
        });
        recyclerViewWord.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
    }

    /**
     * Shows the right or wrong mark for an option without touching the counters or the wrong book.
     */
    private void showAnswerMark(View view, ReciteWordOrSentenceBean.AnswersBean bean) {
        View checkView = view.findViewById(R.id.iv_check);
        // isRight 0 draws the wrong mark and 1 draws the right mark; any other value leaves the
        // mark view untouched.
        if (bean.getIsRight() == 0) {
            checkView.setVisibility(View.VISIBLE);
            checkView.setBackgroundResource(R.drawable.wrong_select);
        } else if (bean.getIsRight() == 1) {
            checkView.setVisibility(View.VISIBLE);
            checkView.setBackgroundResource(R.drawable.right_select);
        }
    }

    private void selectItem(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ReciteWordOrSentenceBean.AnswersBean bean = (ReciteWordOrSentenceBean.AnswersBean) adapter.getItem(position);
        showAnswerMark(view, bean);
        // Besides the mark, a choice updates the score shown in the finish dialog.
        if (bean.getIsRight() == 0) {
            //统计错题数目
            wrongNum++;
            // Only online mode sends a wrong answer to the server's wrong book; offline mode just
            // counts it.
            if(type == ONLINE_RECITE_WORDS) {
                //添加到错题本
                httpAddWrongBook();
            }
        } else if (bean.getIsRight() == 1) {
            //统计正确题数目
            correctNum++;
        }
    }

    /**
     * Walks every adapter position but can mark only rows that have a view holder laid out; null
     * holders are skipped.
     */
    private void showAllDetailAnswer() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BaseViewHolder viewHolderForAdapterPosition = (BaseViewHolder) recyclerViewWord.findViewHolderForLayoutPosition(i);
            if (viewHolderForAdapterPosition != null) {
                showAnswerMark(viewHolderForAdapterPosition.itemView, (ReciteWordOrSentenceBean.AnswersBean) adapter.getItem(i));
            }
        }
    }

    /**
     * Redraws the word at currentWordIndex right away and stops any playing sound, so audio from
     * the previous word does not run on.
     */
    private void delayOneMinuteUpdateNextWord() {
        updataReciteWordUi(currentWordIndex, wordList.get(currentWordIndex));
        if (StarrySky.Companion.with().isPlaying()) {
            StarrySky.Companion.with().stopMusic();
        }
    }

    /**
     * Prunes old records first, then requests points only when no type 3 record matches the date
     * from getOldDate(0).
     */
    private void findDatabaseCheckTodayIsAddIntegral() {
        //数据库检测是否有超过5天的数据并且删除
        checkDatabaseIsHaveFiveDayAgoData();
        //检测数据库中今天是否添加积分
        List<IntegralRecordBean> list = LitePal.where("type = 3 and date = ?", "" + DateUtil.getOldDate(0)).find(IntegralRecordBean.class);
        // A null or empty result means no points were recorded for that date, so the request is
        // sent.
        if (list == null || list.size() == 0) {
            httpAddWordIntegral();
        }
    }

    private void checkDatabaseIsHaveFiveDayAgoData() {
        // Removes every record dated on or before getOldDate(-5), keeping the table small; the
        // delete runs only when the query finds at least one row.
        List<IntegralRecordBean> list = LitePal.where("date <= ?", "" + DateUtil.getOldDate(-5)).find(IntegralRecordBean.class);
        if (list != null && list.size() != 0) {
            LitePal.deleteAll(IntegralRecordBean.class, "date <= ?", "" + DateUtil.getOldDate(-5));
        }
    }

    private void httpAddWordIntegral() {
        // Type 3 here matches the type 3 used by the lookup query, pairing the server request with
        // its local record.
        myCourseUtil.httpIntegralAdd(selectClassIdBean.getClassId(), 3, new ResultCallbackListener<String>() {
            @Override
            public void success(String s) {
                IntegralRecordBean integralRecordBean = new IntegralRecordBean();
                integralRecordBean.setType(3);
                integralRecordBean.setDate(DateUtil.getOldDate(0));
                integralRecordBean.setAdd(true);
                // The record is saved only in the success callback, so a failed request leaves no
                // record and is retried the next time the last word is finished.
                integralRecordBean.save();
            }
        });
    }

    /**
     * The dialog is created once and reused; it is shown only for the two mode values this class
     * defines.
     */
    private void showFinishReciteWordDialog() {
        if (type == ONLINE_RECITE_WORDS || type == MY_OFFLINE_RECITE_WORDS) {
            if (reciteWordsDialog == null) {
                reciteWordsDialog = new ReciteWordsDialog(getActivity());
            }
            // Offline mode hides the collect-to-wrong-book text, because offline wrong answers are
            // never sent to the wrong book.
            if (type == MY_OFFLINE_RECITE_WORDS) {
                reciteWordsDialog.setGoneCollecteWrongTextUi();
            }
            reciteWordsDialog.setCorrentAndWrongNumText(correctNum, wrongNum);
            // Closing the dialog from its right button also finishes the activity, ending the
            // session.
            reciteWordsDialog.setRightBtnCallback(() -> {
                reciteWordsDialog.dismiss();
                finish();
            });
            reciteWordsDialog.show();
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // getInt returns 0 when the key is absent, which selects online mode.
        type = bundle.getInt("type");
        selectClassIdBean = bundle.getParcelable("SelectIdBean");
    }

    /**
     * The bundle keys written here must match the ones read in initData.
     */
    public static void actionStart(Context context, int type, SelectClassIdBean selectClassIdBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("SelectIdBean", selectClassIdBean);
        IntentUtil.intentToActivity(context, ReciteWordsAct.class, bundle);
    }

    @OnClick({R.id.iv_collection, R.id.btPreview, R.id.btNext, R.id.iv_play, R.id.tv_remove_wrong_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collection://0则收藏
                httpCollectAddOrDelete();
                break;
            case R.id.btPreview://上一题
                // The preview button is hidden at index 0, so this decrement only runs from index
                // 1 or higher.
                currentWordIndex--;
                view.setVisibility(currentWordIndex ==0? View.GONE:View.VISIBLE);
                delayOneMinuteUpdateNextWord();
                break;
            case R.id.btNext://下一题
                // On the last word the index stays put: for 3 words, pressing next at index 2
                // records points and shows the summary instead of moving to index 3.
                if (currentWordIndex == wordList.size() - 1) {
                    //记录积分
                    findDatabaseCheckTodayIsAddIntegral();
                    showFinishReciteWordDialog();
                } else {
                    currentWordIndex++;
                    delayOneMinuteUpdateNextWord();
                }
                // Hides the preview button on the first word and shows it on every other word.
                btPreview.setVisibility(currentWordIndex ==0? View.GONE:View.VISIBLE);
                break;
            case R.id.iv_play://音乐播放
                if (pronunciationList.size() != 0) {
                    // Passing currentWordIndex as the start index works because pronunciationList
                    // follows wordList's order.
                    StarrySky.Companion.with().playMusic(pronunciationList, currentWordIndex);
                }
                break;
            case R.id.tv_remove_wrong_book://移除错题本
                // This option only shows a hint message; nothing is removed.
                ToastUtil.showToast(R.string.recite_word_hint);
                break;
            default:
                break;
        }
    }

    private void httpGetReciteWrodData() {
        // Offline mode reads saved packages from the local database instead of calling the server.
        if (type == MY_OFFLINE_RECITE_WORDS) {
            //我的离线背诵题获取
            getLocalDataInit();
        } else {
            if (selectClassIdBean != null) {
                //在线背单词获取
                reviewUtil.httpGetReviewWordOrSentenceData(selectClassIdBean.getClassId(), selectClassIdBean.getCourseId(), 1, selectClassIdBean.getTestId(), new ResultCallbackListener<JSONArray>() {
                    @Override
                    public void success(JSONArray jsonArray) {
                        List<ReciteWordOrSentenceBean> list = GsonUtil.gsonToList(jsonArray, ReciteWordOrSentenceBean.class);
                        // A null or empty reply leaves wordList empty and posts no update, so the
                        // screen is never filled.
                        if (list != null && list.size() != 0) {
                            wordList.addAll(list);
                            initNetworkData();
                        }
                    }
                });
            }
        }
    }

    private void getLocalDataInit() {
        // The database reads and JSON parsing run on a worker thread, and the UI is updated only
        // through the handler message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (selectClassIdBean != null) {
                    List<SaveWordPackageBean> list = LitePal.findAll(SaveWordPackageBean.class);
                    if (list != null && list.size() != 0) {
                        for (SaveWordPackageBean saveWordPackageBean : list) {
                            // Keeps only packages whose testId matches the selected test and whose
                            // type is the offline mode value; all matching packages are merged
                            // into wordList.
                            if (saveWordPackageBean.getTestId() == selectClassIdBean.getTestId() && saveWordPackageBean.getType() == MY_OFFLINE_RECITE_WORDS) {
                                //单词数据处理
                                if (saveWordPackageBean.getWordList() != null && saveWordPackageBean.getWordList().size() != 0) {
                                    for (String wordJson : saveWordPackageBean.getWordList()) {
                                        // Each saved string is one word serialized as JSON.
                                        ReciteWordOrSentenceBean reciteWordOrSentenceBean = GsonUtil.gsonToBean(wordJson, ReciteWordOrSentenceBean.class);
                                        wordList.add(reciteWordOrSentenceBean);
                                    }
                                }
                            }
                        }
                    }
                    //根据url加载其查询下载进度的DownloadEntity
                    withUrlsGetDownloadGroup();
                    //初始化播放串
                    initPronunciationListData();
                    // Posted last, after both lists are filled, and only when a word was loaded.
                    if (wordList.size() != 0) {
                        Message message = new Message();
                        message.what = INIT_WORD_DATA_SUCCESS_NOTIFY_UPDATAE;
                        handler.sendMessage(message);
                    }
                }
            }
        }).start();
    }

    /**
     * Builds the playlist off the main thread, then posts the draw message; no empty check is
     * needed here because the only caller runs it after adding a non-empty list.
     */
    private void initNetworkData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //初始化播放串
                initPronunciationListData();
                Message message = new Message();
                message.what = INIT_WORD_DATA_SUCCESS_NOTIFY_UPDATAE;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Sets the currentWordIndex field from its argument, then refreshes the word, counter, collect
     * icon and answer grid for that word.
     */
    private void updataReciteWordUi(int currentWordIndex, ReciteWordOrSentenceBean wordsBean) {
        //更新UI
        this.currentWordIndex = currentWordIndex;
        if (wordsBean != null) {
            if (!StringUtil.isEmpty(wordsBean.getWord())) {
                tvWord.setText(wordsBean.getWord());
            }
            // The counter is 1-based, so index 0 of 10 words shows 1/10.
            tvCount.setText((this.currentWordIndex + 1) + "/" + wordList.size());
            withStateNumSelectCollectUi(wordsBean.getIsCollect());
            // Replacing the adapter's list rebuilds the option rows, and their view holders do not
            // exist until layout runs.
            adapter.setList(wordsBean.getAnswers());
            //等待答案列表加载完之后显示答案的所有详情
            myHandler.postDelayed(() -> {
                // Checks the field after the 100 ms delay, so a quick later navigation decides the
                // result; answered words get their marks back and next enabled, unanswered words
                // get next disabled until an option is chosen.
                if (selected.contains(this.currentWordIndex)) {
                    showAllDetailAnswer();
                    btNext.setEnabled(true);
                } else {
                    btNext.setEnabled(false);
                }
            }, 100);
        }
    }

    private void initPronunciationListData() {
        // Cleared first so a rebuild does not append a second copy of each word.
        pronunciationList.clear();
        if (wordList.size() != 0){
            for (ReciteWordOrSentenceBean bean : wordList) {
                SongInfo songInfo = new SongInfo();
                // Each entry is keyed by the word's reciteId and named by the word itself.
                songInfo.setSongId("" + bean.getReciteId());
                if (type == MY_OFFLINE_RECITE_WORDS) {
                    // Offline mode prefers the downloaded file's local path when a download task
                    // exists for the URL and falls back to the network URL otherwise.
                    if (withUrlReturnFilePath(bean.getFile()) != null) {
                        //有缓存，播放本地缓存
                        songInfo.setSongUrl(withUrlReturnFilePath(bean.getFile()));
                    }else {
                        //无缓存，播放网络地址
                        songInfo.setSongUrl(bean.getFile());
                    }
                } else {
                    //在线播放
                    songInfo.setSongUrl(bean.getFile());//在线
                }
                songInfo.setSongName(bean.getWord());
                pronunciationList.add(songInfo);
            }
        }

    }

    /**
     * 根据urls加载DownloadGroup
     */
    private void withUrlsGetDownloadGroup() {
        if (wordList.size() != 0){
            for (ReciteWordOrSentenceBean wordOrSentenceBean : wordList) {
                urls.add(wordOrSentenceBean.getFile());
                // Answer image URLs are added next to each word's audio URL, so the group lookup
                // covers every file of the test.
                for (ReciteWordOrSentenceBean.AnswersBean answersBean : wordOrSentenceBean.getAnswers()) {
                    urls.add(answersBean.getImage());
                }
            }
        }
        // downloadEntityList is replaced only when a group with sub-entities is found and
        // otherwise keeps its previous value.
        DownloadGroupEntity entity = Aria.download(getActivity()).getGroupEntity(urls);
        if (entity != null && entity.getSubEntities() != null) {
            downloadEntityList = entity.getSubEntities();
        }
    }

    //根据下载urL，读取下载文件真实路径
    private String withUrlReturnFilePath(String url) {
        // Returns null when no download task exists for the URL or it has no first entity.
        if (Aria.download(this).taskExists(url)) {
            DownloadEntity downloadEntity = Aria.download(this).getFirstDownloadEntity(url);
            if (downloadEntity != null) {
                return downloadEntity.getFilePath();
            }
        }
        return null;
    }

    private void httpCollectAddOrDelete() {
        // The word is captured before the request so that the callback updates this word even if
        // the user has moved to another one.
        final ReciteWordOrSentenceBean wordBean = wordList.get(currentWordIndex);
        // isCollect 0 means not collected and sends an add; 1 sends a delete; any other value
        // sends nothing.
        if (wordList.get(currentWordIndex).getIsCollect() == 0) {
            // The second argument is 1 for collections, while httpAddWrongBook uses 2 for the
            // wrong book.
            reviewUtil.httpWordAddCollectionOrBook(wordList.get(currentWordIndex).getReciteId(), 1, new ResultCallbackListener<String>() {
                @Override
                public void success(String o) {
                    wordBean.setIsCollect(1);
                    // The icon is redrawn only when the word is still on screen; otherwise only
                    // the stored flag changes.
                    if (wordBean == wordList.get(currentWordIndex)) {
                        withStateNumSelectCollectUi(1);
                    }
                    ToastUtil.showToast(R.string.post_bar_collect_success);
                }
            });
        } else if (wordList.get(currentWordIndex).getIsCollect() == 1) {
            reviewUtil.httpWordDeleteCollectOrBook(wordList.get(currentWordIndex).getReciteId(), 1, new ResultCallbackListener<String>() {
                @Override
                public void success(String o) {
                    wordBean.setIsCollect(0);
                    if (wordBean == wordList.get(currentWordIndex)) {
                        withStateNumSelectCollectUi(0);
                    }
                    ToastUtil.showToast(R.string.post_bar_cancel_collect_success);
                }
            });
        }
    }

    private void httpAddWrongBook() {
        // Reads currentWordIndex at call time, which is still the word just answered; the reply is
        // ignored.
        reviewUtil.httpWordAddCollectionOrBook(wordList.get(currentWordIndex).getReciteId(), 2, new ResultCallbackListener<String>() {
            @Override
            public void success(String o) {
            }
        });
    }

    /**
     * The parameter is the collect flag (0 or 1), not the mode; other values leave the icon
     * unchanged.
     */
    private void withStateNumSelectCollectUi(int type) {
        //0 未收藏   1 已收藏
        if (type == 0) {
            ivCollection.setImageResource(R.drawable.collect_subject);
        } else if (type == 1) {
            ivCollection.setImageResource(R.drawable.collected_subject);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The player listener is registered only while the activity is started and removed again
        // in onStop.
        StarrySky.Companion.with().addPlayerEventListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sound is stopped on stop, destroy and back press, so no pronunciation outlives the
        // screen.
        StarrySky.Companion.with().stopMusic();
        StarrySky.Companion.with().removePlayerEventListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StarrySky.Companion.with().stopMusic();
    }

    @Override
    public void onBackPressed() {
        StarrySky.Companion.with().stopMusic();
        super.onBackPressed();
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {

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
        // Stops the player each time a clip completes; the other player callbacks do nothing.
        StarrySky.Companion.with().stopMusic();
    }

    @Override
    public void onBuffering() {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
