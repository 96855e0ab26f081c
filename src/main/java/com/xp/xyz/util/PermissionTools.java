/*
 * Wraps AndPermission runtime requests for one stored Context and maps the library's granted or
 * denied result onto a two-method callback. It also has a dialog that offers to open this app's
 * system settings page, or reports cancel through the callback. The dialog needs the Context to be
 * an AppCompatActivity.
 */
package com.xp.xyz.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.xp.lib.dialog.DefaultDialog;
import com.xp.lib.dialog.DefaultDialogUtil;
import com.xp.xyz.R;
import com.yanzhenjie.permission.AndPermission;

public class PermissionTools {
    private final Context context;
    public PermissionTools(Context context){
        this.context = context;
    }
    /**
     * The permission lists the library reports are dropped, so callers learn only which of the two
     * outcomes happened.
     */
    public interface PermissionCallBack{
        void onSuccess();
        void onCancel();
    }

    /**
     * 请求多个权限
     */
    public void requestPermission(PermissionCallBack callBack,@NonNull String... permission){
        // All requested permissions go in one request. The callback is invoked without a null
        // check here.
        AndPermission.with(context)
                .runtime()
                .permission(permission)
                .onGranted(permissions -> callBack.onSuccess())
                .onDenied(permissions -> callBack.onCancel()).start();
    }

    /**
     * 请求权限，等同于 requestPermission
     * eg.Permission.Group.CALENDAR
     */
    public void requestPermissionDefault(PermissionCallBack callBack,@NonNull String... permission){
        requestPermission(callBack, permission);
    }

    private static final String PACKAGE_URL_SCHEME = "package:";  // 方案

    private void showPermissionDialog(PermissionCallBack callBack) {
        // The cast throws ClassCastException if the stored Context is not an AppCompatActivity.
        DefaultDialogUtil.showDialog((AppCompatActivity) context, context.getString(R.string.dialog_content_open_permission), new DefaultDialog.OnButtonClickListener() {
            @Override
            public void confirm(View view) {
                // Confirm opens settings but calls neither callback method, so the caller must
                // check or request again after the user returns.
                startAppSettings();
            }

            @Override
            public void cancel(View view) {
                // Unlike requestPermission, this path accepts a null callback.
                if (callBack != null){
                    callBack.onCancel();
                }
            }
        });
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a Uri of the form "package:" plus this app's package name, so the settings screen
        // opens on this app.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + context.getPackageName()));
        context.startActivity(intent);
    }
}
