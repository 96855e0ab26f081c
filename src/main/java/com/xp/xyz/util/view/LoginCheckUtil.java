/*
 * Finds and closes the sign-in screens held on the shared activity stack from LibLoader, either
 * all of them or all but a given one, and decides where the user goes next. isLogin gates an
 * action on a stored user token: with a token it posts the action to run, and without one it parks
 * the action in loginToDo and opens LoginActivity. switchToMain picks the home screen from a
 * cached mode value.
 */
package com.xp.xyz.util.view;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.xp.lib.baseutil.LibLoader;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.xyz.activity.login.BindMobileActivity;
import com.xp.xyz.activity.login.FingerprintSettingActivity;
import com.xp.xyz.activity.login.LoginActivity;
import com.xp.xyz.activity.login.PasswordLoginActivity;
import com.xp.xyz.activity.login.PasswordSettingActivity;
import com.xp.xyz.activity.login.PickCountryActivity;
import com.xp.xyz.activity.login.ProtocolActivity;
import com.xp.xyz.activity.login.SMSCodeActivity;
import com.xp.xyz.activity.main.MainActivity;
import com.xp.xyz.activity.main.StudyMainActivity;
import com.xp.xyz.database.DataBaseUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class LoginCheckUtil {

    /**
     * Set only by isLogin when no token is stored, and holds the action the user asked for before
     * being sent to log in; nothing in this class runs or clears it.
     */
    public static Runnable loginToDo;
    /**
     * 结束登录相关的界面
     */
    public static void finishAllLoginActivity() {
        // The stack may be null, in which case nothing is finished.
        Stack<AppCompatActivity> activityStack = LibLoader.getActivityStack();
        if (activityStack != null) {
            for (AppCompatActivity activity : activityStack) {
                // Matches by instanceof, so subclasses of these screens are finished too, unlike
                // the overload below, which compares exact class names.
                if (activity instanceof LoginActivity ||
                        activity instanceof SMSCodeActivity ||
                        activity instanceof BindMobileActivity ||
                        activity instanceof FingerprintSettingActivity ||
                        activity instanceof PasswordLoginActivity ||
                        activity instanceof PasswordSettingActivity ||
                        activity instanceof PickCountryActivity ||
                        activity instanceof ProtocolActivity) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Any non-null token counts as logged in; the runnable is then posted rather than run inline,
     * so it runs after this method has returned true.
     */
    public static boolean isLogin(BaseActivity activity, Runnable runnable){
        String token = DataBaseUtil.loadUserToken();
        if (token != null) {
            UiUtil.post(runnable);
            return true;
        } else {
            // Overwrites any action parked earlier, so only the latest request survives the login
            // flow.
            loginToDo = runnable;
            activity.switchToActivity(LoginActivity.class);
            return false;
        }
    }

    /**
     * 切换到主页
     * @param activity
     */
    public static void switchToMain(BaseActivity activity) {
        if(activity != null && !activity.isFinishing()) {
            // A null or missing cached value falls to the else branch, so null leads to
            // MainActivity.
            String mode = DataBaseUtil.loadCacheParams("STUDY_MODEL", String.class);
            if("STUDY_MODEL".equals(mode)) {
                activity.switchToActivity(StudyMainActivity.class);
            }else {
                activity.switchToActivity(MainActivity.class);
            }
        }
    }

    /**
     * 除指定之外的登录相关界面全部finish
     * @param target
     */

    public static void finishAllLoginActivity(Activity target) {
        Stack<AppCompatActivity> activityStack = LibLoader.getActivityStack();
        List<String> list = Arrays.asList(LoginActivity.class.getName(),
                SMSCodeActivity.class.getName(),
                BindMobileActivity.class.getName(),
                FingerprintSettingActivity.class.getName(),
                PasswordLoginActivity.class.getName(),
                PasswordSettingActivity.class.getName(),
                PickCountryActivity.class.getName(),
                ProtocolActivity.class.getName());
        if (activityStack != null) {
            for (AppCompatActivity activity : activityStack) {
                if(list.contains(activity.getClass().getName())){
                    // Compares class names, so every open instance of target's class is kept, not
                    // just target itself; target must be non-null whenever a login screen is on
                    // the stack.
                    if(!activity.getClass().getName().equals(target.getClass().getName())){
                        activity.finish();
                    }
                }
            }
        }
    }

}
