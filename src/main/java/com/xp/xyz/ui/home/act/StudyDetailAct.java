/*
 * Runs a course study screen: a video player above a three-tab pager whose video, audio and
 * study-material fragments all receive the same course ids in one argument bundle. The fragments
 * start playback by posting events that carry a video id and a may-play flag. The activity fetches
 * each video's data once per id and caches it. It plays a matching completed Aria download after
 * decrypting it on a background thread, or else streams the remote file; when the flag is false it
 * shows a buy prompt instead. A daily countdown stored in LitePal requests reward points once per
 * day, and decrypted copies are deleted when the activity finishes.
 */
package com.xp.xyz.ui.home.act;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.xp.api.util.IntentUtil;
import com.xp.api.util.ShareUtil;
import com.xp.core.common.tools.base.ColorUtil;
import com.xp.core.common.tools.base.DateUtil;
import com.xp.core.common.tools.base.MD5Helper;
import com.xp.core.common.tools.base.ReciprocalUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.log.LogUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.CacheFileBean;
import com.xp.xyz.bean.ContinuityPlayVideoIdBean;
import com.xp.xyz.bean.FileWatchBean;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.database.IntegralRecordBean;
import com.xp.xyz.database.VideoAndAudioRecordBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.util.file.FileAesUtil;
import com.xp.xyz.ui.common.util.LocaleUtils;
import com.xp.xyz.ui.curriculum.util.MyCourseUtil;
import com.xp.xyz.ui.home.fgm.StudyAudioDownloadFgm;
import com.xp.xyz.ui.home.fgm.StudySourceFgm;
import com.xp.xyz.ui.home.fgm.StudyVideoDownloadFgm;
import com.xp.xyz.widget.dialog.BuyTipDialog;
import com.xp.xyz.widget.dialog.ShareDialog;

import exo.ExoPlayerManger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.litepal.LitePal;

public class StudyDetailAct extends BaseTitleBarActivity {

    @BindView(R.id.player)
    PlayerView player;
    @BindView(R.id.ivThumbVideo)
    ImageView ivThumbVideo;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.tv_study_source)
    TextView tvStudySource;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.view_audio)
    View viewAudio;
    @BindView(R.id.view_study_source)
    View viewStudySource;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.rl_study_source)
    RelativeLayout rlStudySource;
    @BindView(R.id.ll_goto_buy)
    LinearLayout llGotoBuy;

    /**
     * Parallel arrays indexed by tab position (0 video, 1 audio, 2 study source); changeViewType
     * and onViewClicked rely on all three keeping this order.
     */
    private Fragment[] fragments;
    private TextView[] textViews;
    private View[] views;
    /**
     * Read from the launch bundle in initData; courseType is passed to BuyCourseAct reduced by
     * one.
     */
    private int classId, langId, courseType;

    private boolean isFreeVieoCanPlay = false;  // 设置默认开始是不可以播放
    /**
     * Starts true and is flipped only by the THIS_CLASS_NEED_BUY and THIS_CLASS_HAS_BUY events;
     * findNextVideoPaly uses it to choose between plain next and next-free-video logic.
     */
    private boolean isAlreadyBuy = true;
    private boolean isFromIntroduce;
    private int currentPlayingId = -1;    //当前正在播放的视频id

    private ShareDialog shareDialog;
    private ShareUtil shareUtil;
    private ExoPlayerManger exoPlayerManger;
    private SimpleExoPlayer simpleExoPlayer;
    private BuyTipDialog buyTipDialog;

    private MyCourseUtil myCourseUtil;
    private List<ContinuityPlayVideoIdBean> videoList = new ArrayList<>();  // 所有课程列表

    /**
     * Drives the daily reward countdown; it is closed in videoStopCloseReciprocal and onDestroy so
     * no callbacks fire after the screen is gone.
     */
    private ReciprocalUtil reciprocalUtil;
    /**
     * Countdown length written into a fresh daily record and used as its starting value.
     */
    private static final int RECIPROCAL_LONG = 600;
    /**
     * Last value reported by the countdown's onCode; videoStopCloseReciprocal writes it back as
     * today's timeLong so the next start resumes from there.
     */
    private int saveTimeHistory;
    /**
     * Keyed by video id; a hit skips the network request in httpGetVideoAndPlay, and beans stay
     * mutated with any local path set during decryption.
     */
    private Map<Integer, FileWatchBean> fileList = new HashMap<>();  // 已获取的视频资料

    @Override
    public void initViewAndUtil() {
        ViewPagerFgmUtil viewPagerFgmUtil = new ViewPagerFgmUtil(getActivity());
        myCourseUtil = new MyCourseUtil(this);
        shareUtil = new ShareUtil(this);
        reciprocalUtil = new ReciprocalUtil();

        // These fields are filled in initData, so they must already be set here or every fragment
        // receives zeros.
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        bundle.putInt("courseType", courseType);
        bundle.putInt("langId", langId);
        bundle.putBoolean("isFromIntroduce", isFromIntroduce);

        StudyVideoDownloadFgm studyVideoFgm = new StudyVideoDownloadFgm();
        studyVideoFgm.setArguments(bundle);

        StudyAudioDownloadFgm studyAudioFgm = new StudyAudioDownloadFgm();
        studyAudioFgm.setArguments(bundle);

        StudySourceFgm studySourceFgm = new StudySourceFgm();
        studySourceFgm.setArguments(bundle);

        // All three fragments share one Bundle instance, so they see identical arguments.
        this.fragments = new Fragment[]{studyVideoFgm, studyAudioFgm, studySourceFgm};

        RelativeLayout[] relativeLayouts = new RelativeLayout[]{rlVideo, rlAudio, rlStudySource};
        this.textViews = new TextView[]{tvVideo, tvAudio, tvStudySource};
        this.views = new View[]{viewVideo, viewAudio, viewStudySource};

        // Swiping the pager calls changeViewType with the new page, keeping the tab highlight in
        // step with the visible fragment.
        viewPagerFgmUtil.init(viewPager, fragments, relativeLayouts, position -> changeViewType(position));

        initVideoPlayer();
    }

    /**
     * 初始化播放控件
     */
    private void initVideoPlayer() {
        exoPlayerManger = new ExoPlayerManger(player);
        // The full-screen callback hides both the action bar and the custom title bar when
        // entering full screen and restores both on exit.
        exoPlayerManger.setBuilderContext(this, isFullScreen -> {
            if (isFullScreen) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().hide();
                }
                hideTitleBar();
            } else {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().show();
                }
                showTitleBar();
            }
        });

        String thumbUrl = getIntent().getStringExtra("thumbUrl");
        // The optional thumbUrl extra comes from actionStart; when it is absent the thumbnail
        // stays empty until UPDATE_CONTINUITY_VIDEO_LIST loads the first video's image.
        if (thumbUrl != null) GlideUtil.INSTANCE.loadImage(this, thumbUrl, exoPlayerManger.getThumbImageView());
    }

    /**
     * 选择视频url
     */
    private void selectVideoDataAndPlay(FileWatchBean fileWatchBean) {
        // Recorded before the download check so findNextVideoPaly can locate this video in
        // videoList even while decryption is still running.
        currentPlayingId = fileWatchBean.getFileId();  // 记录当前播放Id

        checkVideoIsDownload(fileWatchBean);  // 判断是否存在本地文件
    }

    /**
     * 检测是否下载过
     */
    private void checkVideoIsDownload(FileWatchBean fileWatchBean) {
        boolean isDownload = false;

        // Only finished downloads are considered; each entity's extra string is parsed as a
        // CacheFileBean to tell which course and media type it belongs to.
        List<DownloadEntity> allCompleteTask = Aria.download(this).getAllCompleteTask();
        if (allCompleteTask != null && !allCompleteTask.isEmpty()) {
            for (DownloadEntity entity : allCompleteTask) {
                CacheFileBean cacheFileBean = GsonUtil.gsonToBean(entity.getStr(), CacheFileBean.class);
                // 判断是否是本课程下载的数据，并且在视频下载中
                if (cacheFileBean != null && classId == cacheFileBean.getClassId() && courseType == cacheFileBean.getCourseId()
                        && cacheFileBean.getType() == 1 && cacheFileBean.getFileName().equals(fileWatchBean.getFileName())) {
                    isDownload = true;
                    //本地有下载视频 则赋值给视频进行播放
                    decryptAesFile(fileWatchBean, entity, cacheFileBean.getVideoDefinition());
                    break;
                }
            }
        }
        // Without a local match the remote file is streamed immediately on the calling thread.
        if (!isDownload) playVideo(fileWatchBean, false);
    }

    /**
     * 解密本地文件
     */
    private void decryptAesFile(FileWatchBean fileWatchBean, DownloadEntity entity, int definition) {
        // Decryption runs off the main thread because it copies a whole file; playback is posted
        // back to the UI thread afterwards.
        new Thread(() -> {
            LogUtil.e("decryptAesFile -- " + System.currentTimeMillis());
            // The cipher key is derived from a fixed string through MD5Helper.encrypt16 and the
            // same value is passed to both initAESCipher and decryptFile.
            String url = MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw");
            FileAesUtil.initAESCipher(url, 1);
            File filesDirs = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (filesDirs != null) {
                String originFilePath = filesDirs.getPath() + "/" + entity.getFileName();
                // The decrypted copy goes into the app's private files under video/, the folder
                // that finish() later deletes.
                String aesFilePath = getActivity().getFilesDir().getPath() + "/video/" + entity.getFileName(); // 复制到这个目录解密
                FileAesUtil.decryptFile(url, originFilePath, aesFilePath);
            }
            LogUtil.e("decryptAesFile -- " + System.currentTimeMillis());

            fileWatchBean.setDefinition(definition);
            fileWatchBean.setLocalFilePath(getActivity().getFilesDir().getPath() + "/video/" + entity.getFileName());
            runOnUiThread(() -> {
                // The isDestroyed check stops playVideo from touching the player and views if the
                // activity closed while decryption was running.
                if (!isDestroyed()) playVideo(fileWatchBean, true);
            });
        }).start();
    }

    /**
     * 视频播放 或者提示购买
     */
    private void playVideo(FileWatchBean bean, boolean isLoadLocal) {
        // playVideo is the single endpoint of both the local and the remote path, so it clears any
        // loading indicator for either.
        hiddenLoading();

        // The local path is used only when the caller asks for it and the bean actually holds one;
        // otherwise the bean's remote file URL is used.
        if (isLoadLocal && !StringUtil.isEmpty(bean.getLocalFilePath())) {
            exoPlayerManger.setVideoUrl(bean.getLocalFilePath());
        } else {
            exoPlayerManger.setVideoUrl(bean.getFile());
        }

        // The previous player is released before any new one is created, so at most one ExoPlayer
        // is held even when the buy dialog is shown instead.
        if (simpleExoPlayer != null) simpleExoPlayer.release();
        // The flag comes from the most recent event or from findNextVideoPaly; false means the
        // video is locked for this user.
        if (isFreeVieoCanPlay) {
            simpleExoPlayer = exoPlayerManger.create();
            player.setPlayer(simpleExoPlayer);
            simpleExoPlayer.setPlayWhenReady(true);

            ivThumbVideo.setVisibility(View.GONE);
        } else {
            // The dialog is created lazily once and reused for later locked videos.
            if (buyTipDialog == null) buyTipDialog = new BuyTipDialog(getActivity());
            buyTipDialog.show();
        }
    }

    @Override
    protected void initTitle() {
        setTitle(true, "意大利语学习班", R.drawable.white_share);
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);

        // 分享
        getRightImage().setOnClickListener(v -> {
            if (shareDialog == null) shareDialog = new ShareDialog(getActivity());
            // The chosen share index is passed to ShareUtil with the title minus its last three
            // characters; a title shorter than three characters would make substring throw.
            shareDialog.setCallbackListener(index -> {
                String substring = getTitleView().getText().toString();
                shareUtil.selectShareTypeAndShare(index, langId, substring.substring(0, substring.length() - 3));
                shareDialog.dismiss();
            });
            shareDialog.show();
        });
    }

    /**
     * 切换导航栏
     */
    private void changeViewType(int position) {
        // Example: position 1 shows the audio underline in red-light text while the video and
        // study-source tabs get hidden underlines and default black text.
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
    protected void initData(Bundle bundle) {
        // Extras are copied into fields here; initViewAndUtil and the share and buy actions read
        // them later.
        super.initData(bundle);
        classId = bundle.getInt("classId");
        courseType = bundle.getInt("courseType");
        langId = bundle.getInt("langId");
        isFromIntroduce = bundle.getBoolean("isFromIntroduce");

        // 重新设置本地语言
        Locale locale = LocaleUtils.getUserLocale(getApplicationContext());
        LocaleUtils.updateLocale(getActivity(), locale);
        LocaleUtils.updateLocale(getApplicationContext(), locale);
    }

    @Override
    protected boolean isBindEventBus() {
        // Returning true subscribes the activity to the event bus, which is how onEventCallBack
        // receives the fragments' messages.
        return true;
    }

    @Override
    public void initNetLink() {
    }

    @OnClick({R.id.rl_video, R.id.rl_audio, R.id.rl_study_source, R.id.btn_goto_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video:
                // The tab is highlighted before switching pages so the indicator updates even if
                // the pager is already on that page and fires no page-change callback.
                changeViewType(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_audio:
                changeViewType(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_study_source:
                changeViewType(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.btn_goto_buy:
                String substring = getTitleView().getText().toString();
                // The purchase screen receives courseType reduced by one and the title trimmed of
                // its last three characters, as in the share action.
                BuyCourseAct.actionStart(getActivity(), classId, courseType - 1, substring.substring(0, substring.length() - 3));
                break;
        }
    }

    /**
     * 查询下一个视频播放
     */
    private void findNextVideoPaly() {
        // Stays -1 when currentPlayingId is not in the list, so the search below starts from index
        // 0.
        int currentPlayIndex = -1;
        if (videoList.size() != 0) {
            for (int i = 0; i < videoList.size(); i++) {
                if (currentPlayingId == videoList.get(i).getVideoId()) {
                    currentPlayIndex = i;
                    break;
                }
            }
        }
        // Example with five videos and current index 2: a buyer gets index 3 with playback
        // allowed, while a non-buyer gets the first free video after index 2 or, if none, index 3
        // locked.
        if (isAlreadyBuy) {
            // 已经购买课程
            if (currentPlayIndex + 1 < videoList.size()) {
                isFreeVieoCanPlay = true;
                int nextIndex = currentPlayIndex + 1;
                sendMessageToFragmentNotifyCurrentPlayIndex(currentPlayIndex, nextIndex);
                httpGetVideoAndPlay(videoList.get(nextIndex).getVideoId());
            } else {
                // Posting value 2 tells listeners that no further video follows the current one.
                postEvent(MessageEvent.ACTIVITY_STOP_OR_START_VIDEO, 2);
            }
        } else {
            // 先判断有无免费试听的视频
            int isHaveFreeVideoIndex = -1;

            // Only videos after the current one are searched, so a free video earlier in the list
            // is never picked here.
            if (currentPlayIndex + 1 < videoList.size()) {
                for (int i = currentPlayIndex + 1; i < videoList.size(); i++) {
                    if (videoList.get(i).getIsFree() == 1) {
                        isHaveFreeVideoIndex = i;
                        break;
                    }
                }
            } else {
                postEvent(MessageEvent.ACTIVITY_STOP_OR_START_VIDEO, 2);
            }

            if (isHaveFreeVideoIndex != -1) {
                // 直接播放该视频
                isFreeVieoCanPlay = true;
                int nextIndex = isHaveFreeVideoIndex;
                sendMessageToFragmentNotifyCurrentPlayIndex(currentPlayIndex, nextIndex);
                httpGetVideoAndPlay(videoList.get(nextIndex).getVideoId());
            } else {
                if (currentPlayIndex + 1 < videoList.size()) {
                    // No free video remains, so the next one is loaded with playback disabled;
                    // playVideo will then show the buy dialog.
                    isFreeVieoCanPlay = false;
                    int nextIndex = currentPlayIndex + 1;
                    sendMessageToFragmentNotifyCurrentPlayIndex(currentPlayIndex, nextIndex);
                    httpGetVideoAndPlay(videoList.get(nextIndex).getVideoId());
                } else {
                    postEvent(MessageEvent.ACTIVITY_STOP_OR_START_VIDEO, 2);
                }
            }
        }
    }

    /**
     * 通知 Fragment 视频播放的index发生改变
     */
    private void sendMessageToFragmentNotifyCurrentPlayIndex(int currentIndex, int nextIndex) {
        // Listeners receive both indices, so they can update the row that stops playing as well as
        // the one that starts.
        postEvent(MessageEvent.AUTO_PLAY_NEXT_VIDEO_UPDATE_LIST, currentIndex, nextIndex);
    }

    //================================================ 奖励机制 ================================================


    /**
     * 查询表里面今天是否有播放视频
     */
    private void findDatabaseCheckTodayIsAddIntegral() {
        // 检测是否删除之前的数据，只保留今天之前 5天数据
        checkDatabaseIsHaveFiveDayAgoData();

        // Today's video record is the row with type 1 and getOldDate(0); at most the first
        // matching row is read.
        List<VideoAndAudioRecordBean> beanList = LitePal.where("type = 1 and date = ?", "" + DateUtil.getOldDate(0)).find(VideoAndAudioRecordBean.class);
        if (beanList == null || beanList.size() == 0) {
            // 新增数据
            VideoAndAudioRecordBean bean = new VideoAndAudioRecordBean();
            bean.setType(1);
            // A new day starts with the full countdown and isAddIntegral false, so points can be
            // requested once that day.
            bean.setTimeLong(RECIPROCAL_LONG);
            bean.setDate(DateUtil.getOldDate(0));
            bean.setAddIntegral(false);
            bean.save();
            // 再开始倒计时
            startCountTime(RECIPROCAL_LONG);
        } else {
            // A saved value of 1 or less means today's countdown already ran out, so points are
            // requested at once instead of counting again.
            if (beanList.get(0).getTimeLong() <= 1) {
                httpAddVideoIntegral();  // 今天的倒计时已结束
            } else {
                // 开始倒计时 播放
                startCountTime(beanList.get(0).getTimeLong());
            }
        }
    }

    // 检测是否删除之前的数据，只保留今天前五天数据
    private void checkDatabaseIsHaveFiveDayAgoData() {
        List<VideoAndAudioRecordBean> beanList = LitePal.where("date <= ?", "" + DateUtil.getOldDate(-5)).find(VideoAndAudioRecordBean.class);
        // Deletion is skipped when no rows fall on or before the date five days back.
        if (beanList == null || beanList.size() == 0) return;
        LitePal.deleteAll(VideoAndAudioRecordBean.class, "date <= ?", "" + DateUtil.getOldDate(-5));
    }

    /**
     * 开始倒计时
     */
    private void startCountTime(int saveHistoryTime) {
        reciprocalUtil.reciprocal(saveHistoryTime, new ReciprocalUtil.OnGetCodeCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCode(int code) {
                // Each tick overwrites the remaining value, so only the latest count is saved when
                // the countdown is closed.
                saveTimeHistory = code;
            }

            @Override
            public void onFinish() {
                // 调用服务器 添加奖励积分接口
                httpAddVideoIntegral();
            }
        });
    }


    /**
     * 停止计算视频时间,需保存播放时间到本地数据表中
     */
    private void videoStopCloseReciprocal() {
        // The countdown is closed first so saveTimeHistory no longer changes while it is being
        // written.
        reciprocalUtil.closeAll();
        // 查询是否数据表有添加今天的播放数据
        List<VideoAndAudioRecordBean> beanList = LitePal.where("type = 1 and date = ?", "" + DateUtil.getOldDate(0)).find(VideoAndAudioRecordBean.class);
        // With no record for today there is nothing to update; the countdown is not restarted
        // here.
        if (beanList == null || beanList.size() == 0)
            return;  // 数据库没有今天的播放数据
        ContentValues values = new ContentValues();
        // Example: stopping with 420 left writes timeLong 420, and a later
        // findDatabaseCheckTodayIsAddIntegral restarts the countdown from 420.
        values.put("timeLong", saveTimeHistory);

        LitePal.updateAll(VideoAndAudioRecordBean.class, values, "type = 1 and date = ?", "" + DateUtil.getOldDate(0));
    }

    /**
     * 开始加奖励积分
     */
    private void httpAddVideoIntegral() {
        // 查询本地数据库是否允许添加奖励积分
        List<VideoAndAudioRecordBean> recordBeanList = LitePal.where("type = 1 and date = ?", "" + DateUtil.getOldDate(0)).find(VideoAndAudioRecordBean.class);
        if (recordBeanList == null || recordBeanList.size() == 0) return;  // 数据储存失败，一般不可能
        // Once today's record has isAddIntegral true, further calls return before any server
        // request.
        if (recordBeanList.get(0).isAddIntegral()) return;  // 已经添加了不需要再添加奖励机制
        // Argument 1 matches the type used for video records in the local table.
        myCourseUtil.httpIntegralAdd(classId, 1, new ResultCallbackListener<String>() {
            @Override
            public void success(String data) {
                // 成功保存数据库结果
                List<VideoAndAudioRecordBean> recordBeanList = LitePal.where("type = 1 and date = ?", "" + DateUtil.getOldDate(0)).find(VideoAndAudioRecordBean.class);
                if (recordBeanList == null || recordBeanList.size() == 0)
                    return;  // 数据储存失败，一般不可能

                ContentValues values = new ContentValues();
                values.put("isAddIntegral", true);
                // Marking today's row prevents a second points request from the same day's
                // countdown.
                LitePal.updateAll(VideoAndAudioRecordBean.class, values, "type = 1 and date = ?", "" + DateUtil.getOldDate(0));
            }
        });
    }

    //================================================ 播放器生命状态 ================================================


    @Override
    public void onPause() {
        super.onPause();
        player.onPause();
        // Playback is paused only if running; the player instance is kept so onResume can continue
        // it.
        if (simpleExoPlayer != null && simpleExoPlayer.isPlaying()) simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (simpleExoPlayer != null && simpleExoPlayer.isPlaying()) simpleExoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        player.onResume();
        // Playback resumes whenever a player exists, even if it had been paused by the user before
        // leaving.
        if (simpleExoPlayer != null) simpleExoPlayer.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped before the player is released; remaining time is not saved
        // here.
        reciprocalUtil.closeAll();

        if (simpleExoPlayer != null) simpleExoPlayer.release();
    }

    /**
     * Without calling super, the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onEventCallBack(MessageEvent event) {
        super.onEventCallBack(event);

        // Both selection events carry the video id at index 0 and the may-play flag at index 1;
        // the flag is stored before loading so playVideo sees it.
        if (event.getId() == MessageEvent.SELECT_VIDEO_NOTIFY_PALY) {
            isFreeVieoCanPlay = (boolean) event.getMessage()[1];
            httpGetVideoAndPlay((int) event.getMessage()[0]);
        }

        if (event.getId() == MessageEvent.CLICK_VIDEO_LIST_ITEM) {
            isFreeVieoCanPlay = (boolean) event.getMessage()[1];
            httpGetVideoAndPlay((int) event.getMessage()[0]);
        }

        if (event.getId() == MessageEvent.CHANGE_STUDY_DETAIL_TITLE) {
            String title = (String) event.getMessage()[0];
            setTitleText(title);
        }

        // The buy bar and isAlreadyBuy are switched together, so the visible bar always matches
        // the next-video logic.
        if (event.getId() == MessageEvent.THIS_CLASS_NEED_BUY) {
            isAlreadyBuy = false;
            llGotoBuy.setVisibility(View.VISIBLE);
        }
        if (event.getId() == MessageEvent.THIS_CLASS_HAS_BUY) {
            isAlreadyBuy = true;
            llGotoBuy.setVisibility(View.GONE);
        }

        if (event.getId() == MessageEvent.UPDATE_CONTINUITY_VIDEO_LIST) {
            // The list is replaced, not merged, so findNextVideoPaly always works on the latest
            // order from the fragment.
            videoList.clear();
            videoList.addAll((List<ContinuityPlayVideoIdBean>) event.getMessage()[0]);

            if (videoList != null && videoList.size() > 0) {
                ContinuityPlayVideoIdBean bean = videoList.get(0);
                // The first video's image becomes the player thumbnail until playback starts.
                GlideUtil.INSTANCE.loadImage(this, bean.getVideoImg(), exoPlayerManger.getThumbImageView());
            }
        }

        // Tapping the row already playing toggles pause and resume; the event is ignored when no
        // player exists yet.
        if (event.getId() == MessageEvent.CLICK_PLAYING_VIDEO_ITEM && simpleExoPlayer != null) {
            if (simpleExoPlayer.isPlaying()) {
                simpleExoPlayer.setPlayWhenReady(false);
            } else {
                simpleExoPlayer.setPlayWhenReady(true);
            }
        }
    }

    private void httpGetVideoAndPlay(int videoId) {
        // A cached bean skips the request; on a miss the data is fetched, cached under the
        // requested id, then played from the success callback.
        FileWatchBean bean = fileList.get(videoId);
        if (bean != null) {
            selectVideoDataAndPlay(bean);
        } else {
            myCourseUtil.httpGetFileWatchData(videoId, new ResultCallbackListener<FileWatchBean>() {
                @Override
                public void success(FileWatchBean bean) {
                    fileList.put(videoId, bean);  // 缓存当前获取的视频数据
                    selectVideoDataAndPlay(bean);
                }
            });
        }
    }

    /**
     * Writes the keys that initData and initVideoPlayer read back; thumbUrl may be null.
     */
    public static void actionStart(Context context, int classId, int courseType, int langId, boolean isFromIntroduce, String thumbUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        bundle.putInt("courseType", courseType);
        bundle.putInt("langId", langId);
        bundle.putBoolean("isFromIntroduce", isFromIntroduce);
        bundle.putString("thumbUrl", thumbUrl);
        IntentUtil.intentToActivity(context, StudyDetailAct.class, bundle);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_stydy_detail;
    }

    @Override
    public void finish() {
        // The folder of decrypted videos is removed on every finish, so the next visit decrypts a
        // local download again.
        super.finish();

        // 删除解码后的文件夹
        if (new File(getActivity().getFilesDir().getPath() + "/video/").exists()) {
            DeleteFileUtil.deleteFile(getActivity().getFilesDir().getPath() + "/video/");
        }
    }
}
