/*
 * Runs a sentence recitation quiz. Each item shows a sentence over a two-column grid of answer
 * choices; the user picks one choice per item, sees every choice marked right or wrong, then moves
 * on with Next or back with Preview. Items come from a server request or, in
 * MY_OFFLINE_RECITE_SENTENCE mode, from SaveWordPackageBean rows read on a worker thread. Both
 * paths build the pronunciation playlist off the main thread and post
 * INIT_SENTENCE_DATA_SUCCESS_NOTIFY_UPDATAE to handler, which draws the item at currentWordIndex.
 * On the last item, Next may request points and opens a result dialog with the right and wrong
 * counts.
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
import com.lzx.starrysky.control.PlayerControl;
import com.lzx.starrysky.SongInfo;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.DateUtil;
import com.xp.core.common.tools.base.ReciprocalUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.utils.LayoutManagerTool;
import com.xp.core.common.widget.scrollview.NoScrollRecyclerView;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.ReciteSentenceAdapter;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.ReciteWordOrSentenceBean;
import com.xp.xyz.bean.SelectClassIdBean;
import com.xp.xyz.database.IntegralRecordBean;
import com.xp.xyz.database.SaveWordPackageBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.curriculum.util.MyCourseUtil;
import com.xp.xyz.ui.review.util.ReviewUtil;
import com.xp.xyz.utils.EmptyDataUtil;
import com.xp.xyz.widget.dialog.ReciteWordsDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.litepal.LitePal;

/**
 * description : 背诵句子
 * package : com.xp.xyz.ui.review.act
 */
public class ReciteSentenceAct extends BaseTitleBarActivity implements OnPlayerEventListener {

    /**
     * Mode in which items load from the local database, sentence audio plays from downloaded file
     * paths, and the result dialog hides its wrong-book text.
     */
    public static final int MY_OFFLINE_RECITE_SENTENCE = 3;
    /**
     * Mode that loads items from the server; only in this mode does a wrong pick also post the
     * item to the wrong book.
     */
    public static final int ONLINE_RECITE_SENTENCE = 0;
    /**
     * Message code the loader threads send to handler once wordList and pronunciationList are
     * filled, so the first item is drawn on the main thread.
     */
    public static final int INIT_SENTENCE_DATA_SUCCESS_NOTIFY_UPDATAE = -2;

    /**
     * Mode passed to actionStart. Any value other than MY_OFFLINE_RECITE_SENTENCE loads from the
     * server, but only the two named modes show the result dialog at the end.
     */
    private int type;

    @BindView(R.id.recyclerViewSentence)
    NoScrollRecyclerView recyclerViewSentence;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.tv_remove_wrong_book)
    TextView tvRemoveWrongBook;

    @BindView(R.id.tv_sentence)
    TextView tvSentence;

    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.iv_collection)
    ImageView ivCollection;

    @BindView(R.id.btPreview)
    Button btPreview;

    @BindView(R.id.btNext)
    Button btNext;


    private ReciteWordsDialog reciteWordsDialog;
    /**
     * Index into wordList of the item on screen; it is also the start index for playback, since
     * pronunciationList is built from wordList in the same order.
     */
    private int currentWordIndex = 0;
    /**
     * Quiz items in display order, filled once by a loader; afterwards only their isCollect flags
     * change, through the collection calls.
     */
    private List<ReciteWordOrSentenceBean> wordList = new ArrayList<>();
    private List<SongInfo> pronunciationList = new ArrayList<>();
    /**
     * Counted once per answered item, because the click listener ignores items already in
     * selected; both totals are shown by the result dialog.
     */
    private int correctNum = 0;
    private int wrongNum = 0;
    /**
     * Indexes of answered items. It keeps an item from being scored twice and makes a revisited
     * item redraw with all marks shown and Next enabled.
     */
    private Set<Integer> selected = new HashSet<>();
    private SelectClassIdBean selectIdBean;
    private ReviewUtil reviewUtil;
    private MyCourseUtil myCourseUtil;
    private PlayerControl playerControl;
    private ReciteSentenceAdapter adapterSentence;
    /**
     * Initial backing list for the adapter; each item's answers later replace its contents through
     * setList in updataReciteSentenctUi.
     */
    private List<ReciteWordOrSentenceBean.AnswersBean> listSentence = new ArrayList<>();
    private ReciprocalUtil reciprocalUtil;

    @Override
    protected int layoutResID() {
        return R.layout.activity_recite_sentence;
    }

    @Override
    public void initNetLink() {

    }

    /**
     * The player listener added here is removed in onDestroy. Loading starts only after the
     * adapter exists, because the draw step calls adapterSentence.setList.
     */
    @Override
    public void initViewAndUtil() {
        reviewUtil = new ReviewUtil(this);
        myCourseUtil = new MyCourseUtil(this);
        reciprocalUtil = new ReciprocalUtil();
        playerControl = StarrySky.Companion.with();
        playerControl.addPlayerEventListener(this);

        initRecyclerViewSentence();
        httpGetReciteSentenceData();
    }

    @Override
    protected void initTitle() {
        setTitle(true, "意大利语初级班基础课第一套题");
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
        // When the class bean carries a non-empty title, it replaces the fixed title set above.
        if (selectIdBean != null && !StringUtil.isEmpty(selectIdBean.getTitle())) {
            setTitleText(selectIdBean.getTitle());
        }
    }


    private void initRecyclerViewSentence() {
        LayoutManagerTool layoutManagerTool = new LayoutManagerTool.Builder(getActivity(), recyclerViewSentence)
                .size(2)
                .build();
        layoutManagerTool.gridLayoutMgr();

        recyclerViewSentence.setNestedScrollingEnabled(false);

        adapterSentence = new ReciteSentenceAdapter(listSentence);
        // The first tap on an item scores it and reveals all marks; later taps on the same item
        // return early, so an answer can't be changed or counted again.
        adapterSentence.setOnItemClickListener((adapter1, view, position) -> {
            if (selected.contains(currentWordIndex)) {
                return;
            }
            selectItem(adapter1, view, position);
            selected.add(currentWordIndex);

            // Next stays disabled on an unanswered item until a choice is picked.
            btNext.setEnabled(true);

            showAllDetailAnswer();
        });


        recyclerViewSentence.setAdapter(adapterSentence);

        // Shown while the answer list is empty, for example before loading has finished.
        adapterSentence.setEmptyView(EmptyDataUtil.INSTANCE.getEmptyView(this));
    }

    /**
     * Marks the tapped choice and tallies it by isRight: 0 counts as wrong and, in online mode,
     * posts the item to the wrong book; 1 counts as right. Any other value is counted as neither.
     */
    private void selectItem(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        ReciteWordOrSentenceBean.AnswersBean answersBean = (ReciteWordOrSentenceBean.AnswersBean) adapter1.getItem(position);
        showItemState(adapter1, view, position);
        if (answersBean.getIsRight() == 0) { // 错
            wrongNum += 1;

            if (type == ONLINE_RECITE_SENTENCE) {
                httpAddWrongBook();
            }

        } else if (answersBean.getIsRight() == 1) { // 对
            correctNum += 1;
        }
    }

    /**
     * 显示所有详情答案
     */
    private void showAllDetailAnswer() {
        // Only rows that have a laid-out holder can be marked; positions whose holder is null are
        // skipped and stay unmarked.
        for (int i = 0; i < adapterSentence.getItemCount(); i++) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerViewSentence.findViewHolderForLayoutPosition(i);
            if (baseViewHolder != null) {
                showItemState(adapterSentence, baseViewHolder.itemView, i);
            }
        }
    }

    /**
     * Shows iv_check with the wrong or right drawable according to isRight; for any other value
     * the view is left unchanged.
     */
    private void showItemState(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
        ReciteWordOrSentenceBean.AnswersBean answersBean = (ReciteWordOrSentenceBean.AnswersBean) adapter1.getItem(position);
        View viewState = view.findViewById(R.id.iv_check);
        if (answersBean.getIsRight() == 0) {
            viewState.setVisibility(View.VISIBLE);
            viewState.setBackgroundResource(R.drawable.wrong_select);
        } else if (answersBean.getIsRight() == 1) {
            viewState.setVisibility(View.VISIBLE);
            viewState.setBackgroundResource(R.drawable.right_select);
        }
    }

    /**
     * 刷新当前题目并停止播放
     */
    private void delayOneMinuteUpdateNextWord() {
        // Redraws the item at currentWordIndex, which the caller has already moved, and stops any
        // audio still playing from the previous item.
        updataReciteSentenctUi(currentWordIndex, wordList.get(currentWordIndex));
        if (playerControl.isPlaying()) {
            playerControl.stopMusic();
        }
    }


    /**
     * 查找数据库 获取积分添加
     */
    private void findDatabaseCheckTodayIsAddIntegral() {
        // Old point records are pruned first, then a record for getOldDate(0) is looked up. The
        // server call is made only when none exists, so after one successful request, later
        // completions with the same date value skip it.
        checkDatabaseIsHaveFiveDayAgoData();

        // Type 4 matches the value httpAddWordIntegral sends and saves.
        List<IntegralRecordBean> integralRecordBeans = LitePal.where("type = 4 and date = ?", "" + DateUtil.getOldDate(0)).find(IntegralRecordBean.class);
        if (integralRecordBeans != null && integralRecordBeans.size() != 0) {
            return;
        }

        httpAddWordIntegral();
    }

    /**
     * 删除5天前及更早的积分记录
     */
    private void checkDatabaseIsHaveFiveDayAgoData() {
        // The lookup only avoids an unneeded delete; the delete uses the same condition.
        List<IntegralRecordBean> data = LitePal.where("date <= ?", "" + DateUtil.getOldDate(-5)).find(IntegralRecordBean.class);
        if (data == null || data.size() == 0) {
            return;
        }
        LitePal.deleteAll(IntegralRecordBean.class, "date <= ?", "" + DateUtil.getOldDate(-5));

    }

    /**
     * 添加积分
     */
    private void httpAddWordIntegral() {
        // Requires selectIdBean to be non-null. The local record is saved only on success, so a
        // failed request stores nothing and the next completion tries again.
        myCourseUtil.httpIntegralAdd(selectIdBean.getClassId(), 4, new ResultCallbackListener<String>() {
            @Override
            public void success(String o) {
                IntegralRecordBean integralRecordBean = new IntegralRecordBean();
                integralRecordBean.setType(4);
                integralRecordBean.setDate(DateUtil.getOldDate(0));
                integralRecordBean.setAdd(true);
                integralRecordBean.save();
            }
        });
    }

    /**
     * 完成背诵单词dialog
     */
    private void showFinishReciteWordDialog() {
        // Other type values show nothing here, leaving the user on the last item.
        if (type == ONLINE_RECITE_SENTENCE || type == MY_OFFLINE_RECITE_SENTENCE) {
            // Created once and reused if Next is tapped again on the last item.
            if (reciteWordsDialog == null) {
                reciteWordsDialog = new ReciteWordsDialog(getActivity());
            }

            if (type == MY_OFFLINE_RECITE_SENTENCE) {
                reciteWordsDialog.setGoneCollecteWrongTextUi();
            }
            reciteWordsDialog.setCorrentAndWrongNumText(correctNum, wrongNum);
            // Confirming closes both the dialog and the activity.
            reciteWordsDialog.setRightBtnCallback(new ReciteWordsDialog.Callback() {
                @Override
                public void rightBtn() {
                    reciteWordsDialog.dismiss();
                    finish();
                }
            });
            reciteWordsDialog.show();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Keys match those written by actionStart. A missing "type" reads as 0, which is
        // ONLINE_RECITE_SENTENCE; a missing bean leaves selectIdBean null, and then neither loader
        // fetches anything.
        type = savedInstanceState.getInt("type");
        selectIdBean = savedInstanceState.getParcelable("classIdBean");
    }

    /**
     * Packs the mode and class bean under the keys initData reads, then opens this activity.
     */
    public static void actionStart(Context context, int type, SelectClassIdBean selectIdBean) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putParcelable("classIdBean", selectIdBean);
        IntentUtil.intentToActivity(context, ReciteSentenceAct.class, bundle);
    }


    @OnClick({R.id.iv_play, R.id.iv_collection, R.id.btPreview, R.id.btNext, R.id.tv_remove_wrong_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btPreview:
                currentWordIndex -= 1;
                // Hides itself on reaching index 0 (for example, going from 1 to 0) so it can't be
                // tapped at the first item.
                view.setVisibility(currentWordIndex == 0 ? View.GONE : View.VISIBLE);
                delayOneMinuteUpdateNextWord();
                break;
            case R.id.btNext:
                // On the last item (for example, index 4 of 5), Next finishes the session instead
                // of advancing the index.
                if (currentWordIndex == wordList.size() - 1) { // 已经是最后一页了
                    findDatabaseCheckTodayIsAddIntegral();
                    showFinishReciteWordDialog();
                } else {
                    currentWordIndex += 1;
                    delayOneMinuteUpdateNextWord();
                }
                // Preview reappears as soon as the index leaves 0, and hides again when it is 0.
                btPreview.setVisibility(currentWordIndex == 0 ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_collection:
                httpCollectAddOrDelete();
                break;
            case R.id.iv_play:
                if (pronunciationList.size() != 0) {
                    // Starts the playlist at the current item; the index lines up because
                    // pronunciationList mirrors wordList, and onPlayCompletion stops the player as
                    // each track ends.
                    playerControl.playMusic(pronunciationList, currentWordIndex);
                }
                break;
            case R.id.tv_remove_wrong_book:
                // This view only shows a hint and changes no data.
                ToastUtil.showToast(R.string.recite_word_hint);
                break;
            default:
                break;
        }
    }


    /**
     * 获取背诵句子数据
     */
    private void httpGetReciteSentenceData() {
        // Offline mode reads local rows; every other type requests server data, and nothing loads
        // when selectIdBean is null.
        if (type == MY_OFFLINE_RECITE_SENTENCE) { // 我的离线单词或者句子
            getLocalDataInit();
        } else {
            if (selectIdBean != null) {
                reviewUtil.httpGetReviewWordOrSentenceData(selectIdBean.getClassId(), selectIdBean.getCourseId(), 2, selectIdBean.getTestId(), new ResultCallbackListener<JSONArray>() {
                    @Override
                    public void success(JSONArray jsonArray) {
                        List<ReciteWordOrSentenceBean> list = GsonUtil.gsonToList(jsonArray, ReciteWordOrSentenceBean.class);
                        // A null or empty result leaves wordList empty and never posts the draw
                        // message, so the empty view stays on screen.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        wordList.addAll(list);
                        initNetworkData();
                    }
                });
            }
        }
    }

    /**
     * 我的离线背诵句子数据获取
     */
    private void getLocalDataInit() {
        // Database reads and playlist building run off the main thread; the handler message moves
        // the first draw back onto it.
        Thread myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (selectIdBean != null) {
                    List<SaveWordPackageBean> listData = LitePal.findAll(SaveWordPackageBean.class);
                    if (listData != null && listData.size() != 0) {
                        for (SaveWordPackageBean saveWordPackageBean : listData) {
                            // Keeps rows for this test whose type is 4 and that hold stored
                            // strings; each string is parsed from JSON into one item, in stored
                            // order.
                            if (saveWordPackageBean.getTestId() == selectIdBean.getTestId()) {
                                if (saveWordPackageBean.getType() != 4) {
                                    continue;
                                }

                                if (saveWordPackageBean.getWordList() == null || saveWordPackageBean.getWordList().size() == 0) {
                                    continue;
                                }
                                List<String> wordStrList = saveWordPackageBean.getWordList();
                                for (String sentenceStr : wordStrList) {
                                    ReciteWordOrSentenceBean wordBean = GsonUtil.gsonToBean(sentenceStr, ReciteWordOrSentenceBean.class);
                                    wordList.add(wordBean);
                                }
                            }
                        }

                    }
                    // Gathers the download entries for the loaded items, then builds the playlist
                    // from local file paths.
                    withUrlsGetDownloadGroup();
                    initPronunciationListData();
                    // Sent even when no row matched; the handler then skips the draw because
                    // wordList is empty.
                    Message msg = new Message();
                    msg.what = INIT_SENTENCE_DATA_SUCCESS_NOTIFY_UPDATAE;
                    handler.sendMessage(msg);
                }
            }
        });

        myThread.start();
    }


    private void initNetworkData() {
        // Online mode only needs the playlist built before the first draw; audio URLs are used as
        // the server sent them.
        Thread myThread = new Thread(() -> {
            initPronunciationListData();
            Message msg = new Message();
            msg.what = INIT_SENTENCE_DATA_SUCCESS_NOTIFY_UPDATAE;
            handler.sendMessage(msg);
        });

        myThread.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The index guard below skips the draw when nothing was loaded: an empty wordList has
            // size 0, so index 0 fails the check.
            super.handleMessage(msg);
            // 没有离线数据时不刷新
            if (msg.what == INIT_SENTENCE_DATA_SUCCESS_NOTIFY_UPDATAE && currentWordIndex < wordList.size()) {
                updataReciteSentenctUi(currentWordIndex, wordList.get(currentWordIndex));
            }
        }
    };

    /**
     * Draws the sentence, counter, collection icon and answer grid for one item. The reveal step
     * is delayed 100 ms so the new rows exist when showAllDetailAnswer looks up their holders.
     */
    private void updataReciteSentenctUi(int position, ReciteWordOrSentenceBean bean) {
        currentWordIndex = position;
        if (bean != null) {
            // An empty sentence leaves the previous text on screen.
            if (!StringUtil.isEmpty(bean.getWord())) {
                tvSentence.setText(bean.getWord());
            }

            // The counter is 1-based; for example, index 2 of 10 items shows 3/10.
            tvCount.setText((currentWordIndex + 1) + "/" + wordList.size());

            withStateNumSelectCollectUi(bean.getIsCollect());

            adapterSentence.setList(bean.getAnswers());

            myHandler.postDelayed(() -> {
                // Reads currentWordIndex when it runs, so after a quick switch it applies the
                // state of the item now shown.
                if (selected.contains(currentWordIndex)) {
                    showAllDetailAnswer();
                    btNext.setEnabled(true);
                } else {
                    btNext.setEnabled(false);
                }
            }, 100);


        }
    }


    /**
     * Rebuilds the playlist from scratch, one SongInfo per item in wordList order, with the id
     * taken from reciteId and the name from the sentence. Offline items use the downloaded path,
     * which is null when no download task exists; online items use the server URL.
     */
    private void initPronunciationListData() {
        pronunciationList.clear();
        if (wordList.size() == 0) {
            return;
        }

        for (ReciteWordOrSentenceBean bean : wordList) {
            SongInfo songInfo = new SongInfo();
            songInfo.setSongId("" + bean.getReciteId());
            if (type == MY_OFFLINE_RECITE_SENTENCE) {
                if (withUrlReturnFilePath(bean.getFile()) != null) {
                    songInfo.setSongUrl(withUrlReturnFilePath(bean.getFile()));
                } else {
                    songInfo.setSongUrl(withUrlReturnFilePath(bean.getFile()));
                }
            } else {
                songInfo.setSongUrl(bean.getFile());
            }
            songInfo.setSongName(bean.getWord());
            pronunciationList.add(songInfo);

        }
    }

    /**
     * Each item's audio URL followed by its answer image URLs, in order; for example, two items
     * with four answers each give ten entries.
     */
    private List<String> urls = new ArrayList<>();
    private List<DownloadEntity> downloadEntityList = new ArrayList<>();

    /**
     * 通过url集合 获取在下载列表的任务
     */
    private void withUrlsGetDownloadGroup() {
        if (wordList.size() != 0) {
            for (ReciteWordOrSentenceBean sentenceBean : wordList) {
                urls.add(sentenceBean.getFile());
                for (ReciteWordOrSentenceBean.AnswersBean answersBean : sentenceBean.getAnswers()) {
                    urls.add(answersBean.getImage());
                }
            }
        }


        // Asks Aria for the group entity keyed by the whole URL list; when none is found,
        // downloadEntityList keeps its previous value.
        DownloadGroupEntity downloadGroup = Aria.download(getActivity()).getGroupEntity(urls);
        if (downloadGroup == null) {
            return;
        }

        if (downloadGroup.getSubEntities() != null) {
            downloadEntityList = downloadGroup.getSubEntities();
        }
    }

    /**
     * Returns the file path of the first download entry for the URL, or null when no task exists
     * or no entry is found.
     */
    private String withUrlReturnFilePath(String url) {
        if (Aria.download(this).taskExists(url)) {
            DownloadEntity downloadEntity = Aria.download(ReciteSentenceAct.this).getFirstDownloadEntity(url);
            if (downloadEntity != null) {
                return downloadEntity.getFilePath();
            }

        }
        return null;
    }


    /**
     * Toggles collection of the current item by isCollect: 0 adds with code 1, 1 deletes with code
     * 1, and other values do nothing. The item is captured before the request, so the reply
     * updates that item even after the user moves on, and the icon changes only if the item is
     * still shown.
     */
    private void httpCollectAddOrDelete() {
        final ReciteWordOrSentenceBean sentenceBean = wordList.get(currentWordIndex);
        if (wordList.get(currentWordIndex).getIsCollect() == 0) { // 没有收藏，添加收藏
            reviewUtil.httpWordAddCollectionOrBook(wordList.get(currentWordIndex).getReciteId(), 1, new ResultCallbackListener<String>() {
                @Override
                public void success(String s) {
                    sentenceBean.setIsCollect(1);
                    if (sentenceBean == wordList.get(currentWordIndex)) {
                        withStateNumSelectCollectUi(1);
                    }
                    ToastUtil.showToast(R.string.post_bar_collect_success);
                }
            });
        } else if (wordList.get(currentWordIndex).getIsCollect() == 1) { // 取消收藏
            reviewUtil.httpWordDeleteCollectOrBook(wordList.get(currentWordIndex).getReciteId(), 1, new ResultCallbackListener<String>() {
                @Override
                public void success(String s) {
                    sentenceBean.setIsCollect(0);
                    if (sentenceBean == wordList.get(currentWordIndex)) {
                        withStateNumSelectCollectUi(0);
                    }
                    ToastUtil.showToast(R.string.post_bar_cancel_collect_success);
                }
            });
        }
    }

    /**
     * Posts the answered item with code 2. It runs before the user can leave the item, so
     * currentWordIndex still points at it; the reply is ignored.
     */
    private void httpAddWrongBook() {
        reviewUtil.httpWordAddCollectionOrBook(wordList.get(currentWordIndex).getReciteId(), 2, new ResultCallbackListener<String>() {
            @Override
            public void success(String s) {

            }
        });
    }


    /**
     * The parameter shadows the type field and holds an isCollect value: 0 shows the not-collected
     * icon, 1 the collected icon, and any other value leaves the icon unchanged.
     */
    private void withStateNumSelectCollectUi(int type) {
        if (type == 0) {
            ivCollection.setImageResource(R.drawable.collect_subject);
        } else if (type == 1) {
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
        // Stops audio and reciprocalUtil whenever the screen leaves view, not only on exit.
        playerControl.stopMusic();
        reciprocalUtil.closeAll();
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the player no longer calls into this activity.
        playerControl.removePlayerEventListener(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        playerControl.stopMusic();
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
        // Stops the player whenever a track finishes.
        playerControl.stopMusic();
    }

    @Override
    public void onBuffering() {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
