/*
 * Plays one downloaded audio file with a seek bar and shows its name, size and HTML description.
 * The launch extras supply the URL and display name. initViews finds the Aria DownloadEntity for
 * that URL. If an encrypted copy exists in the cache, it is decrypted on a background thread
 * before the single-item song list is built; otherwise the list is built at once. StarrySky plays
 * the list, and its player events switch isPlaying, the play icon and a timer task that refreshes
 * the seek bar and time labels. finish and onStop both stop the music, and finish also removes the
 * listener, timer task and temp file.
 */
package com.xp.xyz.activity.download;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import lib.frame.common.util.text.DecodeUtil;
import common.frame.base.util.text.InputUtil;
import core.frame.base.util.web.WebViewUtil;
import lib.frame.common.helper.CachePaths;
import common.framework.app.launch.ActivityLauncher;

import com.arialyy.aria.core.download.DownloadEntity;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.xp.frame.dialog.helper.AppHelper;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.download.FileDownloadBean;
import com.xp.xyz.utils.download.AriaDownloadUtils;
import com.xp.xyz.utils.file.CacheFileNameUtil;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.util.file.FileAesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OfflineAudioDetailActivity extends BaseTitleBarActivity implements OnPlayerEventListener {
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
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_audio_detail_title)
    TextView tvAudioDetailTitle;
    /**
     * Created in initViews before initPlayerListeners registers its progress task; finish removes
     * that task.
     */
    TimerTaskManager progressTimer;

    private String audioUrl, audioName;
    /**
     * addSongInfo adds one entry. The list stays empty until decryption finishes, and until then a
     * play click does nothing.
     */
    private List<SongInfo> songList = new ArrayList<>();
    private boolean isPlaying = false;


    private void loadDescription(String description) {
        WebViewUtil.loadHtml(description, webView);
    }

    public static void start(Context context, String url, String fileName) {
        Bundle bundle = new Bundle();
        bundle.putString("audioUrl", url);
        bundle.putString("audioName", fileName);
        ActivityLauncher.start(context, OfflineAudioDetailActivity.class, bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_offline_audio_detail;
    }

    private void initPlayerListeners() {
        StarrySky.Companion.with().addPlayerEventListener(this);
        // Runs on the timer while playing. Positions and durations are in milliseconds, so the
        // seek bar's units are milliseconds too.
        progressTimer.setUpdateProgressTask(() -> {
            long currentPosition = StarrySky.Companion.with().getPlayingPosition();
            long totalDuration = StarrySky.Companion.with().getDuration();
            long bufferedPosition = StarrySky.Companion.with().getBufferedPosition();

            // The seek bar's max follows the duration, cast to int.
            if (seekBar.getMax() != totalDuration) {
                seekBar.setMax((int) totalDuration);
            }
            seekBar.setProgress((int) currentPosition);
            seekBar.setSecondaryProgress((int) bufferedPosition);
            tvCurrentTime.setText(formatTime(currentPosition));
            tvAllTime.setText(formatTime(totalDuration));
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
                // Seeks only when the user releases the thumb, not on every progress change.
                StarrySky.Companion.with().seekTo(seekBar.getProgress());
            }
        });
    }

    /**
     * The cipher is set up and the file decrypted off the main thread. addSongInfo then runs on
     * the main thread, because it changes views.
     */
    private void decryptAudio(DownloadEntity downloadEntity) {
        AppHelper.runInBackground(() -> {
            FileAesUtil.initAESCipher(DecodeUtil.decode("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), 1);
            FileAesUtil.decryptFile(DecodeUtil.decode("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), CachePaths.getEncryptedPath(downloadEntity.getFileName()), CachePaths.getDecryptedPath(downloadEntity.getFileName()));
            AppHelper.runOnMainThread(() -> {
                addSongInfo(downloadEntity);
            });
        });

    }

    /**
     * Worked example: 125400 ms gives minutes 2 and seconds 5, shown as "02:05". Minutes are not
     * capped, so 6000000 ms shows "100:00".
     */
    public static String formatTime(long milliseconds) {
        long minutes = milliseconds / (1000 * 60); // 计算分钟数
        // Integer division truncates before Math.round sees the value, so 5999 ms gives 5 seconds,
        // not 6.
        long seconds = Math.round((milliseconds % (1000 * 60)) / 1000); // 计算秒数

        String formattedTime = "";
        if (minutes < 10) {
            formattedTime += "0";
        }
        formattedTime += minutes + ":";
        if (seconds < 10) {
            formattedTime += "0";
        }
        formattedTime += seconds;

        return formattedTime;
    }


    private void addSongInfo(DownloadEntity downloadEntity) {
        SongInfo songInfo = new SongInfo();
        // Every entry gets the same fixed id.
        songInfo.setSongId("110");
        String decryptedPath = CachePaths.getDecryptedPath(downloadEntity.getFileName());
        // Prefers the decrypted local file and falls back to the launch URL when that file is
        // absent.
        if (new File(decryptedPath).exists()) {
            songInfo.setSongUrl(decryptedPath);
        } else {
            songInfo.setSongUrl(audioUrl);
        }
        FileDownloadBean fileDownloadBean = AriaDownloadUtils.getUtils().getDownloadFileByEntity(downloadEntity);
        // With no bean or no description, the description header is hidden and the web view stays
        // empty.
        if (fileDownloadBean == null || fileDownloadBean.getDescription() == null) {
            tvAudioDetailTitle.setVisibility(View.GONE);
        } else {
            showDescription(fileDownloadBean.getDescription());
        }
        tvFileName.setText(audioName);
        tvFileSize.setText(CacheFileNameUtil.formatFileSize(downloadEntity.getFileSize()));
        songList.add(songInfo);
    }

    private void showDescription(String description) {
        runOnUiThread(() -> loadDescription(description));
    }

    private void initAudio(String audioUrl) {
        // With an empty URL the blank entity is kept and used. Otherwise the lookup result
        // replaces it, and a null result skips all setup.
        DownloadEntity downloadEntity = new DownloadEntity();
        if (!InputUtil.isEmpty(audioUrl)) downloadEntity = AriaDownloadUtils.getUtils().getDownloadEntityByUrl(audioUrl);
        if (downloadEntity != null) {
            File encryptedFile = new File(CachePaths.getEncryptedPath(downloadEntity.getFileName()));
            if (encryptedFile.exists()) {
                decryptAudio(downloadEntity);
            } else {
                addSongInfo(downloadEntity);
            }
        }
    }

    @Override
    public void initViews() {
        // Must exist before initAudio and initPlayerListeners, which both reach the timer.
        progressTimer = new TimerTaskManager();
        initAudio(audioUrl);
        initPlayerListeners();
    }

    @Override
    public void initViewData() {

    }

    @Override
    protected void onReadExtras(Bundle savedInstanceState) {
        super.onReadExtras(savedInstanceState);
        // Reads the keys written by start.
        audioUrl = savedInstanceState.getString("audioUrl");
        audioName = savedInstanceState.getString("audioName");
    }

    @Override
    public void finish() {
        // Playback, the player listener and the timer task are torn down here. Any temp file from
        // CachePaths.getTempPath is also deleted.
        super.finish();
        StarrySky.Companion.with().stopMusic();
        StarrySky.Companion.with().removePlayerEventListener(this);
        progressTimer.removeUpdateProgressTask();
        File tempFile = new File(CachePaths.getTempPath());
        if (tempFile.exists()) DeleteFileUtil.deleteFile(CachePaths.getTempPath());
    }

    @Override
    public void onMusicSwitch(@NotNull SongInfo songInfo) {

    }

    @Override
    public void onPlayerStart() {
        // The player callbacks keep isPlaying, the icon and the progress timer in step. Only
        // onPlayerStop also resets the seek bar and the current-time label.
        isPlaying = true;
        progressTimer.startToUpdateProgress();
        ivPlay.setImageResource(R.drawable.stop);
    }

    @Override
    public void onPlayerPause() {
        isPlaying = false;
        progressTimer.stopToUpdateProgress();
        ivPlay.setImageResource(R.drawable.play);
    }

    @Override
    public void onPlayerStop() {
        progressTimer.stopToUpdateProgress();
        seekBar.setProgress(0);
        tvCurrentTime.setText(getString(R.string.time));
        isPlaying = false;
        ivPlay.setImageResource(R.drawable.play);
    }

    @Override
    public void onPlayCompletion(@NotNull SongInfo songInfo) {
        progressTimer.stopToUpdateProgress();
        isPlaying = false;
        ivPlay.setImageResource(R.drawable.play);
    }

    @Override
    public void onBuffering() {

    }

    @Override
    public void onError(int errorCode, @NotNull String errorMsg) {
        progressTimer.stopToUpdateProgress();
        isPlaying = false;
        ivPlay.setImageResource(R.drawable.play);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen stops playback, even if the activity is not finishing.
        StarrySky.Companion.with().stopMusic();
    }

    @Override
    protected void onDestroy() {
        StarrySky.Companion.with().removePlayerEventListener(this);
        super.onDestroy();
    }


    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(R.string.audio_detail));
        setTitleBarColor(R.color.Colorwhite);
        setStatusBarColor(R.color.Colorwhite);
    }

    @OnClick(R.id.iv_play)
    public void onViewClicked() {
        // Play calls playMusic with the whole list from index 0; when already playing, the click
        // pauses instead.
        if (!isPlaying) {
            if (songList != null && !songList.isEmpty()) {
                StarrySky.Companion.with().playMusic(songList, 0);
            }
        } else {
            StarrySky.Companion.with().pauseMusic();
        }
    }
}
