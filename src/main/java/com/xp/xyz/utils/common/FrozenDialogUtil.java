/*
 * Handles a frozen account by wiping stored user data and cache, then showing a confirm dialog
 * whose buttons go to the login screen or open Sobot support. One cached instance weakly holds the
 * Activity it was built for. getInstance rebuilds it when that Activity is gone or finishing, or
 * differs from the one passed in. The login class is static, so setLoginClass changes it for every
 * instance.
 */
package com.xp.xyz.utils.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import lib.frame.base.utils.activity.ActivityStack;
import lib.frame.base.helper.CacheUtil;

import com.xp.frame.dialog.ConfirmDialog;
import com.xp.xyz.R;
import com.xp.xyz.bean.login.UserData;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * 封号
 */
public class FrozenDialogUtil {
    private static FrozenDialogUtil dialogUtil;
    private static WeakReference<Context> contextRef;
    private static Class loginClass;

    public static FrozenDialogUtil getInstance(Context context, Class loginClass) {
        // The context is cast to Activity here and to AppCompatActivity in showFrozenDialog, so
        // callers must pass an AppCompatActivity.
        if (dialogUtil == null || contextRef == null || contextRef.get() == null || ((Activity) contextRef.get()).isFinishing() || contextRef.get() != context) {
            dialogUtil = new FrozenDialogUtil(context, loginClass);
        }

        return dialogUtil;
    }

    private FrozenDialogUtil(Context context, Class loginClass) {
        this.contextRef = new WeakReference<>(context);
        setLoginClass(loginClass);
    }

    public static void setLoginClass(Class loginClass) {
        FrozenDialogUtil.loginClass = loginClass;
    }

    public void showFrozenDialog() {
        Context context = contextRef.get();
        if (contextRef == null || context == null)
            return;
        // User state is cleared before the dialog appears, so it is gone whichever button is
        // pressed.
        UserData.getInstance().clear();
        CacheUtil.getInstance(context).clearAll();

        ConfirmDialog.show((AppCompatActivity) context, context.getResources().getString(R.string.account_frozen), Arrays.asList(context.getResources().getString(R.string.sub_account_frozen), context.getResources().getString(R.string.forget_pwd_response_know)), new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancelClick() {
                Intent intent = new Intent(context, loginClass);
                context.startActivity(intent);
                // Finishes every other Activity on the stack, leaving only the newly started login
                // screen.
                ActivityStack.getInstance().finishAllExcept(loginClass);
            }

            @Override
            public void onOkClick() {
                SobotUtil.startSobot((Activity) context);
            }

        });
    }

}
