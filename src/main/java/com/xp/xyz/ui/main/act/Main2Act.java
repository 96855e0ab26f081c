/*
 * The app's main screen: a ViewPager of five fragments kept in step with a bottom navigation bar.
 * A pager swipe selects the matching menu item, and tapping a menu item moves the pager. On start
 * it also fetches the advert slides and replaces the locally stored copy. EventBus messages switch
 * pages, or rebuild the activity after a language change.
 */
package com.xp.xyz.ui.main.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pgyersdk.update.PgyUpdateManager;
import com.xp.api.appupdater.ApkInstallUtil;
import com.xp.api.util.IntentUtil;
import com.xp.api.util.SharedAccount;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.core.common.tools.viewpager.ViewPagerFgmUtil;
import com.xp.xyz.R;
import com.xp.xyz.base.BaseTitleBarActivity;
import com.xp.xyz.bean.UserData;
import com.xp.xyz.config.MessageEvent;
import com.xp.xyz.config.change.UIConfig;
import com.xp.xyz.database.SlidesAdvertBean;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.ui.home.util.FirstPageUtil;
import com.xp.xyz.utils.AppUpdateUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.litepal.LitePal;

public class Main2Act extends BaseTitleBarActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Not bound by annotation, so it is looked up by hand in initViewAndUtil and must be set
     * before initNetLink wires its listener.
     */
    BottomNavigationView bnvHome;

    private FirstPageUtil firstPageUtil;

    /**
     * Index i here matches pager position i; for example, position 2 selects home_page_3.
     */
    private static final int[] MENU_ID = {
            R.id.home_page_1, R.id.home_page_2, R.id.home_page_3, R.id.home_page_4, R.id.home_page_5
    };

    /**
     * Set only while the pager is updating the navigation bar, so the bar's listener skips moving
     * the pager back in a loop.
     */
    private boolean isItemSelect = false;

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void initTitle() {
        hideTitleBar();
        hideStatusBar(true);
    }

    @Override
    protected int layoutResID() {
        return R.layout.activity_main2;
    }

    @Override
    public void initViewAndUtil() {
        bnvHome = findViewById(R.id.bnvHome);

        AppUpdateUtil.INSTANCE.register(this);
    }

    private void fillUserData() {
        UserData.getInstance().setHeadImg(SharedAccount.getInstance(getActivity()).getUserAvatar());
        UserData.getInstance().setNickname(SharedAccount.getInstance(getActivity()).getUserName());
    }

    @Override
    public void initNetLink() {
        // 获取首页广告图
        firstPageUtil = new FirstPageUtil(this);

        fillUserData();

        // 主页面
        Class[] cs = new Class[5];
        // Copies the first five fragment classes; this throws if GUIDE_FGM holds fewer than five.
        System.arraycopy(UIConfig.GUIDE_FGM, 0, cs, 0, 5);

        new ViewPagerFgmUtil(this).init(viewPager, cs, null, position -> {
            // setSelectedItemId fires the navigation listener below, so the flag is raised around
            // it.
            isItemSelect = true;
            bnvHome.setSelectedItemId(MENU_ID[position]);
            isItemSelect = false;
        });

        bnvHome.setOnNavigationItemSelectedListener((MenuItem item) -> {
            // Ignored while the change came from the pager itself; otherwise the matching index
            // moves the pager with no scroll animation.
            if (!isItemSelect) {
                for (int i = 0; i < MENU_ID.length; i++) {
                    if (item.getItemId() == MENU_ID[i]) {
                        viewPager.setCurrentItem(i, false);
                    }
                }
            }
            // Returning true lets the bar show the tapped item as selected.
            return true;
        });
        getHttpAdvertImage();
    }

    /**
     * 广告轮播图
     */
    private void getHttpAdvertImage() {
        firstPageUtil.httpIndexSlidesList(new ResultCallbackListener<JSONArray>() {
            @Override
            public void success(JSONArray array) {
                List<SlidesAdvertBean> list = GsonUtil.gsonToList(array, SlidesAdvertBean.class);
                // Clears the stored slides before saving the new list, so the store mirrors the
                // latest response; an empty response leaves it empty.
                LitePal.deleteAll(SlidesAdvertBean.class);
                for (SlidesAdvertBean bean : list) {
                    bean.save();
                }
            }
        });
    }

    public static void actionStart(Context context) {
        IntentUtil.intentToActivity(context, Main2Act.class, new Bundle());
    }

    @Override
    public void onBackPressed() {
        // Skips super, so the activity is not finished; the user is sent to the home screen
        // instead.
        PgyUpdateManager.unRegister();
        IntentUtil.intentToDesktop(this);
    }

    @Override
    public void finish() {
        super.finish();
        PgyUpdateManager.unRegister();
    }

    @Override
    protected void onRestart() {
        // Runs before super.onRestart each time the activity comes back from being stopped.
        ApkInstallUtil.openAPKFile(this);
        super.onRestart();
    }

    /**
     * EventBus主线程接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        if(event.getId() == MessageEvent.INTENT_TO_HOME){
            viewPager.setCurrentItem(0);
        }else if(event.getId() == MessageEvent.INTENT_TO_POSTED){
            // Index 3 is the fourth tab, home_page_4.
            viewPager.setCurrentItem(3);
        }else if(event.getId() == MessageEvent.CHANGE_LANGUAGE_SUCCESS){
            // Finishing and restarting itself with no transition rebuilds every fragment with the
            // new language resources.
            finish();
            startActivity(new Intent(this,Main2Act.class));
            overridePendingTransition(0,0);
        }
    }

}
