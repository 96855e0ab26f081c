/*
 * Wraps AndPermission runtime requests for one context and reports the outcome through a
 * two-method callback: onSuccess from the library's granted action and onCancel from its denied
 * action. A private dialog path can also send the user to the app's system settings page, and it
 * reports onCancel when the dialog's cancel button is pressed.
 */
package com.xp.xyz.util.third;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.xp.lib.dialog.DefaultDialog;
import com.xp.lib.dialog.DefaultDialogUtil;
import com.xp.xyz.R;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class  PermissionTools {
    /**
     * This context starts the permission request and the settings activity and hosts the dialog.
     */
    private final Context context;


    public PermissionTools(Context context) {
        this.context = context;
    }


    private void showPermissionDialog(PermissionCallBack callBack) {
        // The context must be an AppCompatActivity here, or the cast throws.
        DefaultDialogUtil.showDialog((AppCompatActivity) context, context.getString(R.string.permission_denied), new DefaultDialog.OnButtonClickListener() {
            @Override
            public void confirm(View view) {
                startAppSettings();
            }

            @Override
            public void cancel(View view) {
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI with this app's package name, so the settings screen opens on
        // this app's own details page.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + context.getPackageName()));
        context.startActivity(intent);

    }

    private static final String PACKAGE_URL_SCHEME = "package:";

    /**
     * permissionCallBack is called without a null check, so callers must pass one. The granted or
     * denied permission names in the data list are not forwarded.
     */
    public void requestPermission(final PermissionCallBack permissionCallBack, @NotNull String... permission) {
        AndPermission.with(context)
                .runtime()
                .permission(permission)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        permissionCallBack.onSuccess();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        permissionCallBack.onCancel();
                    }
                }).start();
    }


    public void requestPermissionDefault(final PermissionCallBack permissionCallBack, @NotNull String... permission) {
        requestPermission(permissionCallBack, permission);
    }

    public interface PermissionCallBack {
        void onSuccess();

        void onCancel();
    }
}
