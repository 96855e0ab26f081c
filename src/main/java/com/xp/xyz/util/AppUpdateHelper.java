/*
 * Checks the server for a newer app build, offers it in a dialog, downloads the APK through Aria
 * and installs it. checkVersion passes a successful response to getVersionSuccess, whose dialog
 * calls startDownload; that either installs a matching local APK or asks for storage permission
 * and creates the download. The task callbacks then show progress, check the MD5 and install.
 * BXApplication.updateStatus is shared: 1 after a version response, 2 while the APK downloads and
 * 3 after a verified download, which lets startDownload install directly. The constructor
 * registers with Aria, so onDestroy must be called to unregister.
 */
package com.xp.xyz.util;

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
import com.xp.lib.convert.UrlConverter;
import com.xp.lib.dialog.DefaultDialog;
import com.xp.lib.dialog.DefaultDialogUtil;
import com.xp.lib.dialog.ProgressDialog;
import com.xp.lib.entity.HttpResult;
import com.xp.lib.baseutil.FileUtils;
import com.xp.lib.httputil.HTTPCaller;
import com.xp.lib.httputil.RequestDataCallback;
import com.xp.lib.httputil.download.DownloadNotifyUtil;
import com.xp.xyz.R;
import com.xp.xyz.api.ApiUrls;
import com.xp.xyz.application.BXApplication;
import com.xp.xyz.config.TypeValues;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.dialog.AppUpdateDialog;
import com.xp.xyz.entity.common.AppUpdate;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * app更新工具类
 */
public class AppUpdateHelper {
    private static final String TAG = "AppUpdateHelper";

    private final BaseActivity activity;
    private final UpdateListener updateListener;
    private final DownloadReceiver download;

    private ProgressDialog progressDialog;
    /**
     * Target file for the APK: built from the update URL's last segment in getVersionSuccess and
     * replaced on completion by the path Aria reports; startDownload reads it, so
     * getVersionSuccess must first have got past the URL check.
     */
    private String apkPath;


    private AppUpdate appVersionBean;

    /**
     * Set once a newer version is handled and never cleared here, so later responses to the same
     * helper return before showing the dialog again.
     */
    private boolean isShowDialog = false;
    /**
     * Keeps a second download-error dialog from stacking on the first; either button clears it.
     */
    private boolean isShowErrorDialog = false;
    /**
     * Taken from the response's upgrade flag; when true, cancelling the error dialog exits the app
     * instead of reporting ignore.
     */
    private boolean isMustUpdate = false;
    private final AppUpdateDialog appUpdateDialog;
    private boolean isShow = false;
    /**
     * When true, the update dialog appears even if this version is cached as ignored.
     */
    private boolean isCheckUpdate = false;

    public AppUpdateHelper(@NotNull BaseActivity activity, @NotNull UpdateListener updateListener) {
        this.activity = activity;
        this.updateListener = updateListener;
        progressDialog = new ProgressDialog(activity);
        appUpdateDialog = new AppUpdateDialog(activity);

        // Registering this object lets Aria deliver task events to the @Download methods below;
        // onDestroy undoes it.
        download = Aria.download(this);
        download.register();
    }

    public AppUpdateHelper(BaseActivity activity, UpdateListener updateListener, boolean isCheckUpdate) {
        this.activity = activity;
        this.updateListener = updateListener;
        this.isCheckUpdate = isCheckUpdate;
        progressDialog = new ProgressDialog(activity);
        appUpdateDialog = new AppUpdateDialog(activity);

        download = Aria.download(this);
        download.register();
    }

    private void showProgressSafely() {
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProgress() {
        progressDialog.show();
    }

    /**
     * 版本获取成功
     */
    private void getVersionSuccess(AppUpdate appVersionBean) {
        // Every response that reaches here sets status 1, even when no update follows.
        BXApplication.updateStatus = 1;
        // A null payload or a version of 50 or lower counts as no update.
        if (appVersionBean == null || appVersionBean.getVersion() <= 50) {
            if (updateListener != null) {
                updateListener.noUpdate();
            }
            return;
        }
        String url = appVersionBean.getUrl();
        if (TextUtils.isEmpty(url)) {
            if (updateListener != null) {
                updateListener.noUpdate();
            }
            return;
        }
        // The file name keeps its leading slash: ".../files/app.apk" yields "/app.apk". A URL
        // without any slash makes lastIndexOf return -1, and substring then throws.
        apkPath = FileUtils.getFilePath("download", url.substring(url.lastIndexOf("/")));
        if (appVersionBean.getVersion() > 50) {
            // 如果版本号大于目前版本号
            isMustUpdate = appVersionBean.getMustUpgrade() == TypeValues.AppUpgradeState.MUST;

            this.appVersionBean = appVersionBean;
            if (isShowDialog) {
                return;
            }
            isShowDialog = true;
            isShow = true;
            // The ignore flag is cached per version, for example under key IGNORE_VERSION57 for
            // version 57; the string "true" suppresses the dialog unless isCheckUpdate is set, and
            // a dialog that is already showing is not shown again.
            String cache = DataBaseUtil.loadCacheParams("IGNORE_VERSION" + appVersionBean.getVersion(), String.class);
            if (!appUpdateDialog.isShowing() && (!"true".equals(cache) || isCheckUpdate)) {
                appUpdateDialog.setUpdate(this.appVersionBean);
                appUpdateDialog.setListener(new AppUpdateDialog.AppUpdateListener() {
                    @Override
                    public void ignore(AppUpdate update) {
                        if (updateListener != null) {
                            updateListener.ignore();
                        }
                    }

                    @Override
                    public void upgradeNow(AppUpdate update) {
                        // Downloads the version stored on the helper rather than the dialog's
                        // argument.
                        startDownload(AppUpdateHelper.this.appVersionBean);
                    }
                });
                appUpdateDialog.show();
            }
        }
    }

    /**
     * Creates the Aria download of the converted URL into apkPath; progress and results come back
     * through the task callbacks.
     */
    private void initDownloadManager(String url) {
        download.load(UrlConverter.convert(url))
                .setFilePath(apkPath)
                .create();
    }

    /**
     * 拒绝权限的处理
     */
    private void refusePermission() {
        if (isMustUpdate) {
            LibLoader.exitAPP();
        } else {
            String cache = DataBaseUtil.loadCacheParams("IGNORE_VERSION" + appVersionBean.getVersion(), String.class);
            if (appUpdateDialog.isShowing() || "true".equals(cache)) {
                return;
            }
            appUpdateDialog.setUpdate(appVersionBean);
            appUpdateDialog.setListener(new AppUpdateDialog.AppUpdateListener() {
                @Override
                public void ignore(AppUpdate update) {
                    if (updateListener != null) {
                        updateListener.ignore();
                    }
                }

                @Override
                public void upgradeNow(AppUpdate update) {
                    startDownload(appVersionBean);
                }
            });
            appUpdateDialog.show();
        }
    }

    private void showError(String error) {
        if (isShowErrorDialog)
            return;
        isShowErrorDialog = true;

        // Confirm retries startDownload with the same version; cancel exits the app for a
        // mandatory update and otherwise reports ignore.
        DefaultDialogUtil.showDialog(activity, UiUtil.getString(R.string.download_failed) + "\n" + error, new DefaultDialog.OnButtonClickListener() {
            @Override
            public void cancel(View view) {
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
            public void confirm(View view) {
                isShowErrorDialog = false;
                startDownload(appVersionBean);
            }
        });
    }

    /**
     * 开始下载APK，或者安装APK
     */
    private void startDownload(AppUpdate update) {
        final File file = new File(apkPath);
        String md5 = FileUtils.getFileMd5(file);
        // Status 3, which onTaskComplete sets after a verified download, installs without
        // rechecking the file; otherwise, an existing file whose MD5 matches the server's,
        // ignoring case, is installed instead of being downloaded again.
        if (BXApplication.updateStatus == 3 || (file.exists() && md5.equalsIgnoreCase(update.getUpdate_md5()))) { //如果本地文件存在，则默认直接安装
            AndroidUtil.installApk(activity, "com.xp.xyz", apkPath);
        } else {
            String url = update.getUrl();
            PermissionTools permissionTools = new PermissionTools(activity);
            PermissionTools.PermissionCallBack callBack = new PermissionTools.PermissionCallBack() {
                @Override
                public void onSuccess() {
                    initDownloadManager(url);
                }

                @Override
                public void onCancel() {
                }
            };
            // The download starts only after storage permission is granted; if it is refused,
            // onCancel does nothing, so no dialog or listener call follows.
            permissionTools.requestPermission(callBack, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 检测版本
     */
    public void checkVersion() {
        // An HTTP failure and a response code other than 0 both report noUpdate; only code 0
        // passes the payload on to getVersionSuccess.
        HTTPCaller.getInstance()
                .get(AppUpdate.class,
                        ApiUrls.getCheckUpdateUrl(),
                        new RequestDataCallback<AppUpdate>() {
                            @Override
                            public void onFailed(int code, String error) {
                                Logs.i("appupdate", "failed   " + error);
                                if (updateListener != null) {
                                    updateListener.noUpdate();
                                }
                            }

                            @Override
                            public void onSuccess(HttpResult<AppUpdate> result) {
                                Logs.i("appupdate", "success   " + result.toString());
                                if (result.getCode() == 0) {
                                    getVersionSuccess(result.getData());
                                } else {
                                    if (updateListener != null) {
                                        updateListener.noUpdate();
                                    }
                                }
                            }
                        });
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Only files ending in .apk are handled. The dialog and notification are closed inside a try,
     * so a failure there cannot block the checks that follow; a file that fails the MD5 check is
     * deleted and reported, while one that passes sets status 3 and is installed.
     */
    @Download.onTaskComplete
    void onTaskComplete(DownloadTask task) {
        if (task == null) {
            return;
        }
        DownloadEntity downloadEntity = task.getDownloadEntity();
        Logs.e(TAG, "onTaskComplete == " + downloadEntity.toString());
        // Takes the path Aria actually wrote, which later installs and retries use.
        apkPath = downloadEntity.getFilePath();
        if (task.getFilePath().endsWith(".apk")) {
            try {
                DownloadNotifyUtil.getInstance().hideDownloadProgress();
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            File apkFile = new File(apkPath);
            if (!matchesExpectedMd5(apkFile)) {
                Logs.e(TAG, "apk md5 mismatch: " + apkPath);
                apkFile.delete();
                showError(UiUtil.getString(R.string.download_technical_faults));
                return;
            }
            BXApplication.updateStatus = 3;
            AndroidUtil.installApk(activity, "com.xp.xyz", apkPath);
        }
    }

    /**
     * Passes when no expected MD5 is known, whether because there is no version or the hash is
     * empty; otherwise the file must exist and its hash must match ignoring case, so "ABC1"
     * matches "abc1".
     */
    private boolean matchesExpectedMd5(File file) {
        String expected = appVersionBean == null ? null : appVersionBean.getUpdate_md5();
        if (TextUtils.isEmpty(expected)) {
            return true;
        }
        return file.exists() && expected.equalsIgnoreCase(FileUtils.getFileMd5(file));
    }

    /**
     * Closes the progress dialog and offers a retry through showError, but only for .apk tasks.
     */
    @Download.onTaskFail
    void onTaskFail(DownloadTask task) {
        if (task == null) {
            return;
        }
        if (task.getFilePath().endsWith(".apk")) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            showError(UiUtil.getString(R.string.download_technical_faults));
        }
    }

    @Download.onTaskRunning
    void onTaskRunning(DownloadTask task) {
        if (task == null) {
            return;
        }

        DownloadEntity downloadEntity = task.getDownloadEntity();
        Logs.e(TAG, "onTaskRunning == " + downloadEntity.toString());
        if (task.getFilePath().endsWith(".apk")) {
            BXApplication.updateStatus = 2;
            // The double cast avoids integer division: 2,500,000 of 10,000,000 bytes gives 25. A
            // zero file size gives infinity, which the int cast turns into Integer.MAX_VALUE, or
            // NaN and then 0 when nothing has been downloaded yet.
            int progress = (int) ((double) downloadEntity.getCurrentProgress() / downloadEntity.getFileSize() * 100.0);
            progress(progress);
            try {
                DownloadNotifyUtil.getInstance().showDownloadProgress(progress, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Download.onTaskStart
    void onTaskStart(DownloadTask task) {
        if (task.getFilePath().endsWith(".apk")) {
            // The dialog is shown through showProgressSafely on UiUtil.post, so an exception from
            // show is caught and printed.
            UiUtil.post(() -> showProgressSafely());
        }
    }

    /**
     * Recreates the dialog if it is null and posts a show only while the dialog is hidden and the
     * activity is not finishing; then it sends the given percentage to both the notification and
     * the dialog.
     */
    public void progress(int progress) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }
        if (!progressDialog.isShowing() && !activity.isFinishing()) {
            UiUtil.post(this::showProgress);
        }
        DownloadNotifyUtil.getInstance().showDownloadProgress(progress, 100);
        progressDialog.updateProgress(progress);
    }

    /**
     * Must be called when the owner is destroyed, so that Aria stops sending task events to this
     * helper.
     */
    public void onDestroy() {
        download.unRegister();
    }

    /**
     * noUpdate is reported for a failed request, a non-zero code, a null or old version, or an
     * empty URL; ignore follows the dialog's ignore button, or cancelling the error dialog for an
     * optional update.
     */
    public interface UpdateListener {
        void noUpdate();

        void ignore();
    }
}
