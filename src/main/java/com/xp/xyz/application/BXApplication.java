/*
 * An Application that sets up shared services in onCreate before calling super.onCreate. It
 * initialises LibLoader and routes UiUtil's logout callback to a token-expired dialog. It installs
 * CrashHandler for uncaught exceptions and reports activity creation and destruction to LibLoader.
 * It opens the GreenDao database and its shared DaoSession, then registers the network receiver.
 * Other classes reach the session through getDaoSession. On token expiry the stored token is
 * deleted and at most one dialog is shown on the current activity: cancel goes to the main screen,
 * and confirm opens LoginActivity flagged with IS_TOKEN_FAILED.
 */
package com.xp.xyz.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.xp.lib.baseutil.LibLoader;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.baseview.BaseApplication;
import com.xp.lib.dialog.DefaultDialog;
import com.xp.lib.dialog.DefaultDialogUtil;
import com.xp.lib.network.NetStateChangeReceiver;
import com.xp.xyz.R;
import com.xp.xyz.activity.login.LoginActivity;
import com.xp.xyz.config.BundleKey;
import com.xp.xyz.config.DatabaseConfig;
import com.xp.xyz.database.DaoMaster;
import com.xp.xyz.database.DaoSession;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.database.GreenDaoDBHelper;
import com.xp.xyz.listener.CrashHandler;
import com.xp.xyz.util.view.LoginCheckUtil;

import org.greenrobot.greendao.database.Database;
import org.jetbrains.annotations.NotNull;

public class BXApplication extends BaseApplication {

    /**
     * Assigned once in onCreate, so getDaoSession returns null if it is called before that.
     */
    private DaoSession daoSession;

    public static int launchCount = 1;

    /**
     * token失效对话框是否已弹出
     */
    private boolean isTokenDialogShowing = false;

    public static boolean isTokenChecked = false;

    public static boolean isDebugMode;

    /**
     * Casts the application context, so it throws ClassCastException if the process runs a
     * different Application class.
     */
    public static DaoSession getDaoSession(Context context) {
        BXApplication app = (BXApplication) context.getApplicationContext();
        return app.daoSession;
    }

    @Override
    public void onCreate() {
        LibLoader.init(this);

        // Any library code that invokes UiUtil.logout ends up in showTokenExpiredDialog.
        UiUtil.logout = () -> {
            //当用户的Token过期时，会回调到此
            showTokenExpiredDialog();
        };

        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

        // Registered in Application.onCreate, before any activity is created, so the first screen
        // is also passed to LibLoader.
        registerActivityCallbacks();

        //使用 GreenDao
        GreenDaoDBHelper helper =
                new GreenDaoDBHelper(this,
                        DatabaseConfig.DB_NAME);
        // Opens or creates the database named by DatabaseConfig.DB_NAME on the main thread during
        // startup.
        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();

        // One connectivity receiver for the whole process; screens add NetStateListeners to it.
        NetStateChangeReceiver.registerNetReceiver(this);

        // Called last, so the session and the network receiver already exist when
        // BaseApplication's own startup runs.
        super.onCreate();
    }

    /**
     * 注册所有activity生命周期
     */
    protected void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
                try {
                    // The cast fails for activities that are not AppCompatActivity; the exception
                    // is swallowed and such activities are not added.
                    LibLoader.addActivity((AppCompatActivity) activity);
                } catch (Exception e) {
                }
            }

            @Override
            public void onActivityStarted(@NotNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NotNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NotNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NotNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {
                try {
                    // Mirrors onActivityCreated: screens that are not AppCompatActivity throw on
                    // the cast and are skipped silently.
                    LibLoader.removeActivity((AppCompatActivity) activity);
                } catch (Exception e) {
                }
            }
        });

    }

    //当token失效时，弹出对话框
    private void showTokenExpiredDialog() {

        // Runs before the checks below, so the token is cleared even when no dialog can be shown
        // or one is already up.
        DataBaseUtil.deleteUserToken();

        // This cast is not guarded, so a current activity that is not a BaseActivity throws here.
        BaseActivity baseActivity = (BaseActivity) LibLoader.getCurrentActivity();
        if (baseActivity == null) {
            return;
        }

        // Keeps several expired-token callbacks from stacking dialogs; only the two button
        // handlers below clear the flag.
        if (isTokenDialogShowing) {
            return;
        }

        isTokenDialogShowing = true;

        DefaultDialogUtil.showDialog(baseActivity,
                UiUtil.getString(R.string.app_token_expired),
                new DefaultDialog.OnButtonClickListener() {
                    @Override
                    public void cancel(View view) {
                        isTokenDialogShowing = false;
                        // Looked up again because the current activity may have changed while the
                        // dialog was open.
                        BaseActivity baseActivity = (BaseActivity) LibLoader.getCurrentActivity();
                        if (baseActivity != null && !baseActivity.isFinishing()) {
                            LoginCheckUtil.switchToMain(baseActivity);
                        }
                    }

                    @Override
                    public void confirm(View view) {
                        isTokenDialogShowing = false;
                        BaseActivity baseActivity = (BaseActivity) LibLoader.getCurrentActivity();
                        if (baseActivity != null && !baseActivity.isFinishing()) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean(BundleKey.IS_TOKEN_FAILED, true);
                            baseActivity.switchToActivity(LoginActivity.class, bundle);
                        }
                    }
                });
    }

}
