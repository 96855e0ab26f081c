/*
 * Checks the server for a newer app version, shows an update dialog, downloads the APK through
 * Aria and installs it after an MD5 check. checkVersion starts the flow, and getVersionSuccess
 * decides whether to prompt. startDownload either installs an existing verified file or requests
 * storage permission and creates the download, and the annotated onTask methods handle Aria's
 * start, progress, completion and failure events. apkPath, appVersionBean and isMustUpdate are set
 * in getVersionSuccess and read by every later step, so that call must come first. The
 * constructors register with Aria, and onDestroy must be called to unregister.
 */
package com.xp.xyz.util.download;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.task.DownloadTask;
import com.xp.lib.baseutil.AndroidUtil;
import com.xp.lib.baseutil.LibLoader;
import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.lib.baseview.BaseActivity;
import com.xp.lib.image.ImageUrls;
import com.xp.lib.dialog.DefaultDialog;
import com.xp.lib.dialog.DefaultDialogUtil;
import com.xp.lib.dialog.ProgressDialog;
import com.xp.lib.entity.HttpResult;
import com.xp.lib.httputil.HTTPCaller;
import com.xp.lib.httputil.RequestDataCallback;
import com.xp.lib.httputil.download.DownloadNotifyUtil;
import com.xp.lib.storage.StorageUtil;
import com.xp.xyz.R;
import com.xp.xyz.api.WebUrls;
import com.xp.xyz.application.BXApplication;
import com.xp.xyz.config.TypeValues;
import com.xp.xyz.dialog.AppUpdateDialog;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.common.AppUpdate;
import com.xp.xyz.util.third.PermissionTools;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class AppUpdateHelper {
    private static final String TAG = "AppUpdateHelper";


    /**
     * Set to true only in getVersionSuccess; once set, later responses on this instance only
     * refresh appVersionBean and isMustUpdate and never prompt again.
     */
    private boolean isShowDialog = false;
    /**
     * Keeps showError from stacking a second error dialog while one is open; either button clears
     * it.
     */
    private boolean isShowErrorDialog = false;
    private ProgressDialog progressDialog;
    /**
     * Local APK destination, derived from the update URL in getVersionSuccess and replaced by the
     * path Aria reports on completion.
     */
    private String apkPath;
    private final BaseActivity activity;
    private final UpdateListener updateListener;
    private AppUpdate appVersionBean;
    /**
     * When true, cancelling the error dialog or reaching refusePermission exits the app instead of
     * notifying ignore.
     */
    private boolean isMustUpdate = false;
    /**
     * Set to true as soon as the prompt path is entered, even when the ignored-version check then
     * suppresses the dialog.
     */
    private boolean isShow = false;

    // when true, the dialog is shown even for an ignored version
    private boolean isCheckUpdate = false;

    private final AppUpdateDialog appUpdateDialog;

    private final DownloadReceiver download;

    public AppUpdateHelper(@NotNull BaseActivity activity, @NotNull UpdateListener updateListener) {
        this.activity = activity;
        this.updateListener = updateListener;
        progressDialog = new ProgressDialog(activity);
        appUpdateDialog = new AppUpdateDialog(activity);
        download = Aria.download(this);
        download.register();
    }

    /**
     * Same setup as the two-argument constructor, but lets callers show the dialog for a version
     * that was marked ignored.
     */
    public AppUpdateHelper(BaseActivity activity, UpdateListener updateListener, boolean isCheckUpdate) {
        this.activity = activity;
        this.updateListener = updateListener;
        this.isCheckUpdate = isCheckUpdate;
        progressDialog = new ProgressDialog(activity);
        appUpdateDialog = new AppUpdateDialog(activity);
        download = Aria.download(this);
        download.register();
    }

    private void getVersionSuccess(final AppUpdate appVersionBean) {
        // launchCount is 1 here, onTaskRunning sets 2, and a verified completed download sets 3,
        // which startDownload treats as install-now.
        BXApplication.launchCount = 1;
        if (appVersionBean != null) {
            // The resolved URL is cached whenever a bean arrives, even when no update follows.
            DataBaseUtil.cacheCacheParams("APP_VERSION", ImageUrls.resolveUrl(appVersionBean.getUrl()));
        }
        // Only versions above 106 count as updates; a null bean or a lower version reports
        // noUpdate.
        if (appVersionBean != null && appVersionBean.getVersion() > 106) {
            String url = appVersionBean.getUrl();
            if (TextUtils.isEmpty(url)) {
                if (updateListener != null) {
                    updateListener.noUpdate();
                }
                return;
            }
            // Keeps the URL's last segment including its slash, so ".../files/app.apk" yields the
            // download path plus "/app.apk"; a URL with no slash makes substring(-1) throw.
            apkPath = StorageUtil.getFilePath("download", url.substring(url.lastIndexOf("/")));
            if (appVersionBean.getVersion() > 106) {
                isMustUpdate = appVersionBean.getMustUpgrade() == TypeValues.AppUpgradeState.MUST;
                this.appVersionBean = appVersionBean;
                if (isShowDialog)
                    return;
                isShowDialog = true;
                isShow = true;
                String ignoreValue = DataBaseUtil.loadCacheParams("IGNORE_VERSION" + appVersionBean.getVersion(), String.class);
                if (appUpdateDialog.isShowing()) {
                    return;
                }
                if ("true".equals(ignoreValue) && !isCheckUpdate) {
                    // 如果选了忽略，不再弹出
                    return;
                }

                // upgradeNow reads the field rather than the callback argument, so it always
                // downloads the most recently stored version.
                appUpdateDialog.bindAppUpdate(this.appVersionBean).setListener(new AppUpdateDialog.UpdateActionListener() {
                    @Override
                    public void ignore(AppUpdate appUpdate) {
                        //忽略（之后不再提示）
                        if (updateListener != null) {
                            updateListener.ignore();
                        }
                    }

                    @Override
                    public void upgradeNow(AppUpdate appUpdate) {
                        startDownload(AppUpdateHelper.this.appVersionBean);
                    }
                }).show();
            }
        } else {
            if (updateListener != null) {
                updateListener.noUpdate();
            }
        }
    }

    /**
     * Resolves the URL the same way as the cached APP_VERSION value and creates an Aria task
     * writing to apkPath; its events then arrive at the onTask methods.
     */
    private void initDownloadManager(final String url) {
        download.load(ImageUrls.resolveUrl(url)).setFilePath(apkPath).create();
    }

    /**
     * A must-upgrade version exits the app; otherwise the prompt is shown again unless it is
     * already open or this version was marked ignored, with no isCheckUpdate override here.
     */
    private void refusePermission() {
        if (isMustUpdate) {
            LibLoader.exitAPP();
        } else {
            String ignoreValue = DataBaseUtil.loadCacheParams("IGNORE_VERSION" + appVersionBean.getVersion(), String.class);
            if (appUpdateDialog.isShowing() || "true".equals(ignoreValue)) {
                return;
            }
            appUpdateDialog.bindAppUpdate(appVersionBean).setListener(new AppUpdateDialog.UpdateActionListener() {
                @Override
                public void ignore(AppUpdate appUpdate) {
                    //忽略（之后不再提示）
                    if (updateListener != null) {
                        updateListener.ignore();
                    }
                }

                @Override
                public void upgradeNow(AppUpdate appUpdate) {
                    startDownload(AppUpdateHelper.this.appVersionBean);
                }
            }).show();
        }


    }

    private void showError(final String error) {
        if (isShowErrorDialog)
            return;
        isShowErrorDialog = true;
        // The specific error text goes on a new line after the generic download-error message.
        DefaultDialogUtil.showDialog(activity, UiUtil.getString(R.string.update_download_error) + "\n" + error, new DefaultDialog.OnButtonClickListener() {
            @Override
            public void cancel(View v) {
                isShowErrorDialog = false;
                if (isMustUpdate) {
                    LibLoader.exitAPP();
                } else {
                    if (updateListener != null) {
                        updateListener.ignore();
                    }
                }
            }

            @Override
            public void confirm(View v) {
                isShowErrorDialog = false;
                // Retrying goes through startDownload, so a file that was already verified
                // installs without downloading again.
                startDownload(appVersionBean);
            }
        });
    }

    private void startDownload(AppUpdate appUpdate) {
        File file = new File(apkPath);
        String fileMd5 = StorageUtil.getFileMd5(file);
        // The negation reduces to: install if launchCount is 3, or if the file exists and its MD5
        // matches the server hash case-insensitively; otherwise download.
        if (!(BXApplication.launchCount != 3 && (!file.exists() || !fileMd5.equalsIgnoreCase(appUpdate.getUpdate_md5())))) {
            // 文件存在 直接安装
            AndroidUtil.installApk(activity, "com.xp.xyz", apkPath);
        } else {
            // 先申请储存权限
            final String url = appUpdate.getUrl();
            // The download task is created only after WRITE_EXTERNAL_STORAGE is granted.
            new PermissionTools(activity).requestPermission(new PermissionTools.PermissionCallBack() {
                @Override
                public void onSuccess() {
                    initDownloadManager(url);
                }

                @Override
                public void onCancel() {

                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }
    }


    /**
     * A transport failure or a non-zero result code both report noUpdate; code 0 passes the
     * payload to getVersionSuccess.
     */
    public void checkVersion() {
        HTTPCaller.getInstance().get(AppUpdate.class, WebUrls.getVersionUrl(), new RequestDataCallback<AppUpdate>() {
            @Override
            public void onFailed(int code, String msg) {
                Logs.i("appupdate", "failed   " + msg);
                if (updateListener != null) {
                    updateListener.noUpdate();
                }
            }

            @Override
            public void onSuccess(HttpResult<AppUpdate> data) {
                Logs.i("appupdate", "success   " + data.toString());
                if (data.getCode() == 0) {
                    getVersionSuccess(data.getData());
                } else {
                    if (updateListener != null) {
                        updateListener.noUpdate();
                    }
                }


            }
        });
    }


    /**
     * noUpdate covers a failed check or nothing to install; ignore covers the user declining, or
     * cancelling after a failed non-mandatory download.
     */
    public interface UpdateListener {
        void noUpdate();

        void ignore();
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Download.onTaskComplete
    void onTaskComplete(DownloadTask task) {
        if (task != null) {
            DownloadEntity downloadEntity = task.getDownloadEntity();
            Logs.e(TAG, "onTaskComplete == " + downloadEntity.toString());
            // apkPath takes Aria's reported path before the .apk filter below runs.
            apkPath = downloadEntity.getFilePath();
            if (!task.getFilePath().endsWith(".apk")) {
                return;
            }
            // Errors while dismissing are swallowed so that verification and installation still
            // run.
            try {
                DownloadNotifyUtil.getInstance().hideDownloadProgress();
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A hash mismatch opens the error dialog, and its confirm button restarts
            // startDownload.
            if (!matchesExpectedMd5(apkPath)) {
                showError(UiUtil.getString(R.string.update_error));
                return;
            }
            // Marks the download as verified so a later startDownload installs directly.
            BXApplication.launchCount = 3;
            //apk 安装
            AndroidUtil.installApk(activity, "com.xp.xyz", apkPath);
        }
    }

    /**
     * Returns false when there is no version bean, no path, or either hash is missing; the
     * comparison ignores case, so an uppercase server hash matches a lowercase computed one.
     */
    private boolean matchesExpectedMd5(String path) {
        if (appVersionBean == null || path == null) {
            return false;
        }
        String expected = appVersionBean.getUpdate_md5();
        String actual = StorageUtil.getFileMd5(new File(path));
        return expected != null && actual != null && actual.equalsIgnoreCase(expected);
    }

    @Download.onTaskStart
    void onTaskStart(DownloadTask task) {
        if (!task.getFilePath().endsWith(".apk")) {
            return;
        }
        // Showing the dialog is posted through UiUtil.post, and any exception from show is printed
        // rather than thrown into Aria's callback.
        UiUtil.post(() -> {
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Download.onTaskFail
    void onTaskFail(DownloadTask task) {//task 执行失败时回调
        if (task != null) {
            // Only tasks whose path ends in .apk take part in the update flow.
            if (!task.getFilePath().endsWith(".apk")) {
                return;
            }
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            showError(UiUtil.getString(R.string.update_error));
        }

    }

    @Download.onTaskRunning
    void onTaskRunning(DownloadTask task) {
        if (task != null) {
            DownloadEntity downloadEntity = task.getDownloadEntity();
            Logs.e(TAG, "onTaskRunning == " + downloadEntity.toString());
            if (!task.getFilePath().endsWith(".apk")) {
                return;
            }
            BXApplication.launchCount = 2;
            // Example: 5,000,000 of 20,000,000 bytes gives 0.25 × 100 = 25. A file size of 0 gives
            // Infinity, which casts to Integer.MAX_VALUE, or NaN when nothing has arrived yet,
            // which casts to 0.
            int current = (int) ((double) downloadEntity.getCurrentProgress() / downloadEntity.getFileSize() * 100);
            progress(current);
            try {
                DownloadNotifyUtil.getInstance().showDownloadProgress(current, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Recreates the dialog if it is null, and posts show only while it is hidden and the activity
     * is not finishing; the notification and the dialog bar are updated on every call.
     */
    public void progress(int p) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }
        if (!progressDialog.isShowing() && !activity.isFinishing()) {
            UiUtil.post(() -> {
                progressDialog.show();
            });

        }

        DownloadNotifyUtil.getInstance().showDownloadProgress(p, 100);
        progressDialog.updateProgress(p);
    }

    /**
     * Must be called when the owning activity is destroyed so that Aria stops delivering callbacks
     * to this instance.
     */
    public void onDestroy() {
        download.unRegister();
    }

}
