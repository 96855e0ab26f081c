/*
 * Plays one entry from a list of downloaded files full screen, starting at the index passed in;
 * the controller's next button steps forward through the list. For an entry with a file name, the
 * downloaded file is first decrypted on a background thread into the decrypted cache path, and
 * playback then starts on the UI thread. playFile plays that local copy through the proxy when it
 * exists and otherwise streams the entry's remote URL. Leaving the screen deletes the whole
 * decrypted directory, and the player pauses and resumes with the activity.
 */
package com.xp.xyz.activity.download;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import lib.frame.common.util.text.DecodeUtil;
import common.frame.base.util.text.InputUtil;
import lib.frame.common.util.log.Logger;
import common.framework.app.launch.ActivityLauncher;
import lib.frame.common.helper.CachePaths;

import xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.xp.frame.dialog.helper.AppHelper;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.download.FileDownloadBean;
import com.xp.xyz.media.video.AppInitializer;
import com.xp.xyz.utils.common.ProgressManagerImpl;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.util.file.FileAesUtil;

import exo.ExoMediaPlayerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import videocontroller.StandardVideoController;

public class OfflineVideoDetailActivity extends BaseTitleBarActivity {

    @BindView(R.id.player)
    VideoView player;
    private StandardVideoController controller;//控制器
    private List<FileDownloadBean> fileList = new ArrayList<>();
    /**
     * -1 means no index. onReadExtras overwrites it with the "index" extra, and getInt yields 0
     * when that key is absent.
     */
    private int currentIndex = -1;

    public static void start(Context context, ArrayList<FileDownloadBean> list, int index){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list",list);
        bundle.putInt("index",index);
        ActivityLauncher.launchWithExtras(context, OfflineVideoDetailActivity.class, bundle);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_offline_video;
    }

    @Override
    public void initViews() {
        // The loading view stays up until playFile runs, which may be after the background
        // decryption finishes.
        showLoading();
        initController();
        playCurrentIfValid();
    }

    public void playCurrentIfValid() {
        if (currentIndex != -1 && currentIndex <= fileList.size()) {
            playCurrent();
        }
    }

    @Override
    protected void onReadExtras(Bundle bundle) {
        super.onReadExtras(bundle);
        currentIndex = bundle.getInt("index");
        fileList = bundle.getParcelableArrayList("list");
    }

    @Override
    public void initViewData() {}

    private void initController() {
        controller = new StandardVideoController(this);
        controller.setFinishActivity(true);
        controller.setIsOfflineVideoAndDefinition(1);
        // Next advances by one only while the current entry is not the last. At the end of the
        // list the click does nothing and does not wrap around.
        controller.setClickNextListener(() -> {
            if (currentIndex != -1) {
                if (currentIndex < fileList.size() - 1) {
                    currentIndex++;
                    playCurrent();
                }
            }
        });
        player.setVideoController(controller);
        controller.setPlayFullScreen();
    }

    /**
     * 后台解密文件后在主线程播放
     */
    private void decryptAndPlay(FileDownloadBean bean) {
        AppHelper.runInBackground(() -> {
            // The same decoded constant goes to the cipher setup and to decryptFile. The source is
            // the download path and the target is the decrypted path, both keyed by the file id.
            FileAesUtil.initAESCipher(DecodeUtil.decode("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), 1);
            FileAesUtil.decryptFile(DecodeUtil.decode("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"),CachePaths.getDownloadFilePath(bean.getFileId()+""),CachePaths.getDecryptedFilePath(bean.getFileId()+""));
            AppHelper.runOnUi(() -> {
                // Skips playback if the activity was destroyed while decryption ran, since
                // onDestroy has released the player by then.
                if (!isDestroyed()) playFile(bean);
            });
        });
    }

    /**
     * 有解密文件时离线播放，否则播放在线地址
     */
    private void playFile(FileDownloadBean bean) {
        if (bean == null) return;
        dismissLoading();
        // A playing player is released before it is set up for the new entry, for example when
        // next is pressed mid-playback.
        if (player.isPlaying()) {
            player.release();
        }
        player.setProgressManager(new ProgressManagerImpl());
        player.addOnStateChangeListener(stateListener);
        player.setPlayerFactory(ExoMediaPlayerFactory.create(this));
        controller.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

        // This is the path decryptAndPlay wrote to, and its existence decides between offline and
        // online playback.
        String filePath = CachePaths.getDecryptedFilePath(bean.getFileId() + "");
        Logger.info("filePath == " + new File(filePath).exists());

        hideLoading();
        Logger.info("filePath == " + getFilesDir().getAbsolutePath());

        controller.setTitle(bean.getFileName());
        if(new File(filePath).exists()) {
            Logger.info("fileExists == " + filePath);
            player.setUrl(AppInitializer.getProxyUrl(filePath));
            player.setOfflinePlayFlag(true);
        }else{
            // Reads the entry at currentIndex rather than the bean argument; playCurrent passes
            // that same entry, so the two match.
            player.setUrl(AppInitializer.getProxyUrl(fileList.get(currentIndex).getFileUrl()));
            player.setOfflinePlayFlag(false);
        }

        player.start();
        controller.setPlayFullScreen();
    }

    private void playCurrent() {
        // A bean with an empty file name skips decryption and goes straight to playFile, which
        // returns on null.
        FileDownloadBean bean = fileList.get(currentIndex);
        if(bean!=null && !InputUtil.isEmpty(bean.getFileName())){
            decryptAndPlay(bean);
        }else{
            playFile(bean);
        }
    }

    @Override
    protected void initData() {
        hideTitleBar();
        disableLightStatusBar();
    }

    @Override
    public void finish() {
        super.finish();
        // Removes the whole decrypted directory, so the plain copies written by decryptAndPlay do
        // not outlast the screen.
        if (new File(CachePaths.getDecryptedDir()).exists()) {
            DeleteFileUtil.deleteFile(CachePaths.getDecryptedDir());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy releases the player here, and the UI callback in decryptAndPlay checks
        // isDestroyed so it does not start playback after that.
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
    }
    
    private OnStateChangeListener stateListener = new OnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int state) {
        }
        @Override
        public void onPlayStateChanged(int playState) {
            // Only the prepared state is acted on, to log the video size; other states are
            // ignored.
            if (playState == VideoView.STATE_PREPARED) {
                //此处可以动态调整宽高
                int[] videoSize = player.getVideoSize();
                L.d("视频宽：" + videoSize[0]);
                L.d("视频高：" + videoSize[1]);
            }
        }
    };

}
