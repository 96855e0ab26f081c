/*
 * Shows a course with a video player above three swipeable tabs for the video list, audio list and
 * study materials, each tab's fragment built from the same course arguments. Choices arrive as
 * event messages carrying a file id and a can-watch flag. loadFileWatch fetches play data once per
 * id and caches it, playFile sends downloaded files through background decryption and others
 * straight to a stream, and playVideo builds a fresh player. Lifecycle callbacks pause, resume or
 * release that single exoPlayer, and finish deletes the cache directory.
 */
package com.xp.xyz.activity.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.core.event.EventMessage;
import common.framework.app.launch.ActivityLauncher;
import common.frame.core.helper.BuyCoursePresenter;
import lib.frame.common.helper.CachePaths;
import lib.frame.common.util.log.Logger;
import common.frame.base.util.pager.TabPagerHelper;
import lib.frame.common.util.text.DecodeUtil;
import common.frame.app.utils.helper.PlayTimerHelper;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.xp.frame.dialog.ConfirmDialog;
import com.xp.xyz.R;
import com.xp.xyz.app.init.AppInitializer;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.download.FileDownloadBean;
import com.xp.xyz.bean.download.FileWatchBean;
import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.fragment.course.AudioListFragment;
import com.xp.xyz.fragment.course.StudySourceFragment;
import com.xp.xyz.fragment.course.VideoListFragment;
import com.xp.xyz.utils.common.LocaleUtils;
import com.xp.xyz.utils.download.AriaDownloadUtils;
import com.xp.xyz.ui.common.util.DeleteFileUtil;
import com.xp.xyz.util.file.FileAesUtil;
import com.xp.xyz.utils.request.MyCourseUtil;
import com.xp.xyz.view.dialog.BuyDialog;

import exo.ExoPlayerManger;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyDetailActivity extends BaseTitleBarActivity {
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.view_audio)
    View viewAudio;
    @BindView(R.id.rl_audio)
    RelativeLayout rlAudio;
    @BindView(R.id.tv_study_source)
    TextView tvStudySource;
    @BindView(R.id.view_study_source)
    View viewStudySource;
    @BindView(R.id.rl_study_source)
    RelativeLayout rlStudySource;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.player)
    PlayerView player;
    @BindView(R.id.ll_goto_buy)
    LinearLayout llGotoBuy;

    /**
     * autoPlay decides whether a newly created player starts at once, and canWatch decides whether
     * a player is created at all; event messages set both before loadFileWatch runs.
     */
    private boolean autoPlay = false;
    private boolean canWatch = false;

    private TextView[] tabTexts;
    private View[] tabIndicators;
    private Fragment[] fragments;

    private BuyDialog payDialog;
    private BuyCoursePresenter payPresenter;
    private ExoPlayerManger playerManager;
    private SimpleExoPlayer exoPlayer;
    private int classId, courseType, langId;
    private boolean isFromIntroduce;

    /**
     * Play data keyed by file id, so picking the same file again skips the network request.
     */
    private Map<Integer, FileWatchBean> watchCache = new HashMap<>();
    private MyCourseUtil myCourseUtil;
    private PlayTimerHelper playTimerHelper;

    /**
     * The extras written here use the same keys that onReadExtras reads, so the two must change
     * together.
     */
    public static void launch(Context context, int classId, int courseType, int langId, boolean isFromIntroduce, String thumbUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        bundle.putInt("courseType", courseType);
        bundle.putInt("langId", langId);
        bundle.putBoolean("isFromIntroduce", isFromIntroduce);
        bundle.putString("thumbUrl", thumbUrl);
        ActivityLauncher.start(context, StudyDetailActivity.class, bundle);
    }

    @Override
    public void initViews() {
        initTitleBar();

        showLoading();

        TabPagerHelper helper = new TabPagerHelper(this);
        myCourseUtil = new MyCourseUtil(this);
        payPresenter = new BuyCoursePresenter(this);
        playTimerHelper = new PlayTimerHelper();

        // These ids come from onReadExtras; if it has not run first, every fragment receives 0 and
        // false.
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        bundle.putInt("courseType", courseType);
        bundle.putInt("langId", langId);
        bundle.putBoolean("isFromIntroduce", isFromIntroduce);
        VideoListFragment videoFragment = new VideoListFragment();
        videoFragment.setArguments(bundle);
        AudioListFragment audioFragment = new AudioListFragment();
        audioFragment.setArguments(bundle);
        StudySourceFragment studySourceFragment = new StudySourceFragment();
        studySourceFragment.setArguments(bundle);
        // The fragments, tabs, tabTexts and tabIndicators arrays must stay in the same order,
        // since selectTab and onViewClicked treat index 0 as video, 1 as audio and 2 as study
        // materials.
        fragments = new Fragment[]{videoFragment, audioFragment, studySourceFragment};
        RelativeLayout[] tabs = new RelativeLayout[]{rlVideo, rlAudio, rlStudySource};
        tabTexts = new TextView[]{tvVideo, tvAudio, tvStudySource};
        tabIndicators = new View[]{viewVideo, viewAudio, viewStudySource};
        helper.setup(viewPager, fragments, tabs, this::selectTab);

        initPlayer();
    }

    @Override
    protected void onReadExtras(Bundle bundle) {
        super.onReadExtras(bundle);
        classId = bundle.getInt("classId");
        courseType = bundle.getInt("courseType");
        langId = bundle.getInt("langId");
        isFromIntroduce = bundle.getBoolean("isFromIntroduce");

        // Applies the saved user locale to both this activity and the application context, so
        // strings loaded later follow the user's language.
        Locale userLocale = LocaleUtils.getUserLocale(getApplicationContext());
        showLoading();
        LocaleUtils.updateLocale(this, userLocale);
        LocaleUtils.updateLocale(getApplicationContext(), userLocale);
    }

    private void selectTab(int index) {
        // The loop is bounded by fragments.length but indexes tabIndicators and tabTexts, so all
        // three arrays need the same length.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                tabIndicators[i].setVisibility(View.VISIBLE);
                tabTexts[i].setTextColor(getResources().getColor(R.color.tab_text_selected));
            } else {
                tabIndicators[i].setVisibility(View.GONE);
                tabTexts[i].setTextColor(getResources().getColor(R.color._676767));
            }
        }
    }

    @OnClick({R.id.rl_video, R.id.rl_audio, R.id.rl_study_source, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video:
                selectTab(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_audio:
                selectTab(1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_study_source:
                selectTab(2);
                viewPager.setCurrentItem(2);
                break;
            case R.id.btn_buy:
                String price = getPriceView().getText().toString();
                showLoading();
                // Drops the last three characters of the shown price, so "99.00" becomes "99";
                // text shorter than three characters makes substring throw. courseType is passed
                // one lower than the stored value.
                BuyCourseActivity.start(this, classId, courseType - 1, price.substring(0, price.length() - 3));
                break;
        }
    }

    @Override
    protected void initData() {
        setTitleBar(true, "", R.drawable.icon_back_white);
        setTitleBarColor(R.color.colorAccent);
        setStatusBarColor(R.color.colorAccent);

        // The dialog is built on the first tap and then reused. The pay listener is replaced on
        // every tap and reads the price view only when paying, trimmed the same way as in
        // onViewClicked.
        getRightButton().setOnClickListener(v -> {
            if (payDialog == null) {
                showLoading();
                payDialog = new BuyDialog(this);
            }
            payDialog.setOnPayListener(payType -> {
                String price = getPriceView().getText().toString();
                payPresenter.buy(payType, langId, price.substring(0, price.length() - 3));
                payDialog.dismiss();
            });
            payDialog.show();
        });
    }

    @Override
    public void onEventCallBack(EventMessage message) {
        super.onEventCallBack(message);
        // Type 18 selects a file: args[0] is the file id and args[1] the can-watch flag. autoPlay
        // is turned on only when the user's autoplay setting is 1 and is otherwise left as it was.
        if (message.getType() == 18) {
            canWatch = (Boolean) message.getArgs()[1];
            if (UserData.getInstance().getAutoplay() == 1) {
                autoPlay = true;
            }
            loadFileWatch((int) message.getArgs()[0]);
        }
        // Type 69 is the same selection, but it always turns autoplay on.
        if (message.getType() == 69) {
            canWatch = (Boolean) message.getArgs()[1];
            autoPlay = true;
            loadFileWatch((int) message.getArgs()[0]);
        }
        if (message.getType() == 24) {
            loadThumbUrl((String) message.getArgs()[0]);
        }
        if (message.getType() == 25) {
            // The buy bar shows only when the first argument's string form is exactly "0", as for
            // Integer 0 or the string "0".
            llGotoBuy.setVisibility("0".equals(message.getArgs()[0].toString()) ? View.VISIBLE : View.GONE);
        }
        // Type 67 toggles playback. It resumes only while isActive, so a toggle that arrives while
        // the screen is inactive can pause but never start.
        if (message.getType() == 67 && exoPlayer != null) {
            if (exoPlayer.isPlaying()) {
                exoPlayer.setPlayWhenReady(false);
            } else {
                if (isActive) {
                    exoPlayer.setPlayWhenReady(true);
                }
            }
        }
    }

    /**
     * Retrieve video or audio data
     *
     * @param fileId file id
     */
    private void loadFileWatch(int fileId) {
        // A cache hit plays at once. A miss requests the play data and caches it on success; on
        // error, loading is hidden and nothing plays.
        FileWatchBean bean = watchCache.get(fileId);
        if (bean != null) {
            playFile(bean);
        } else {
            myCourseUtil.httpGetFileWatchData(fileId, new DataCallback<FileWatchBean>() {
                @Override
                public void onError() {
                    hideLoading();
                }

                @Override
                public void onSuccess(FileWatchBean bean) {
                    hideLoading();
                    watchCache.put(fileId, bean);
                    playFile(bean);
                }
            });
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void initPlayer() {
        playerManager = new ExoPlayerManger(player);
        // Going fullscreen hides the action bar before entering fullscreen, and leaving shows it
        // again before exiting.
        playerManager.setBuilderContext(this, isFull -> {
            if (isFull) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().hide();
                }
                enterFullScreen();
            } else {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().show();
                }
                exitFullScreen();
            }
        });
    }

    private void playVideo(FileWatchBean bean, boolean isLocal) {
        hideLoading();
        // Local files play from the decrypted copy named by the watch bean's file id; other files
        // play from the bean's remote file URL.
        if (isLocal) {
            playerManager.setVideoUrl(AppInitializer.getPlayUrl(CachePaths.getDecryptedPath(bean.getFileId() + "")));
        } else {
            playerManager.setVideoUrl(AppInitializer.getPlayUrl(bean.getFile()));
        }
        playerManager.setTitle(bean.getFileName());
        // The previous player is released before the access check, so switching files never leaves
        // two players running.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        // Without access, only the pay notice appears and no new player is created.
        if (!canWatch) {
            ConfirmDialog.show(this, getString(R.string.need_pay));
        } else {
            exoPlayer = playerManager.create();
            player.setPlayer(exoPlayer);
            if (autoPlay) {
                exoPlayer.setPlayWhenReady(true);
            }
        }
    }

    private void playFile(FileWatchBean bean) {
        // Download records are looked up by the remote file URL; a match means an encrypted local
        // copy exists to decrypt.
        FileDownloadBean downloadBean = AriaDownloadUtils.getUtils().getDownloadFileByUrl(bean.getFile());
        if (downloadBean != null) {
            decryptAndPlay(bean, downloadBean);
        } else {
            playVideo(bean, false);
        }
    }

    private void decryptAndPlay(FileWatchBean bean, FileDownloadBean downloadBean) {
        // Decryption reads and writes whole files, so it runs off the main thread. The same
        // decoded value initialises the cipher and is passed to decryptFile, and the timestamps
        // logged before and after show how long the work took.
        new Thread(() -> {
            Logger.log("decryptAesFile -- " + System.currentTimeMillis());
            FileAesUtil.initAESCipher(DecodeUtil.decode("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), 1);
            // Reads the encrypted copy and writes the decrypted one, both named by the download
            // record's file id. playVideo later looks for the output by the watch bean's id, so
            // the two ids must be equal.
            FileAesUtil.decryptFile(DecodeUtil.decode("aHR0cDovLzEyMS4xNC43LjIzMjo4MDgw"), CachePaths.getEncryptedPath(downloadBean.getFileId() + ""),
                    CachePaths.getDecryptedPath(downloadBean.getFileId() + ""));
            Logger.log("decryptAesFile -- " + System.currentTimeMillis());

            // Player and view calls must run on the main thread. The isDestroyed check stops
            // playback from starting if the screen closed during decryption.
            runOnUiThread(() -> {
                if (!isDestroyed()) playVideo(bean, true);
            });
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player view pauses with the activity, and the player is only told not to play, so it
        // keeps its state rather than being released.
        player.onPause();
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        player.onResume();
        if (exoPlayer != null) {
            // Resuming restarts playback only when the user's autoplay setting is 1, even if the
            // video was playing before the pause.
            if (UserData.getInstance().getAutoplay() == 1) {
                exoPlayer.setPlayWhenReady(true);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (exoPlayer != null && exoPlayer.isPlaying()) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player's resources are freed, so no further call on exoPlayer is
        // valid.
        playTimerHelper.stop();
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    @Override
    public void finish() {
        super.finish();
        //Clear cache
        File file = new File(CachePaths.getCacheDir());
        // The directory is removed only if it exists. This runs on each finish() call, not when
        // the system destroys the activity on its own.
        if (file.exists()) {
            DeleteFileUtil.deleteFile(CachePaths.getCacheDir());
        }
    }

    @Override
    public void initViewData() {

    }

    /**
     * Sticky delivery means a STOP_PLAY posted before this screen registered still arrives on
     * registration. Any other string is ignored, and the player is paused, not released.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void stopPlay(String event) {
        if (event.equals("STOP_PLAY")) {
            if (exoPlayer != null) {
                exoPlayer.setPlayWhenReady(false);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_study_detail;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
