/*
 * Plays one audio study file with StarrySky, showing progress on a seek bar and the file's HTML
 * description in a WebView. onReadExtras stores fileId and fileName, and initViews then creates
 * the progress timer, sets the title, fetches the file data and registers as player listener. When
 * the download helper knows the file's url, the local encrypted copy is decrypted on a background
 * thread and added to the playlist; otherwise the online url is added. Player callbacks keep
 * isPlaying, the play icon and the progress timer in step. Leaving the screen deletes the temp
 * cache and detaches the listener.
 */
package com.xp.xyz.activity.course;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import lib.frame.common.util.text.DecodeUtil;
import common.frame.base.util.text.InputUtil;
import common.frame.app.utils.helper.PlayTimerHelper;
import common.framework.app.util.web.WebViewUtil;
import common.framework.app.launch.ActivityLauncher;
import lib.frame.common.helper.CachePaths;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.xp.frame.dialog.helper.AppHelper;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.download.FileDownloadBean;
import com.xp.xyz.bean.download.FileWatchBean;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.common.LocaleUtils;
import com.xp.xyz.utils.download.AriaDownloadUtils;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.util.file.FileAesUtil;
import com.xp.xyz.utils.request.MyCourseUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StudyAudioDetailActivity extends BaseTitleBarActivity implements OnPlayerEventListener {

    /**
     * The class id is stored under "calssId". onReadExtras reads back only fileId and fileName.
     */
    public static void start(Context context, int classId, int fileId, String fileName) {
        Bundle bundle = new Bundle();
        bundle.putInt("calssId", classId);
        bundle.putInt("fileId", fileId);
        bundle.putString("fileName", fileName);
        ActivityLauncher.startActivity(context, StudyAudioDetailActivity.class, bundle);
    }

    @BindView(R.id.tv_audio_title)
    TextView tvAudioTitle;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;

    private MyCourseUtil courseUtil;
    private PlayTimerHelper resourceHolder;
    private String fileName;
    private int fileId;
    private String localPath;
    /**
     * Set only by the player callbacks; it decides whether a tap on the play icon plays or pauses.
     */
    private boolean isPlaying = false;
    /**
     * Filled asynchronously after the fetch, and only the first entry is ever played.
     */
    private List<SongInfo> playlist = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_study_audio;
    }

    @Override
    public void initViews() {
        courseUtil = new MyCourseUtil(this);
        resourceHolder = new PlayTimerHelper();
        Locale locale = LocaleUtils.getUserLocale(this.getApplicationContext());
        LocaleUtils.updateLocale(this, locale);
        LocaleUtils.updateLocale(this.getApplicationContext(), locale);
        // Must exist before initPlayerListener installs its task and before any player callback
        // stops or starts it.
        progressTimer = new TimerTaskManager();
        // fileName is null when the extra was not supplied, and the title is then left as laid
        // out.
        if (fileName != null) {
            tvAudioTitle.setText(fileName);
        }
        fetchFileWatchData();
        initPlayerListener();
    }

    @Override
    protected void onReadExtras(Bundle extras) {
        super.onReadExtras(extras);
        fileId = extras.getInt("fileId");
        fileName = extras.getString("fileName");
    }

    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(R.string.study_material));
        setTitleBarColor(R.color.colorPrimary);
        setStatusBarColor(R.color.colorPrimary);
    }

    @Override
    public void initViewData() {

    }

    @Override
    public void finish() {
        super.finish();
        // The temp cache path is deleted after finishing, whenever it exists on disk.
        if (new File(CachePaths.getTempPath()).exists()) {
            DeleteFileUtil.deleteFile(CachePaths.getTempPath());
        }
    }

    @Override
    public void onBackPressed() {
        // Stops and releases the player, detaches this listener and removes the progress task
        // before the default back handling closes the screen.
        StarrySky.Companion.with().stopMusic();
        StarrySky.Companion.release();
        StarrySky.Companion.with().removePlayerEventListener(this);
        progressTimer.removeUpdateProgressTask();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StarrySky.Companion.with().removePlayerEventListener(this);
        resourceHolder.release();
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        progressTimer.stopToUpdateProgress();
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {

    }

    @Override
    public void onPlayCompletion(SongInfo songInfo) {
        // A null song returns early, leaving the progress timer as it was.
        if (songInfo == null) {
            return;
        }
        progressTimer.stopToUpdateProgress();
    }

    @Override
    public void onPlayerPause() {
        isPlaying = false;
        progressTimer.stopToUpdateProgress();
        ivPlay.setImageResource(R.drawable.ic_study_play);
    }

    @Override
    public void onPlayerStart() {
        isPlaying = true;
        progressTimer.startToUpdateProgress();
        ivPlay.setImageResource(R.drawable.ic_study_pause);
    }

    @Override
    public void onPlayerStop() {
        // A stop resets the seek bar, the time label and the icon to their initial state.
        progressTimer.stopToUpdateProgress();
        seekBar.setProgress(0);
        tvCurrentTime.setText("00:00");
        isPlaying = false;
        ivPlay.setImageResource(R.drawable.ic_study_play);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Playback is prepared on every start and stopped on every stop, so it does not continue
        // while the screen is hidden.
        StarrySky.Companion.with().prepare();
    }

    @Override
    protected void onStop() {
        super.onStop();
        StarrySky.Companion.with().stopMusic();
    }

    @OnClick(R.id.iv_play)
    public void onViewClicked() {
        // While nothing is playing, a tap does nothing until the playlist has been filled by the
        // fetch or by the decrypt thread.
        if (!isPlaying) {
            if (playlist != null && !playlist.isEmpty()) {
                StarrySky.Companion.with().playMusicByInfo(playlist.get(0));
            }
        } else {
            StarrySky.Companion.with().pauseMusic();
        }
    }

    TimerTaskManager progressTimer;

    private void initPlayerListener() {
        StarrySky.Companion.with().addPlayerEventListener(this);
        // Each tick reads position, duration and buffered position in milliseconds and casts them
        // to int for the seek bar. The max is reset only when the duration changes.
        progressTimer.setUpdateProgressTask(() -> {
            long currentPosition = StarrySky.Companion.with().getPlayingPosition();
            long duration = StarrySky.Companion.with().getDuration();
            long bufferedPositon = StarrySky.Companion.with().getBufferedPosition();
            if (seekBar.getMax() != duration) {
                seekBar.setMax((int) duration);
            }
            seekBar.setProgress((int) currentPosition);
            seekBar.setSecondaryProgress((int) bufferedPositon);
            tvCurrentTime.setText(formatTime(currentPosition));
            tvAllTime.setText(formatTime(duration));
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts. The progress value is in milliseconds because
                // the max was set to the duration.
                StarrySky.Companion.with().seekTo(seekBar.getProgress());
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
    }

    /**
     * 解密已下载的文件并加入播放列表
     *
     * @param bean 文件实体
     */
    private void playDownloadedFile(FileDownloadBean bean) {
        // Decryption runs on a new thread. Its result is passed back to the main thread before
        // addLocalSong touches the shared playlist.
        new Thread(() -> {
            File file = FileAesUtil.decryptFile(DecodeUtil.decode("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"),
                CachePaths.getSourcePath(bean.getFileId() + ""),
                CachePaths.getTargetPath(bean.getFileId() + ""));
            AppHelper.runOnMainThread(() -> addLocalSong(file.getAbsolutePath()));
        }).start();
    }

    public static String formatTime(long time) {
        // Converts milliseconds to mm:ss. For example, 125000 gives 2 min and 5 s, so "02:05".
        // Minutes are not capped: 3700000 gives "61:40".
        long minute = time / 60000;
        long seconds = (time % 60000) / 1000;
        String strMinute;
        String strSeconds;
        if (minute < 10) {//如果时间小于10分钟
            strMinute = "0" + minute;
        } else {
            strMinute = minute + "";
        }
        if (seconds < 10) {//如果秒钟小于10
            strSeconds = "0" + seconds;
        } else {
            strSeconds = seconds + "";
        }
        return strMinute + ":" + strSeconds;
    }

    /**
     * 获取播放文件数据
     */
    private void fetchFileWatchData() {
        courseUtil.httpGetFileWatchData(fileId, new DataCallback<FileWatchBean>() {
            @Override
            public void onSuccess(FileWatchBean data) {
                // Kept as a fallback url for addLocalSong in case the decrypted file is missing.
                localPath = data.getFile();
                FileDownloadBean fileDownloadBean = AriaDownloadUtils.getUtils()
                    .getDownloadFileByUrl(data.getFile());
                // On the downloaded branch the description is shown here; on the online branch
                // playOnlineFile shows it.
                if (fileDownloadBean != null) {
                    playDownloadedFile(fileDownloadBean);
                    if (!InputUtil.isEmpty(data.getDescription())) {
                        showDescription(data.getDescription());
                    }
                } else {
                    playOnlineFile(data);
                }
            }
        });
    }

    /**
     * 把在线文件加入播放列表
     *
     * @param bean 数据实体
     */
    private void playOnlineFile(FileWatchBean bean) {
        // Cleared first so the playlist holds only this file.
        playlist.clear();
        SongInfo songInfo = new SongInfo();
        songInfo.setSongId(bean.getFileId() + "");
        songInfo.setSongUrl(bean.getFile());
        songInfo.setSongName(bean.getFileName());
        playlist.add(songInfo);
        if (!InputUtil.isEmpty(bean.getDescription())) {
            showDescription(bean.getDescription());
        }
    }

    /**
     * 把本地文件加入播放列表
     *
     * @param path 文件路径
     */
    private void addLocalSong(String path) {
        SongInfo songInfo = new SongInfo();
        // Every local song gets the fixed id "110". The list is appended to rather than cleared.
        songInfo.setSongId("110");
        File file = new File(path);
        if (file.exists()) {
            songInfo.setSongUrl(path);
        } else {
            songInfo.setSongUrl(localPath);
        }
        playlist.add(songInfo);
    }

    /**
     * 把描述作为富文本在webview展示
     *
     * @param content 描述内容
     */
    private void showDescription(String content) {
        // Posted to the UI thread, which WebView calls require.
        runOnUiThread(() -> loadDescription(content));
    }

    private void loadDescription(String content) {
        WebViewUtil.loadHtml(content, webView);
    }
}
