/*
 * Plays one course audio file with a seek bar, shows its HTML description, and counts listening
 * time toward a once-a-day points award. getMustiData fetches the file data; when a download task
 * already exists for its URL, a worker thread decrypts the downloaded copy into files/audio and
 * handler passes it back to initAudioData, otherwise the online URL is used. StarrySky's callbacks
 * set isPlaying, drive the progress timer and start or pause a countdown whose remaining seconds
 * are stored in today's LitePal record. When the countdown ends, the award is requested and the
 * record marked.
 */
package com.xp.xyz.ui.curriculum.act;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.DateUtil;
import com.xp.core.common.tools.base.MD5Helper;
import com.xp.core.common.tools.base.ReciprocalUtil;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.font.WebViewUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.FileWatchBean;
import com.xp.xyz.database.IntegralRecordBean;
import com.xp.xyz.database.VideoAndAudioRecordBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.util.file.FileAesUtil;
import com.xp.xyz.ui.common.util.LocaleUtils;
import com.xp.xyz.ui.curriculum.util.MyCourseUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

public class StudyAudioDetailAct extends BaseTitleBarActivity implements OnPlayerEventListener {

    /**
     * Message code the decryption thread posts to handler once the local copy has been written.
     */
    private static final int DECRYPT_ONLINE_AUDIO_FILE_SUCCESS = 0x21;

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_audio_title)
    TextView tvAudioTitle;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;

    private int classId;
    private int fileId;
    private String fileName;
    /**
     * Holds at most one SongInfo, because initAudioData clears it before adding; a play tap hands
     * it to StarrySky starting at index 0.
     */
    private List<SongInfo> songInfos = new ArrayList<>();
    /**
     * Set only by the player callbacks, so the play button toggles on the player's reported state
     * rather than on the tap itself.
     */
    private boolean isPlaying = false;
    TimerTaskManager mTimerTask;
    private MyCourseUtil myCourseUtil;

    private ReciprocalUtil reciprocalUtil;
    //添加定时器
    private static final int RECIPROCAL_LONG = 10 * 60;
    /**
     * Latest second count reported by the countdown; written back to today's record when playback
     * pauses, stops or completes.
     */
    private int saveTimeHistory;
    //判断是否购买此课程
    private boolean isAlreadyBuy = true;

    @Override
    protected int layoutResID() {
        return R.layout.activity_study_audio_detail;
    }

    @Override
    public void initNetLink() {

    }

    @Override
    public void initViewAndUtil() {
        myCourseUtil = new MyCourseUtil(this);
        reciprocalUtil = new ReciprocalUtil();
        // The user's saved locale is applied to both this activity and the application context
        // before the views get their text.
        Locale locale = LocaleUtils.getUserLocale(getApplicationContext());
        LocaleUtils.updateLocale(this, locale);
        LocaleUtils.updateLocale(getApplicationContext(), locale);
        mTimerTask = new TimerTaskManager();
        // The title stays as laid out when the launch Bundle carried no fileName.
        if (fileName != null) {
            tvAudioTitle.setText(fileName);
        }
        getMustiData();
        addMusicListener();
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.study_audio_detail));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    /**
     * 获取网络数据
     */
    private void getMustiData() {
        myCourseUtil.httpGetFileWatchData(fileId, new ResultCallbackListener<FileWatchBean>() {
            @Override
            public void success(FileWatchBean data) {
                // An existing download task for the file URL means the encrypted local copy is
                // used; the method returns here even when no entity comes back, and in that case
                // songInfos stays empty.
                if (Aria.download(this).taskExists(data.getFile())) {
                    DownloadEntity downloadEntity = Aria.download(this).getFirstDownloadEntity(data.getFile());
                    if (downloadEntity != null) {
                        //解密文件
                        decryptAesFile(data ,downloadEntity);
                    }
                    return;
                }
                initAudioData(data,false);
            }
        });
    }

    /**
     * 解密AES文件
     */
    private void decryptAesFile(FileWatchBean mAudioDetailData, DownloadEntity downloadEntity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The same key, derived by MD5Helper.encrypt16 from a fixed string, sets up the
                // cipher and decrypts the file from the external Downloads folder into files/audio
                // under the same file name.
                FileAesUtil.initAESCipher(MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), 1);
                FileAesUtil.decryptFile(
                        MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"),
                        getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + downloadEntity.getFileName(),
                        getActivity().getFilesDir().getPath() + "/audio/" + downloadEntity.getFileName()
                );
                // The bean is updated on the worker thread, then sent to handler, which runs
                // initAudioData with isLocalUrl true on the main thread where the handler was
                // created.
                mAudioDetailData.setLocalFilePath(getActivity().getFilesDir().getPath() + "/audio/" + downloadEntity.getFileName());
                Message message = new Message();
                message.obj = mAudioDetailData;
                message.what = DECRYPT_ONLINE_AUDIO_FILE_SUCCESS;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * 初始化音频数据
     */
    private void initAudioData(FileWatchBean data, boolean isLocalUrl) {
        songInfos.clear();
        SongInfo songInfo = new SongInfo();
        songInfo.setSongId("" + data.getFileId());
        // For a local copy the URL is set only when the path is non-empty and the file exists;
        // otherwise the SongInfo is added without a URL.
        if (isLocalUrl) {
            if (!StringUtil.isEmpty(data.getLocalFilePath()) && new File(data.getLocalFilePath()).exists()) {
                songInfo.setSongUrl(data.getLocalFilePath());
            }
        } else {
            songInfo.setSongUrl(data.getFile());
        }
        // The song name comes from the launch Bundle, not from the fetched data.
        songInfo.setSongName(fileName);
        songInfos.add(songInfo);
        //加载网页
        if (!StringUtil.isEmpty(data.getDescription())) {
           showViewData(data.getDescription());
        }
    }

    /**
     * 展示文字信息
     */
    private void showViewData(String content) {
        // Posted to the UI thread so the WebView is loaded there whichever thread initAudioData
        // runs on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadHtml(content);
            }
        });
    }

    /**
     * 加载网页上面的内容
     * @param html
     */
    private void LoadHtml(String html){
        WebViewUtil.loadHtml(html, webView);
    }


    /**
     * 添加音频监听器
     */
    private void addMusicListener() {
        // Position, duration and buffered position are in milliseconds and are cast to int for the
        // seek bar; the max is reset only when the duration differs, and both labels use
        // formatMusicTime.
        mTimerTask.setUpdateProgressTask(new Runnable() {
            @Override
            public void run() {
                long currentPosition = StarrySky.Companion.with().getPlayingPosition();
                long total = StarrySky.Companion.with().getDuration();
                long buffered = StarrySky.Companion.with().getBufferedPosition();
                if (seekBar.getMax() != total) {
                    seekBar.setMax((int) total);
                }
                seekBar.setProgress((int) currentPosition);
                seekBar.setSecondaryProgress((int) buffered);
                tvCurrentTime.setText(formatMusicTime(currentPosition));
                tvAllTime.setText(formatMusicTime(total));
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens once, on release, using the bar's progress as a millisecond
                // position, since the bar's max is the duration.
                StarrySky.Companion.with().seekTo(seekBar.getProgress());
            }
        });
    }

    @OnClick({R.id.iv_play})
    public void onViewClicked() {
        // When not playing, this activity is registered as listener and the single-item list is
        // played from index 0, so an empty list makes the tap do nothing; when playing, the tap
        // pauses.
        if (!isPlaying) {
            if (songInfos != null && !songInfos.isEmpty()) {
                StarrySky.Companion.with().addPlayerEventListener(this);
                StarrySky.Companion.with().playMusic(songInfos, 0);
            }
        } else {
            StarrySky.Companion.with().pauseMusic();
        }
    }

    /**
     * 查询数据库中当天是否需要添加积分
     */
    private void findDatabaseCheckTodayIsAddIntegral() {
        //检测数据库中5天前的数据，有则删除
        checkDatabaseIsHaveFiveDayAgoData();
        //查询当天数据表中有无数据，有数据判断是否添加过积分
        List<VideoAndAudioRecordBean> todayAudioRecords = LitePal.where("type = 2 and date = ?", DateUtil.getOldDate(0) + "").find(VideoAndAudioRecordBean.class);
        // Today's type 2 record picks the path: with none, this is the first play today, so a
        // record with 600 seconds left and no award is saved and the full countdown starts;
        // otherwise the stored timeLong is resumed, and a value of 1 or less counts as time
        // served, so the award is requested at once.
        if (todayAudioRecords == null || todayAudioRecords.size() == 0) {
            //添加当天记录
            VideoAndAudioRecordBean videoAndAudioRecordBean = new VideoAndAudioRecordBean();
            videoAndAudioRecordBean.setType(2);
            videoAndAudioRecordBean.setTimeLong(600);
            videoAndAudioRecordBean.setDate(DateUtil.getOldDate(0));
            videoAndAudioRecordBean.setAddIntegral(false);
            videoAndAudioRecordBean.save();
            startCountTime(RECIPROCAL_LONG);
        } else {
            if (todayAudioRecords.get(0).getTimeLong() <= 1) {
                //添加积分
                httpAddVideoIntegral();
            } else {
                //开始倒计时
                startCountTime(todayAudioRecords.get(0).getTimeLong());
            }
        }
    }

    /**
     * 检测数据库中5天前的数据，如有则删除
     */
    private void checkDatabaseIsHaveFiveDayAgoData() {
        // Removes every row, of any type, whose date is at or below DateUtil.getOldDate(-5); the
        // query and the delete use the same condition.
        List<VideoAndAudioRecordBean> result = LitePal.where("date <= ?", DateUtil.getOldDate(-5) + "").find(VideoAndAudioRecordBean.class);
        if (result != null && result.size() != 0) {
            LitePal.deleteAll(VideoAndAudioRecordBean.class, "date <= ?", DateUtil.getOldDate(-5) + "");
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountTime(int timeLong) {
        // onCode keeps the latest second count so a pause can save it; onFinish requests the
        // award.
        reciprocalUtil.reciprocal(timeLong, new ReciprocalUtil.OnGetCodeCallBack() {

            @Override
            public void onCode(int second) {
                saveTimeHistory = second;
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                httpAddVideoIntegral();
            }

        });
    }

    /**
     * 音频停止后停止倒计时,并且保留剩余的倒计时时间
     */
    private void videoStopCloseReciprocal() {
        // The countdown is closed before saving, then saveTimeHistory overwrites today's timeLong;
        // with no record for today nothing is written.
        reciprocalUtil.closeAll();
        List<VideoAndAudioRecordBean> todayAudioRecords = LitePal.where("type = 2 and date = ?", DateUtil.getOldDate(0) + "").find(VideoAndAudioRecordBean.class);
        if (todayAudioRecords == null || todayAudioRecords.size() == 0) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("timeLong", saveTimeHistory);
        LitePal.updateAll(VideoAndAudioRecordBean.class, values, "type = 2 and date = ?", DateUtil.getOldDate(0) + "");
    }

    /**
     * @describe 添加积分
     */
    private void httpAddVideoIntegral() {
        List<VideoAndAudioRecordBean> todayAudioRecords = LitePal.where("type = 2 and date = ?", DateUtil.getOldDate(0) + "").find(VideoAndAudioRecordBean.class);
        if (todayAudioRecords == null || todayAudioRecords.size() == 0) {
            return;
        }
        // No request is sent when today has no record or its award is already marked.
        if (todayAudioRecords.get(0).isAddIntegral()) {
            return;
        }
        // The request sends classId with type 2; only on success is today's record re-read and
        // isAddIntegral set to true, so a failed request leaves it false.
        myCourseUtil.httpIntegralAdd(classId, 2, new ResultCallbackListener<String>() {

            @Override
            public void success(String s) {
                List<VideoAndAudioRecordBean> resultData = LitePal.where("type = 2 and date = ?", DateUtil.getOldDate(0) + "").find(VideoAndAudioRecordBean.class);
                if (resultData == null || resultData.size() == 0) {
                    return;
                }
                ContentValues values = new ContentValues();
                values.put("isAddIntegral", true);
                LitePal.updateAll(VideoAndAudioRecordBean.class, values, "type = 2 and date = ?", DateUtil.getOldDate(0) + "");
            }
        });
    }

    @Override
    public void onPlayerStart() {
        isPlaying = true;
        mTimerTask.startToUpdateProgress();
        // With isAlreadyBuy, starting playback also starts or resumes today's countdown.
        ivPlay.setImageResource(R.drawable.ypxq_icon_zhanting_nor);
        //计时
        if (isAlreadyBuy) {
            //添加积分  添加定时
            findDatabaseCheckTodayIsAddIntegral();
        }
    }

    @Override
    public void onPlayerPause() {
        isPlaying = false;
        mTimerTask.stopToUpdateProgress();
        // Pausing saves the remaining countdown so the next start resumes from it.
        ivPlay.setImageResource(R.drawable.ypxq_icon_bofang_nor);
        //停止计时
        if (isAlreadyBuy) {
            //停止时间
            videoStopCloseReciprocal();
        }
    }

    @Override
    public void onPlayerStop() {
        mTimerTask.stopToUpdateProgress();
        // Unlike a pause, a stop also resets the bar and the current-time label to 00:00; the
        // countdown is saved the same way.
        seekBar.setProgress(0);
        tvCurrentTime.setText("00:00");
        isPlaying = false;
        ivPlay.setImageResource(R.drawable.ypxq_icon_bofang_nor);
        //停止计时
        if (isAlreadyBuy) {
            //保存时间
            videoStopCloseReciprocal();
        }
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {

    }

    @Override
    public void onPlayCompletion(SongInfo songInfo) {
        // A null song is ignored; otherwise the countdown is saved and progress updates stop.
        if (songInfo == null) {
            return;
        }
        //停止计时
        if (isAlreadyBuy) {
            //停止时间
            videoStopCloseReciprocal();
        }
        mTimerTask.stopToUpdateProgress();
    }

    @Override
    public void onBuffering() {

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DECRYPT_ONLINE_AUDIO_FILE_SUCCESS:
                    FileWatchBean mAudioDetailData = (FileWatchBean) msg.obj;
                   initAudioData(mAudioDetailData,true);
                    break;
            }
        }
    };

    @Override
    public void onError(int errorCode, String errorMsg) {
        // An error only stops the progress updates.
        mTimerTask.stopToUpdateProgress();
    }

    /**
     * 格式化时间
     */
    public static String formatMusicTime(long time) {
        // Converts milliseconds to mm:ss with integer division, so partial seconds are dropped:
        // 125999 ms gives minute 2, remainder 5999, second 5, hence "02:05". Minutes are not
        // wrapped into hours, so 3600000 ms gives "60:00".
        long minute = time / 60000;
        long seconds = time % 60000;
        long second = Math.round((int) seconds / 1000);
        StringBuilder sb = new StringBuilder();
        if (minute < 10) {
            sb.append("0");
        }
        sb.append(minute).append(":");
        if (second < 10) {
            sb.append("0");
        }
        sb.append(second);
        return sb.toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the foreground stops playback.
        StarrySky.Companion.with().stopMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the player and closes any running countdown.
        StarrySky.Companion.with().removePlayerEventListener(this);
        reciprocalUtil.closeAll();
    }

    @Override
    public void onBackPressed() {
        // Playback is stopped and the listener and progress task removed before the activity goes
        // back.
        StarrySky.Companion.with().stopMusic();
        StarrySky.Companion.with().removePlayerEventListener(this);
        mTimerTask.removeUpdateProgressTask();
        super.onBackPressed();
    }

    @Override
    protected void initData(Bundle data) {
        super.initData(data);
        // The key "calssId" is the one actionStart writes, so the two must change together.
        classId = data.getInt("calssId");
        fileId = data.getInt("fileId");
        fileName = data.getString("fileName");
    }

    public static void actionStart(Context Context, int classId, int fileId, String fileName) {
        Bundle data = new Bundle();
        data.putInt("calssId", classId);
        data.putInt("fileId", fileId);
        data.putString("fileName", fileName);
        IntentUtil.intentToActivity(Context, StudyAudioDetailAct.class, data);
    }

    @Override
    public void finish() {
        super.finish();
        // Deletes the files/audio folder holding decrypted copies whenever the activity finishes.
        File file = new File(getActivity().getFilesDir().getPath() + "/audio/");
        if (file.exists()) {
            DeleteFileUtil.deleteFile(getActivity().getFilesDir().getPath() + "/audio/");
        }
    }
}
