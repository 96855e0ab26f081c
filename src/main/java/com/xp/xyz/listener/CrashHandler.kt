/*
 * Handles any uncaught exception by saving a crash log, opening ErrorActivity with the value from
 * StorageUtil.saveCrashLog under the key errorMsg, and then killing the current process.
 */
package com.xp.xyz.listener

import android.content.Intent
import android.os.Process
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.storage.StorageUtil
import com.xp.xyz.activity.main.ErrorActivity

/**
 * Des:全局捕捉异常
 */
class CrashHandler : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        val context = UiUtil.getContext()
        val intent = Intent(context, ErrorActivity::class.java)
        intent.putExtra("errorMsg", StorageUtil.saveCrashLog(e))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        Process.killProcess(Process.myPid())
    }
}
