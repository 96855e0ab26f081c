/*
 * Connects the Pgyer update SDK to the app's dialogs. register builds an update manager with two
 * listeners. The first offers a new version in a dialog. The second drives a progress dialog
 * shared by both listeners. Forced updates get a one-button dialog and optional ones a two-button
 * dialog, and OK in either starts the download and shows progress. Progress values feed the
 * dialog, and a finished file goes to the SDK installer. A failed download dismisses progress and
 * offers a retry that calls register again.
 */
package com.xp.xyz.utils

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.pgyersdk.update.DownloadFileListener
import com.pgyersdk.update.PgyUpdateManager
import com.pgyersdk.update.UpdateManagerListener
import com.pgyersdk.update.javabean.AppBean
import com.xp.core.common.dialog.DialogUtils
import com.xp.core.common.dialog.ProgressDialog
import com.xp.core.common.tools.log.LogUtil
import com.xp.core.common.tools.utils.AndroidUtils
import com.xp.xyz.R

import java.io.File

object AppUpdateUtil {

    /**
     * 初始化版本更新管理器
     */
    fun register(appCompatActivity: AppCompatActivity) {
        // One progress dialog is made per register call. The OK handlers show it, and the download
        // listener updates and dismisses it.
        val dialog = ProgressDialog(appCompatActivity)
        PgyUpdateManager.Builder()
            //设置是否强制更新,非自定义回调更新接口此方法有用
            .setForced(true)
            //设置下载失败时用户是否可以重试
            .setUserCanRetry(true)
            //设置是否删除历史安装包
            .setDeleteHistroyApk(true)
            //检查更新监听
            .setUpdateManagerListener(object : UpdateManagerListener {
                // Nothing is shown to the user when no update exists, and nothing is shown when
                // the check fails.
                override fun onNoUpdateAvailable() {
                }

                override fun onUpdateAvailable(appBean: AppBean) {
                    LogUtil.e(Gson().toJson(appBean))
                    // The flag on the returned AppBean picks the dialog style. Both styles start
                    // the same download from the same URL on OK.
                    if (appBean.isShouldForceToUpdate) {
                        DialogUtils.showOkDialog(
                            appCompatActivity,
                            false,
                            AndroidUtils.getString(R.string.version_update),
                            appBean.releaseNote,
                            object : DialogUtils.OnDialogClickListener {
                                override fun onOkClick() {
                                    PgyUpdateManager.downLoadApk(appBean.downloadURL)
                                    dialog.show()
                                }
                            }
                        )
                    } else {
                        DialogUtils.showTwoButtonDialog(
                            appCompatActivity,
                            AndroidUtils.getString(R.string.version_update),
                            appBean.releaseNote,
                            object : DialogUtils.OnDialogClickListener {
                                override fun onOkClick() {
                                    PgyUpdateManager.downLoadApk(appBean.downloadURL)
                                    dialog.show()
                                }
                            }
                        )
                    }
                }

                override fun checkUpdateFailed(e: Exception) {
                }
            })
            //下载监听
            .setDownloadFileListener(object : DownloadFileListener {
                override fun downloadFailed() {
                    dialog.dismiss()
                    DialogUtils.showTwoButtonDialog(
                        appCompatActivity,
                        AndroidUtils.getString(R.string.version_update_download_failed),
                        AndroidUtils.getString(R.string.version_update_failed),
                        arrayListOf(
                            AndroidUtils.getString(R.string.ok_button),
                            AndroidUtils.getString(R.string.version_update_retry)
                        ),
                        object : DialogUtils.OnDialogClickListener {
                            override fun onOkClick() {
                                // Retrying restarts the whole update flow through a new builder
                                // and a new progress dialog. It does not resume the failed
                                // download.
                                register(appCompatActivity)
                            }
                        }
                    )
                }

                override fun downloadSuccessful(file: File) {
                    PgyUpdateManager.installApk(file)
                }

                override fun onProgressUpdate(vararg args: Int?) {
                    // Only the first vararg is read as the progress value. A null first entry is
                    // skipped, and the dialog keeps showing its last value.
                    args[0]?.let {
                        dialog.updateProgress(it)
                    }
                }
            })
            .register()
    }
}
