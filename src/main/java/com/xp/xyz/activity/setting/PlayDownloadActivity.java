/*
 * Settings screen with two switches and a link. Auto play state lives in UserData and changes only
 * after a server request through MinePageUitl succeeds. Download permission is a local boolean
 * stored in a SharedPrefsStore named downloadAllow, under the key downloadAllowParame. initViews
 * reads both stored values to draw the switch icons, and onViewClicked either flips one of them or
 * opens TempVideoActivity.
 */
package com.xp.xyz.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import common.frame.app.utils.helper.SharedPrefsStore;
import common.framework.app.launch.ActivityLauncher;

import com.xp.xyz.R;
import com.xp.xyz.activity.download.TempVideoActivity;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.utils.request.MinePageUitl;

/**
 * 播放/下载
 */
public class PlayDownloadActivity extends BaseTitleBarActivity {

    @BindView(R.id.tv_auto_play)
    TextView tvAutoPlay;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_temp_video)
    TextView tv_temp_video;

    /**
     * Starts false and is set true in initViews only when UserData's autoplay is 1. After that it
     * follows successful server updates.
     */
    private boolean autoPlayEnabled = false;
    /**
     * Created in initViews; toggleDownloadAllow rebuilds it if it is still null.
     */
    private SharedPrefsStore prefs;

    private MinePageUitl minePageUtil;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_play_download;
    }

    @Override
    protected void initData() {
        setTitleBarAction(true, getResources().getString(R.string.play_download));
        setTitleBarColor(R.color.color_262B39);
        setStatusBarColor(R.color.color_262B39);
    }

    public static void start(Context context) {
        ActivityLauncher.start(context, PlayDownloadActivity.class, new Bundle());
    }



    /**
     * Reads the stored flag, which is false when absent, and writes the opposite. For example,
     * stored false leads to writing true and showing the open icon. The write and the icon change
     * happen together, so the icon matches the new stored value.
     */
    private void toggleDownloadAllow() {
        if (prefs == null) {
            prefs = new SharedPrefsStore(PlayDownloadActivity.this, "downloadAllow");
        }
        boolean isAllow = (boolean) prefs.get("downloadAllowParame", false);
        if (isAllow) {
//如果已经允许了 就设置为false 并且切换一下按钮图标
            prefs.put("downloadAllowParame", false);
            updateIcon(tvDownload, false);
        } else {
//如果已经不允许了 就设置为true 并且切换一下按钮图标
            prefs.put("downloadAllowParame", true);
            updateIcon(tvDownload, true);
        }
    }


    /**
     * autoplay is the value sent and saved (1 for on, 0 for off), and checked is the matching UI
     * state. Nothing changes locally until the request succeeds, so on failure the flag and icon
     * stay as they were.
     */
    private void updateAutoPlay(int autoplay,boolean checked) {
        minePageUtil.httpEditAutoplayState(autoplay, new DataCallback<String>() {
            @Override
            public void onSuccess(String data) {
                UserData userInfo = UserData.getInstance();
                userInfo.setAutoplay(autoplay);
                UserData.getInstance().save(userInfo);
                autoPlayEnabled = checked;

                updateIcon(tvAutoPlay, checked);
            }
        });
    }

    /**
     * Sets the open or close image as the right-hand compound drawable and clears the other three
     * sides.
     */
    private void updateIcon(TextView v, boolean isAllow) {
        if (isAllow) {
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.open_ico), null);
        } else {
            v.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.close_ico), null);
        }
    }

    @Override
    public void initViews() {

//init auto play
        minePageUtil = new MinePageUitl(this);

        // Any autoplay value other than 1 leaves the flag false and keeps the icon defined by the
        // layout.
        if (UserData.getInstance().getAutoplay() == 1) {
            autoPlayEnabled = true;
            updateIcon(tvAutoPlay, true);
        }

        prefs = new SharedPrefsStore(PlayDownloadActivity.this, "downloadAllow");
        updateIcon(tvDownload, (boolean)prefs.get("downloadAllowParame", false));
    }

    @Override
    public void initViewData() {

    }


    /**
     * Example: auto play is off and the user taps it, so updateAutoPlay(1, true) runs. On success
     * UserData holds 1, the flag becomes true and the open icon shows.
     */
    @OnClick({R.id.tv_auto_play, R.id.tv_download, R.id.tv_temp_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auto_play:
                if (!autoPlayEnabled) {
                    updateAutoPlay(1, true);
                } else {
                    updateAutoPlay(0, false);
                }
                break;
            case R.id.tv_download:
                toggleDownloadAllow();
                break;
            case R.id.tv_temp_video:
                TempVideoActivity.start(PlayDownloadActivity.this);
                break;
        }
    }

}
