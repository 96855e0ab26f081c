/*
 * Checks for a newer app build through the Pgyer update SDK and takes the user from the update
 * prompt through download to install. register builds a PgyUpdateManager whose listeners handle
 * each step. When an update is available, a confirm dialog's OK starts the download and shows a
 * ProgressDialog. Download progress moves that dialog, a finished download goes to installApk, and
 * a failed one closes the dialog and offers a retry. Each register call creates one
 * ProgressDialog, which all of that call's callbacks share. The caller only hears about the
 * no-update case, through NoUpdateCallback.
 */
package com.xp.xyz.utils.download

import androidx.appcompat.app.AppCompatActivity
import lib.frame.common.util.log.Logger
import core.framework.android.tools.res.ResourceUtil
import com.google.gson.Gson
import com.pgyersdk.update.DownloadFileListener
import com.pgyersdk.update.PgyUpdateManager
import com.pgyersdk.update.UpdateManagerListener
import com.pgyersdk.update.javabean.AppBean
import com.xp.frame.dialog.ConfirmDialog
import com.xp.frame.dialog.ProgressDialog
import com.xp.xyz.R
import java.io.File

/**
 * App自动升级工具类
 */
object AppUpdateUtil {

    fun register(appCompatActivity: AppCompatActivity) {
        // Passes a null callback, so a "no update" result reaches nobody.
        register(appCompatActivity, null)
    }

    fun register(
        appCompatActivity: AppCompatActivity,
        noUpdateCallback: NoUpdateCallback?
    ) {
        // Created up front but shown only after the user confirms a download, so the download
        // listener below can update and dismiss the same instance.
        val dialog = ProgressDialog(appCompatActivity)
        val builder = PgyUpdateManager.Builder()
        builder.setForced(true)                //设置是否强制提示更新
            .setUserCanRetry(true)             //失败后是否提示重新下载
            .setDeleteHistroyApk(true)
            .setUpdateManagerListener(object : UpdateManagerListener {
                override fun onNoUpdateAvailable() {
                    noUpdateCallback?.noVersionUpdate()
                }

                override fun onUpdateAvailable(appBean: AppBean) {
                    Logger.log(Gson().toJson(appBean))
                    // The forced case passes false to showWithCancelable, while the other case
                    // uses showDefault. Both OK handlers start the same download.
                    if (appBean.isShouldForceToUpdate) {
                        ConfirmDialog.showWithCancelable(
                            appCompatActivity, false,
                            ResourceUtil.instance.getString(R.string.update_hint),
                            appBean.releaseNote,
                            object : ConfirmDialog.ConfirmListener {
                                override fun onOkClick() {
                                    PgyUpdateManager.downLoadApk(appBean.downloadURL)
                                    dialog.show()
                                }
                            })
                    } else {
                        ConfirmDialog.showDefault(
                            appCompatActivity, ResourceUtil.instance.getString(R.string.update_hint),
                            appBean.releaseNote,
                            object : ConfirmDialog.ConfirmListener {
                                override fun onOkClick() {
                                    PgyUpdateManager.downLoadApk(appBean.downloadURL)
                                    dialog.show()
                                }
                            })
                    }
                }

                // A failed check is dropped here, and noUpdateCallback is not called, so the
                // caller gets no signal.
                override fun checkUpdateFailed(e: Exception) {}
            })
            .setDownloadFileListener(object : DownloadFileListener {
                override fun downloadFailed() {
                    dialog.dismiss()
                    ConfirmDialog.showWithButtons(appCompatActivity,
                            ResourceUtil.instance.getString(R.string.update_hint1),
                            ResourceUtil.instance.getString(R.string.update_hint1_content),
                            arrayListOf(ResourceUtil.instance.getString(R.string.cancel), ResourceUtil.instance.getString(R.string.retry_download)),
                            object : ConfirmDialog.ConfirmListener {
                                override fun onOkClick() {
                                    // Retrying calls the one-argument register, which starts a
                                    // fresh check with a new ProgressDialog. The original
                                    // noUpdateCallback is not carried over.
                                    register(appCompatActivity)
                                }
                            })
                }

                override fun downloadSuccessful(file: File?) {
                    PgyUpdateManager.installApk(file)
                }

                override fun onProgressUpdate(vararg args: Int?) {
                    // Only the first argument is forwarded. If it is null, the dialog stays as it
                    // is.
                    args[0]?.let { dialog.updateProgress(it) }
                }
            }).register()
    }

    /**
     * Its only method is called from onNoUpdateAvailable. It is not called on a failed check.
     */
    interface NoUpdateCallback {
        fun noVersionUpdate()
    }
}
