/*
 * Plays one audio item, using a locally decrypted copy of a downloaded file when one exists and
 * otherwise the remote URL. initData reads the URL and name from the launching Bundle.
 * initViewAndUtil then looks up the Aria download record. When that record has a file name, a
 * background thread decrypts the file and hands the record back through the Handler. initMustiData
 * then builds the single-entry playlist. The play button starts or pauses StarrySky, and the
 * player callbacks keep isPlaying, the button icon and the progress timer in step. finish removes
 * the decrypted copies.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.MD5Helper;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.CacheFileBean;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.util.file.FileAesUtil;
import com.xp.xyz.ui.common.util.MyOfflineUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfflineAudioDetailAct extends BaseTitleBarActivity implements OnPlayerEventListener {

    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.tv_file_size)
    TextView tvFileSize;
    /**
     * audioUrl is the key for the Aria lookup and also the fallback playback source.
     */
    private String audioUrl;
    private String audioName;
    private String localFileName;
    /**
     * The playlist handed to StarrySky holds one entry per initMustiData call. It stays empty
     * while decryption is still running, so a play tap does nothing until the Handler message
     * arrives.
     */
    private List<SongInfo> songInfos = new ArrayList<>();
    /**
     * isPlaying is set only by the player callbacks, and it decides whether the play button starts
     * or pauses.
     */
    private boolean isPlaying = false;

    TimerTaskManager mTimerTask;

    private static final int DECRYPT_AUDIO_FILE_SUCCESS = 234;

    /**
     * The Handler is created with the no-argument constructor on the activity's thread, so
     * handleMessage runs there. This lets the decrypt thread pass the DownloadEntity back before
     * any views are touched.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DECRYPT_AUDIO_FILE_SUCCESS:
                    initMustiData((DownloadEntity) msg.obj);
                    break;
            }
        }
    };

    @Override
    protected int layoutResID() {
        return R.layout.activity_offline_audio_detail;
    }

    @Override
    public void initViewAndUtil() {
        mTimerTask = new TimerTaskManager();
        // The lookup starts before the listener is added. The playlist may still be filled later
        // by the Handler.
        withAudioUrlFindCacheFile(audioUrl);
        addMusicListener();
    }

    @Override
    public void initNetLink() {

    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.offline_audio_detail_title));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        audioUrl = bundle.getString("audioUrl");
        audioName = bundle.getString("audioName");
    }

    public static void actionStart(Context context, String audioUrl, String audioName) {
        Bundle bundle = new Bundle();
        bundle.putString("audioUrl", audioUrl);
        bundle.putString("audioName", audioName);
        IntentUtil.intentToActivity(context, OfflineAudioDetailAct.class, bundle);
    }

    /**
     * An empty URL keeps a fresh empty DownloadEntity, and the Aria lookup may return null. Only a
     * record with a non-empty file name is decrypted. Every other case goes straight to
     * initMustiData, which falls back to audioUrl.
     */
    private void withAudioUrlFindCacheFile(String audioUrl) {
        DownloadEntity downloadEntity = new DownloadEntity();
        if (!StringUtil.isEmpty(audioUrl)) {
            downloadEntity = Aria.download(getActivity()).getFirstDownloadEntity(audioUrl);
        }
        if (downloadEntity != null && !StringUtil.isEmpty(downloadEntity.getFileName())) {
            localFileName = downloadEntity.getFileName();
            decryptAesFile(downloadEntity);
        } else {
            initMustiData(downloadEntity);
        }
    }

    private void decryptAesFile(DownloadEntity downloadEntity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The cipher is initialised, and the file decrypted, with MD5Helper.encrypt16 of
                // the same fixed string. The source is the app's external Downloads directory and
                // the target is filesDir/audio/ under the same file name. The message is posted
                // once decryptFile returns, whatever happened, so initMustiData checks that the
                // output exists.
                FileAesUtil.initAESCipher(MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), 1);
                FileAesUtil.decryptFile(MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + downloadEntity.getFileName(), getActivity().getFilesDir().getPath() + "/audio/" + downloadEntity.getFileName());
                Message msg = new Message();
                msg.obj = downloadEntity;
                msg.what = DECRYPT_AUDIO_FILE_SUCCESS;
                handler.sendMessage(msg);
            }
        }).start();
    }

    private void initMustiData(DownloadEntity downloadEntity) {
        SongInfo songInfo = new SongInfo();
        songInfo.setSongId("110");

        // The local branch needs a non-null record and an existing decrypted file. The display
        // name comes from the record's str field parsed as CacheFileBean JSON, and the size comes
        // from the record's file size.
        if (downloadEntity != null && new File(getActivity().getFilesDir().getPath() + "/audio/" + downloadEntity.getFileName()).exists()) {
            CacheFileBean postBean = GsonUtil.gsonToBean(downloadEntity.getStr(), CacheFileBean.class);
            tvFileName.setText(postBean.getFileName());
            songInfo.setSongUrl(getActivity().getFilesDir().getPath() + "/audio/" + downloadEntity.getFileName());
            tvFileSize.setText(MyOfflineUtil.formatFileSize(downloadEntity.getFileSize()));
        } else {
            // Here the name and source are the values passed in at launch.
            tvFileName.setText(audioName);
            songInfo.setSongUrl(audioUrl);
        }
        songInfos.add(songInfo);
    }

    private void addMusicListener() {
        StarrySky.Companion.with().addPlayerEventListener(this);

        // Each tick reads the position, duration and buffered position from the player. It resets
        // the SeekBar maximum only when the duration changes and casts each long to int.
        mTimerTask.setUpdateProgressTask(new Runnable() {
            @Override
            public void run() {
                long current = StarrySky.Companion.with().getPlayingPosition();
                long duration = StarrySky.Companion.with().getDuration();
                long buffered = StarrySky.Companion.with().getBufferedPosition();

                if (seekBar.getMax() != duration) {
                    seekBar.setMax((int) duration);
                }
                seekBar.setProgress((int) current);
                seekBar.setSecondaryProgress((int) buffered);

                tvCurrentTime.setText(OfflineAudioDetailAct.formatMusicTime(current));
                tvAllTime.setText(OfflineAudioDetailAct.formatMusicTime(duration));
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
                // The player seeks only when the drag is released. The progress is in the player's
                // position units because the maximum was set from getDuration.
                StarrySky.Companion.with().seekTo(seekBar.getProgress());
            }
        });
    }


    @OnClick(R.id.iv_play)
    public void onViewClicked() {
        // With the shown flow the list holds exactly one entry, so index 0 plays it.
        if (!isPlaying) {
            if (songInfos == null || songInfos.isEmpty()) {
                return;
            }
            StarrySky.Companion.with().playMusic(songInfos, 0);
        } else {
            StarrySky.Companion.with().pauseMusic();
        }
    }

    @Override
    public void onPlayerStart() {
        isPlaying = true;
        // 当音频开始播放
        mTimerTask.startToUpdateProgress();
        ivPlay.setImageResource(R.drawable.lxypxq_icon_zhanting_nor);
    }

    @Override
    public void onPlayerPause() {
        isPlaying = false;
        // 播放暂停时
        mTimerTask.stopToUpdateProgress();
        ivPlay.setImageResource(R.drawable.lxypxq_icon_bofang_nor);
    }

    @Override
    public void onPlayerStop() {
        // 播放停止时
        mTimerTask.stopToUpdateProgress();
        // A stop resets the bar and the elapsed label to zero. A pause keeps them.
        seekBar.setProgress(0);
        tvCurrentTime.setText("00:00");
        isPlaying = false;
        ivPlay.setImageResource(R.drawable.lxypxq_icon_bofang_nor);
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {
        // 切换歌曲
    }

    @Override
    public void onPlayCompletion(SongInfo songInfo) {
        // A null song is ignored and the timer keeps running.
        if (songInfo == null) {
            return;
        }
        // 自动播放完成时
        mTimerTask.stopToUpdateProgress();
        isPlaying = false;
        ivPlay.setImageResource(R.drawable.lxypxq_icon_bofang_nor);
    }

    @Override
    public void onBuffering() {
        // 开始缓冲
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // 播放发生异常错误的回调
        mTimerTask.stopToUpdateProgress();
    }

    /**
     * 格式化播放时间
     *
     * @param duration 时间 long 类型
     * @return (00:00)
     */
    public static String formatMusicTime(long duration) {
        // The value is treated as milliseconds. For 125500, minute is 2 and minGo is 5500. The int
        // division gives 5 before Math.round, so the result is "02:05". Minutes of 100 or more
        // print three digits.
        String time = "";
        long minute = duration / 60000;

        long minGo = duration % 60000;

        long second = Math.round((int) minGo / 1000);

        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";

        if (second < 10) {
            time += "0";
        }
        time += second;

        return time;
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback stops whenever the activity leaves the screen, not only on exit.
        StarrySky.Companion.with().stopMusic();

    }

    @Override
    public void onBackPressed() {
        // Back press stops playback and detaches the listener and timer task before the activity
        // closes.
        StarrySky.Companion.with().stopMusic();
        StarrySky.Companion.with().removePlayerEventListener(this);
        mTimerTask.removeUpdateProgressTask();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The listener and timer task are also detached here, for exits that don't go through
        // onBackPressed.
        StarrySky.Companion.with().removePlayerEventListener(this);
        mTimerTask.removeUpdateProgressTask();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // After super.finish, the whole filesDir/audio/ directory is deleted. That removes every
        // copy that decryptAesFile wrote there.
        if (new File(getActivity().getFilesDir().getPath() + "/audio/").exists()) {
            DeleteFileUtil.deleteFile(getActivity().getFilesDir().getPath() + "/audio/");
        }
    }
}
