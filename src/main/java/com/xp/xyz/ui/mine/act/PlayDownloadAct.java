/*
 * Settings screen with two toggles, each shown by swapping the right-hand drawable between the on
 * and off icons. Auto-play starts from UserData's autoplay value and is changed by a server
 * request; only on success does it update UserData, the isAutoPlay flag and the icon. Download
 * permission is a local boolean in the "downloadAllow" SharedPreferences file under key
 * "downloadAllowParame", defaulting to false, and flips at once on each tap.
 */
package com.xp.xyz.ui.mine.act;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xp.api.util.IntentUtil;
import com.xp.core.common.tools.base.SharedPreferencesTool;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.UserData;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.mine.util.MinePageUitl;

/**
 * 播放和下载设置
 */
public class PlayDownloadAct extends BaseTitleBarActivity {

    @BindView(R.id.tv_auto_play)
    TextView tvAutoPlay;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    private MinePageUitl minePageUitl;
    private SharedPreferencesTool sharedPreferencesTool;

    @Override
    protected int layoutResID() {
        return R.layout.activity_play_download;
    }

    @Override
    public void initViewAndUtil() {
        minePageUitl = new MinePageUitl(this);
        // Only the value 1 turns the flag and icon on; any other value leaves isAutoPlay false and
        // the icon as laid out.
        if(UserData.getInstance().getAutoplay() == 1){
            isAutoPlay = true;
            withStateUpdateView(tvAutoPlay,true);
        }
        // 是否允许下载
        sharedPreferencesTool = new SharedPreferencesTool(this, "downloadAllow");
        Boolean downloadAllow = (Boolean) sharedPreferencesTool.getParam("downloadAllowParame", false);
        withStateUpdateView(tvDownload,downloadAllow);
    }

    @Override
    protected void initTitle() {
        setTitle(true, getResources().getString(R.string.mine_play_and_download));
        setTitleBarBackgroundColor(R.color.redDarkDefault);
        setStatusBarColor(R.color.redDarkDefault);
    }

    public static void actionStart(Context xContext) {
        IntentUtil.intentToActivity(xContext, PlayDownloadAct.class, new Bundle());
    }

    /**
     * 网络请求预留接口，子类可根据需要自行选择是否重写
     */
    @Override
    public void initNetLink() {

    }

    @OnClick({R.id.tv_auto_play, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_auto_play:
                // The flag, the icon and the saved UserData change only when the
                // request succeeds.
                if(!isAutoPlay){
                    // Sends 1 to turn on and 0 to turn off; a second tap before the reply sends
                    // the same request again.
                    httoChangeAutoPlayState(1,true);
                }else{
                    httoChangeAutoPlayState(0,false);
                }
                break;
            case R.id.tv_download:
                changeDownloadAllowState();
                break;
        }
    }

    /**
     * Auto-play state now shown, and the value the next tap inverts.
     */
    private boolean isAutoPlay = false;
    /**
     * Reads the stored flag fresh on each tap and writes its inverse; for example, a stored false
     * becomes true and the icon switches to on.
     */
    private void changeDownloadAllowState() {
        if(sharedPreferencesTool == null){
            sharedPreferencesTool = new SharedPreferencesTool(this, "downloadAllow");
        }
        Boolean downloadAllow = (Boolean) sharedPreferencesTool.getParam("downloadAllowParame", false);
        if(downloadAllow){
            sharedPreferencesTool.setParam("downloadAllowParame",false);
            withStateUpdateView(tvDownload,false);

        }else{
            sharedPreferencesTool.setParam("downloadAllowParame",true);
            withStateUpdateView(tvDownload,true);
        }
    }

    /**
     * On success the UserData singleton gets the new value and is saved, then the flag and icon
     * follow changeState.
     */
    private void httoChangeAutoPlayState(int autoPlayState, boolean changeState){
        minePageUitl.httpEditAutoplayState(autoPlayState, new ResultCallbackListener<String>() {
            @Override
            public void success(String response) {
                UserData instance = UserData.getInstance();
                instance.setAutoplay(autoPlayState);
                UserData.getInstance().save(instance);
                isAutoPlay = changeState;
                withStateUpdateView(tvAutoPlay,changeState);

            }
        });
    }

    /**
     * Sets only the right-hand compound drawable, clearing the other three sides.
     */
    private void withStateUpdateView(TextView view, boolean state){
        if(state){
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.mgym_icon_kaiqi_nor), null);
        }else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.mgym_icon_guanbi_nor), null);
        }
    }
}
