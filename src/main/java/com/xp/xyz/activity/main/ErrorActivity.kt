/*
 * Shows an error screen that, after it first comes to the front, mails the errorMsg extra together
 * with a device-info line built from AndroidUtil values, and offers a button that restarts the
 * app. The restart schedules the package's launch intent with AlarmManager and then kills the
 * current process, so the alarm, not this activity, brings the app back.
 */
package com.xp.xyz.activity.main

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import com.xp.lib.baseutil.AndroidUtil
import com.xp.lib.baseutil.DateFormatUtil
import com.xp.lib.baseutil.UiUtil
import com.xp.lib.baseview.BaseActivity
import com.xp.xyz.R
import com.xp.xyz.util.email.MailUtil
import androidx.appcompat.widget.AppCompatButton

class ErrorActivity : BaseActivity() {

    /**
     * Set on the first onResume of this instance; a newly created instance starts at false again.
     */
    private var errorMailPosted = false

    override fun getLayoutResource(): Int {
        return R.layout.activity_layout_error
    }

    override fun isLoadTitleBar(): Boolean {
        return false
    }

    private fun sendErrorMail() {
        // Null when the extra is absent, and passed to MailUtil.sendFile unchanged.
        val errorMsg = intent.getStringExtra("errorMsg")
        val currentTimeMillis = System.currentTimeMillis()
        val yearMonthDay = DateFormatUtil.getYearMonthDay(currentTimeMillis)
        // Joins the date, a fixed text, then manufacturer, brand, model, system version and a
        // fixed suffix, separated by commas.
        val phoneInfo = "$yearMonthDay\u7684\u9519\u8bef\u65e5\u5fd7${AndroidUtil.getManufacturer()},${AndroidUtil.getDeviceBrand()},${AndroidUtil.getSystemModel()},${AndroidUtil.getSystemVersion()},2.3.19-20241001"
        MailUtil.sendFile(
            errorMsg,
            "error-report@mail.example",
            phoneInfo
        )
    }

    override fun initAction() {
        findViewById<AppCompatButton>(R.id.btExitApp).setOnClickListener {
            //启动应用，完全结束进程
            val packageManager: PackageManager = baseContext.packageManager
            // Resolves the package's launcher entry, so the restart opens the normal start screen
            // rather than this one.
            val intent: Intent? = packageManager.getLaunchIntentForPackage(baseContext.packageName)
            val restartIntent: PendingIntent =
                PendingIntent.getActivity(
                    applicationContext,
                    0,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT
                )
            val manager: AlarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Kotlin's indexed set maps to AlarmManager.set(type, triggerAt, operation); RTC uses
            // wall-clock time and does not wake a sleeping device.
            manager[AlarmManager.RTC, System.currentTimeMillis() + 1000] =
                restartIntent // 1秒钟后重启应用
            // Must come after the alarm is set, because the alarm is held by the system and
            // survives this process's death.
            Process.killProcess(Process.myPid())
        }
    }

    override fun onResume() {
        super.onResume()
        // The mail is sent 2000 ms after the first onResume only, so returning to this screen
        // does not post another send of the same errorMsg extra.
        if (errorMailPosted) return
        errorMailPosted = true
        UiUtil.postDelayed({
            sendErrorMail()
        }, 2000L)
    }

}
