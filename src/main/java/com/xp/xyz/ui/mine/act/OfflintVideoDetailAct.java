/*
 * Plays one item from a list of offline course videos in full screen, with a next button that
 * steps forward through the list. actionStart packs the list and start index into the bundle that
 * initData reads; initViewAndUtil then builds the controller and calls withIndexFindLocationVideo,
 * which looks up the item's download record in Aria. A record with a file name is decrypted from
 * the external Downloads folder into filesDir/video on a worker thread, and the handler then plays
 * that copy on the main thread. Otherwise, or when the copy is missing, the item's remote fileUrl
 * is streamed. finish deletes filesDir/video, so decrypted copies exist only while the screen is
 * open.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;
import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.MD5Helper;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.core.common.tools.image.GlideUtil;
import com.xp.core.common.tools.log.LogUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.xyz.R;
import com.xp.xyz.adapter.ProgressManagerImpl;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.CacheFileBean;
import com.xp.xyz.bean.MyOfflineBean;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.util.file.FileAesUtil;

import exo.ExoMediaPlayerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import videocontroller.StandardVideoController;

public class OfflintVideoDetailAct extends BaseTitleBarActivity {
  @BindView(R.id.player)
  VideoView player;
  private StandardVideoController controller;
  /**
   * Holds -1 until initData sets it; it indexes mList for the playing item and only moves forward
   * through the next button.
   */
  private int currentIndex = -1;
  /**
   * Replaced by the bundle's list in initData; the empty list only exists before that.
   */
  private List<MyOfflineBean> mList = new ArrayList<>();
  /**
   * File name of the download record most recently sent for decryption.
   */
  private String localFileName;
  /**
   * Message code the decrypt thread uses to hand the entity back to handler.
   */
  private static final int DECRYPT_FILE_SUCCESS = 123;
  @Override
  public void initNetLink() {

  }

  @Override
  public void initViewAndUtil() {
    // Loading stays visible until initVideoPlayer runs, which for an encrypted file is after the
    // background decryption finishes.
    showLoading();
    // initController must come before initVideo, because initVideoPlayer calls setImageScaleType,
    // setTitle and getThumb on controller.
    initController();
    initVideo();
  }
  private void initController() {
    controller = new StandardVideoController(this);
    controller.setFinishActivity(true);
    // Reads mList at currentIndex directly, so initData must have supplied an index inside the
    // list before this runs.
    MyOfflineBean myOfflineBean = mList.get(currentIndex);
    controller.setIsOfflineVideoAndDefinition(myOfflineBean.getVideoDefinition());
    controller.setClickNextListener(() -> {
      // Advances only while a later item exists: with three items at index 2, 2 < 2 is false and
      // the click is ignored.
      if (currentIndex != -1 && currentIndex < mList.size() - 1) {
        currentIndex ++;
        withIndexFindLocationVideo();
      }
    });
    GlideUtil.INSTANCE.loadImageCenterCrop(getActivity(), mList.get(currentIndex).getImgUrl().replace("%2B/","/"), R.drawable.stxq_zwf1, controller.getThumb());
    player.setVideoController(controller);
    controller.setPlayFullScreen();
  }
  @Override
  protected void initTitle() {
    hideTitleBar();
    hideStatusBar();
  }
  private void withIndexFindLocationVideo() {
    // An item without a fileUrl keeps this blank record; getFirstDownloadEntity may also return
    // null when Aria has no record for the URL.
    DownloadEntity fileUrlDownloadEntity = new DownloadEntity();
    MyOfflineBean myOfflineBean = mList.get(currentIndex);
    LogUtil.e("MyOfflineBean == "+ myOfflineBean.toString());
    if (!StringUtil.isEmpty(myOfflineBean.getFileUrl())){
      fileUrlDownloadEntity = Aria.download(getActivity()).getFirstDownloadEntity(myOfflineBean.getFileUrl());
    }
    // A null record or one without a file name goes straight to the player; a named record must be
    // decrypted first.
    if (fileUrlDownloadEntity == null || StringUtil.isEmpty(fileUrlDownloadEntity.getFileName())){
      initVideoPlayer(fileUrlDownloadEntity);
    }else {
      localFileName = fileUrlDownloadEntity.getFileName();
      decryptAesFile(fileUrlDownloadEntity);
    }
  }

  /**
   * 初始化视频播放
   */
  private void initVideoPlayer(DownloadEntity entity){
    hiddenLoading();
    // Releases the current playback when the next button switches items mid-play, before the new
    // source and factory are set.
    if (player.isPlaying()){
      player.release();
    }
    player.setProgressManager(new ProgressManagerImpl());
    player.addOnStateChangeListener(mOnVideoViewStateChangeListener);
    player.setPlayerFactory(ExoMediaPlayerFactory.create(this));;
    controller.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
    // Mirrors the output path of decryptAesFile: filesDir/video followed by the record's file
    // name.
    String filePath = entity == null ? null : getActivity().getFilesDir().getPath() + "/video/" + entity.getFileName();
    LogUtil.e("filePath == " + filePath);
    // The record alone does not show that the decrypted copy was written, so the file is checked;
    // if it is absent, the list item's remote URL is streamed instead.
    if (filePath != null && new File(filePath).exists()) {
      LogUtil.e("fileExists == " + filePath);
      //设置播放数据源
      CacheFileBean offlineVideoJson = GsonUtil.gsonToBean(entity.getStr(), CacheFileBean.class);
      controller.setTitle(offlineVideoJson.getFileName());
      player.setUrl(filePath);
      //设置视频图片封面
      setOfflineVideoThumb(offlineVideoJson.getImgUrl().replace("%2B/","/"),controller.getThumb());
      player.setOfflinePlayFlag(true);
      player.start();
    }else {
      // The streaming fallback takes its title, URL and cover from the list item itself.
      controller.setTitle(mList.get(currentIndex).getE());
      player.setUrl(mList.get(currentIndex).getFileUrl());
      GlideUtil.INSTANCE.loadImage(getActivity(), mList.get(currentIndex).getImgUrl(), R.drawable.stxq_zwf1, controller.getThumb());
      player.start();
    }
    controller.setPlayFullScreen();
  }
  /**
   * An empty imgUrl loads nothing and leaves the cover that initController loaded. When Aria has a
   * task for the image URL, the local file path of the record for the current item's fileUrl is
   * loaded instead of the URL.
   */
  private void setOfflineVideoThumb(String imgUrl, ImageView imageView) {
    if (!StringUtil.isEmpty(imgUrl)){
      if (Aria.download(imgUrl).taskExists(imgUrl)){
        DownloadEntity fileDownloadEntity = Aria.download(getActivity()).getFirstDownloadEntity(mList.get(currentIndex).getFileUrl());
        if (fileDownloadEntity != null && !StringUtil.isEmpty(fileDownloadEntity.getFilePath()))
          GlideUtil.INSTANCE.loadImage(OfflintVideoDetailAct.this, fileDownloadEntity.getFilePath(), R.drawable.stxq_zwf1, imageView);
      }else {
        GlideUtil.INSTANCE.loadImage(OfflintVideoDetailAct.this, imgUrl, R.drawable.stxq_zwf1, imageView);
      }
    }
  }

  private void decryptAesFile(DownloadEntity entity) {
    // Decryption runs off the main thread, and its result comes back only through handler, because
    // the player views must be driven from the main thread.
    new Thread(() -> {
      // The key comes from MD5Helper.encrypt16 applied to a fixed string; the same derivation is
      // repeated as decryptFile's first argument.
      String key = MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw");
      FileAesUtil.initAESCipher(key, 1);
      // Reads the encrypted download from the app's external Downloads folder and writes the plain
      // copy under internal filesDir/video with the same name, which is where initVideoPlayer
      // looks.
      FileAesUtil.decryptFile(MD5Helper.encrypt16("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" +entity.getFileName(), getActivity().getFilesDir().getPath() + "/video/" + entity.getFileName());
      // Sent once decryptFile returns, carrying the entity so the handler can rebuild the file
      // path.
      Message message = new Message();
      message.obj = entity;
      message.what = DECRYPT_FILE_SUCCESS;
      handler.sendMessage(message);
    }).start();
  }

  /**
   * Built with the no-argument constructor during activity construction on the main thread, so
   * handleMessage runs on the main looper.
   */
  private Handler handler = new Handler(){
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case DECRYPT_FILE_SUCCESS:
          DownloadEntity entity = (DownloadEntity) msg.obj;
          // Skips playback if the activity was destroyed during decryption, since onDestroy has
          // already released the player.
          if (!isDestroyed()) initVideoPlayer(entity);
          break;
      }
    }
  };

  @Override
  protected void initData(Bundle bundle) {
    super.initData(bundle);
    // Keys match those written by actionStart.
    currentIndex = bundle.getInt("index");
    mList = bundle.getParcelableArrayList("list");
  }

  @Override
  protected int layoutResID() {
    return R.layout.activity_offlint_video_detail;
  }

  private OnStateChangeListener mOnVideoViewStateChangeListener =
          new OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {


            }

            @Override
            public void onPlayStateChanged(int playState) {
              // Only play state 2 is handled, and it just logs the width and height from
              // getVideoSize.
              if (playState == 2) {
                int[] videoSize = player.getVideoSize();
                L.d("视频宽：" + videoSize[0]);
                L.d("视频高：" + videoSize[1]);

              }
            }
          };

  /**
   * Puts the list under "list" and the start index under "index", the keys initData reads back.
   */
  public static void actionStart(Context context, ArrayList<MyOfflineBean> beanArrayList, int currentIndex) {
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("list", beanArrayList);
    bundle.putInt("index", currentIndex);
    IntentUtil.intentToActivity(context, OfflintVideoDetailAct.class, bundle);
  }
  @Override
  public void onPause() {
    super.onPause();
    player.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    player.resume();
  }
  public void initVideo() {
    // Does nothing when no index was supplied and currentIndex is still -1.
    if (currentIndex != -1 && currentIndex <= mList.size()) 
      withIndexFindLocationVideo();
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    //Activity销毁时销毁播放器，释放资源
    player.release();
  }

  @Override
  public void finish() {
    // Removes the whole video folder, including every decrypted copy, after the normal finish; the
    // encrypted downloads in external storage are left in place.
    super.finish();
    //删除动态生成的文件夹
    File file = new File(getActivity().getFilesDir().getPath() + "/video/");
    if (file.exists()){
      DeleteFileUtil.deleteFile(getActivity().getFilesDir().getPath() + "/video/");
    }

  }

  @Override
  public void onBackPressed() {
    // The player gets the back press first, and the activity handles it only if the player does
    // not consume it.
    if (!player.onBackPressed()) {
      super.onBackPressed();
    }
  }
}
