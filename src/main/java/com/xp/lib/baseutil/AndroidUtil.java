/*
 * Static helpers that read device and app facts and start a few system actions. Most of them reach
 * the system through UiUtil.getContext, the application kept by LibLoader.init, so they need that
 * call to have run first; isAppExists, closeKeyBoards and installApk use the context or activity
 * passed in instead. Lookups that can fail return "", false or an empty list instead of throwing.
 */
package com.xp.lib.baseutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Device and app facts, and a few system actions (install, clipboard, keyboard).
 */
public class AndroidUtil {

    /**
     * The app's version name, "" when unknown.
     */
    public static String getAppVersion() {
        Context context = UiUtil.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is null when the manifest declares none, which is why it is checked
            // here.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The device's ANDROID_ID, which identifies it to the server at login.
     */
    @SuppressLint("HardwareIds")
    public static String getUniqueIdentificationCode() {
        String id = Settings.Secure.getString(UiUtil.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The active SIM subscriptions (their numbers), empty without the phone-state permission.
     */
    @SuppressLint("MissingPermission")
    public static List<SubscriptionInfo> getPhoneNumber() {
        try {
            SubscriptionManager manager = (SubscriptionManager) UiUtil.getContext().getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            // Both a missing service and a null list from the system become an empty list, so
            // callers can iterate without a null check.
            List<SubscriptionInfo> list = manager == null ? null : manager.getActiveSubscriptionInfoList();
            return list == null ? new ArrayList<>() : list;
        } catch (SecurityException e) {
            return new ArrayList<>();
        }
    }

    public static boolean isAppExists(Context context, String packageName) {
        try {
            // Only whether the lookup throws matters: it succeeds when the package is installed
            // and visible to this app.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) UiUtil.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The clip has no label and replaces whatever was on the clipboard.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static void closeKeyBoards(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view gives the window's token, so hiding still works
            // for this window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the system installer on the apk, shared through the FileProvider with authority
     * {@code <packageName>.fileprovider}.
     */
    public static void installApk(Activity activity, String packageName, String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, packageName + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
