/*
 * Plays a single file, given by path, full screen. The file is decrypted on a background thread
 * into the decrypted cache under its own file name, then played from that copy on the UI thread.
 * Playback is started once, from the first onResume, through a call delayed by 500 ms. If the
 * source file or its decrypted copy is absent, nothing plays, and finish deletes the decrypted
 * directory.
 */
package com.xp.xyz.activity.download;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import lib.frame.common.util.text.DecodeUtil;
import lib.frame.common.util.log.Logger;
import common.framework.app.launch.ActivityLauncher;
import lib.frame.common.helper.CachePaths;

import xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.xp.frame.dialog.helper.AppHelper;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.media.video.AppInitializer;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.util.file.FileAesUtil;

import exo.ExoMediaPlayerFactory;

import java.io.File;

import videocontroller.StandardVideoController;

public class TempVideoDetailActivity extends BaseTitleBarActivity {

    @BindView(R.id.player)
    VideoView player;
    private StandardVideoController controller;
    private String filePath;
    /**
     * Set on the first onResume so that the delayed decrypt-and-play is scheduled only once per
     * activity instance.
     */
    private boolean playRequested;

    public static void start(Context context, String filePath){
        Bundle bundle = new Bundle();
        bundle.putString("path",filePath);
        ActivityLauncher.launchWithExtras(context, TempVideoDetailActivity.class, bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_offline_video;
    }

    @Override
    public void initViews() {
        // Only the controller is attached here; playback starts from onResume.
        initController();
    }

    @Override
    protected void onReadExtras(Bundle bundle) {
        super.onReadExtras(bundle);
        filePath = bundle.getString("path");
        Logger.debug("filePath",filePath);
    }

    @Override
    public void initViewData() {}

    private void initController() {
        controller = new StandardVideoController(this);
        controller.setFinishActivity(true);
        controller.setIsOfflineVideoAndDefinition(1);
        player.setVideoController(controller);
        controller.setPlayFullScreen();
    }

    /**
     * 后台解密文件后在主线程播放
     */
    private void decryptAndPlay(File file) {
        AppHelper.runInBackground(() -> {
            FileAesUtil.initAESCipher(DecodeUtil.decode("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), 1);
            // The decrypted copy is named after the source file, which is the same name playFile
            // looks up.
            FileAesUtil.decryptFile(DecodeUtil.decode("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"),file.getAbsolutePath(),CachePaths.getDecryptedFilePath(file.getName()));
            // playFile receives the source file, not the decrypted one, and derives the decrypted
            // path itself.
            AppHelper.runOnUi(() -> playFile(file));
        });
    }

    /**
     * 解密文件存在时离线播放
     */
    private void playFile(File f) {
        // f is the source file, so returning here also skips the decrypted-copy check below.
        if (f==null || !f.exists()) return;
        if (player.isPlaying()) {
            player.release();
        }
        player.addOnStateChangeListener(stateListener);
        player.setPlayerFactory(ExoMediaPlayerFactory.create(this));
        controller.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        String decryptedPath = CachePaths.getDecryptedFilePath(f.getName());
        Logger.info("filePath == " + decryptedPath);
        controller.setTitle(f.getName());
        // There is no online fallback: without a decrypted copy the method returns before start,
        // leaving the player idle.
        if(new File(decryptedPath).exists()) {
            Logger.info("fileExists == " + decryptedPath);
            player.setUrl(AppInitializer.getProxyUrl(decryptedPath));
            player.setOfflinePlayFlag(true);
        } else {
            return;
        }
        player.start();
        controller.setPlayFullScreen();
    }

    @Override
    protected void initData() {
        hideTitleBar();
        disableLightStatusBar();
    }

    @Override
    public void finish() {
        super.finish();
        // Removes every decrypted copy in the directory, which OfflineVideoDetailActivity also
        // writes to through the same CachePaths call.
        if (new File(CachePaths.getDecryptedDir()).exists()) {
            DeleteFileUtil.deleteFile(CachePaths.getDecryptedDir());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        //横竖屏切换或者APP切到后台都会导致onPause，从而使播放中断。
        //通过以下几行代码，可以实现在横竖屏切换或者切到后台时暂停，在切回来时恢复播放的功能：
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.resume();
        // Decryption and playback start 500 ms after the first resume, not in initViews. Later
        // resumes only continue the paused playback.
        if (!playRequested) {
            playRequested = true;
            AppHelper.postDelayed(() -> decryptAndPlay(new File(filePath)), 500L);
        }
    }
    
    private OnStateChangeListener stateListener = new OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int state) {
        }
        @Override
        public void onPlayStateChanged(int playState) {
            // Only STATE_PREPARED is handled, to log the video's width and height.
            if (playState == VideoView.STATE_PREPARED) {
                //此处可以动态调整宽高
                int[] videoSize = player.getVideoSize();
                L.d("视频宽：" + videoSize[0]);
                L.d("视频高：" + videoSize[1]);
            }
        }
    };

}
