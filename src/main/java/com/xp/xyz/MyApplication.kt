/*
 * Initializes the app's libraries when the process starts and exposes the application and a shared
 * AppHelper. onCreate runs StarrySky, LitePal, contact, app, frame and Aria setup synchronously in
 * that order. It then moves the chat SDK, crash reporting, feedback, saved locale and color setup
 * to a background thread.
 */
package com.xp.xyz

import android.app.Application
import androidx.multidex.MultiDexApplication
import com.arialyy.aria.core.Aria
import com.lzx.starrysky.StarrySky
import com.pgyersdk.crash.PgyCrashManager
import com.pgyersdk.feedback.PgyerFeedbackManager
import com.sobot.chat.SobotUIConfig
import com.sobot.chat.ZCSobotApi
import com.xp.frame.core.FrameInitializer
import com.xp.xyz.app.init.AppInitializer
import com.xp.xyz.utils.common.LocaleUtils
import org.jetbrains.anko.doAsync
import org.litepal.LitePal
import com.xp.frame.dialog.helper.AppHelper
import shared.contact.core.api.ContactManager
import shared.ui.style.color.config.ColorConfig

class MyApplication : MultiDexApplication() {

    private val appLazy = lazy { this }

    fun getApp(): Application = appLazy.value

    /**
     * Created once on the first getHelper call, wrapping this application object.
     */
    private val helperLazy = lazy { AppHelper(getApp()) }

    fun getHelper(): AppHelper = helperLazy.value

    override fun onCreate() {
        super.onCreate()

        StarrySky.init(getApp())
        LitePal.initialize(getApp())

        ContactManager.init(getApp())
        AppInitializer.initialize(getApp())
        FrameInitializer.init(getApp())
        Aria.init(getApp())

        // This block runs on a background thread and onCreate does not wait for it, so early
        // screens may appear before these services or the saved locale are set.
        doAsync {

            // Sobot
            ZCSobotApi.initSobotSDK(getApp(), "YOUR_SOBOT_APP_KEY", "")
            SobotUIConfig.sobot_chat_right_bgColor = 2131099868

            //init pgy
            PgyCrashManager.register()
            // 强制以上代码不捕获异常；
            PgyCrashManager.setIsIgnoreDefaultHander(true)

            // 设置 Builder
            val feedbackBuilder = PgyerFeedbackManager.PgyerFeedbackBuilder()
                    .setDisplayType(PgyerFeedbackManager.TYPE.ACTIVITY_TYPE)

                    .setBarBackgroundColor("#F13A3E")                                                // 顶部标题背景色
                    .setBarButtonPressedColor("#F13A3E")                                             // 顶部按钮按下时的背景色
                    .setColorPickerBackgroundColor("#F13A3E")                                        // 颜色选择器的背景色
                    .setBarImmersive(true)
            feedbackBuilder.builder().register()

            //Language
            val userLocale = LocaleUtils.getUserLocale(this@MyApplication.applicationContext)
            LocaleUtils.updateLocale(this@MyApplication.applicationContext, userLocale)
            ColorConfig.setColors(2131099977, 2131099685)
        }

    }
}
