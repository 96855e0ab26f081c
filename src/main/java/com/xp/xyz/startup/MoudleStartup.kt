/*
 * Sets up the third-party SDKs once per process. It turns off logging and HTTP debug, then starts
 * StarrySky music playback, Aria downloads, JPush, MobSDK, Sobot customer service and the
 * IjkPlayer-backed video view. The isInitialized flag makes repeated init calls return at once,
 * and getInstance lazily builds the one MoudleStartup object, which holds no state. init casts the
 * context to Application, so it must be given the application context, which App Startup supplies.
 */
package com.xp.xyz.startup

import android.app.Application
import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.arialyy.aria.core.Aria
import com.lzx.starrysky.StarrySkyInstall
import com.mob.MobSDK
import com.sobot.chat.ZCSobotApi
import com.sobot.chat.api.apiUtils.SobotApp
import com.sobot.chat.api.enumtype.SobotChatAvatarDisplayMode
import com.xp.lib.baseutil.Logs
import com.xp.lib.httputil.HTTPCaller
import com.xp.xyz.R
import kotlin.jvm.JvmStatic
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * Des:Moudle初始化
 */
class MoudleStartup private constructor() {

    companion object {

        /**
         * Set before any SDK call, so a later call returns at once even if an earlier one threw
         * partway through.
         */
        private var isInitialized = false
        private val instanceLazy = lazy { MoudleStartup() }

        @JvmStatic
        fun init(context: Context) {
            if (isInitialized) return
            isInitialized = true
            //设置BaseUtil参数
            Logs.closeLogs()
            //设置HttpUtil参数
            HTTPCaller.getInstance().httpConfig.setDebug(false)
            //音乐播放初始化
            StarrySkyInstall.init(context as Application).apply()
            //下载初始化
            Aria.init(context)
            //极光推送初始化
            JPushInterface.setDebugMode(false)
            JPushInterface.init(context)
            Logs.i("JPush", JPushInterface.getRegistrationID(context))
            //MobSDK初始化
            MobSDK.submitPolicyGrantResult(true)
            MobSDK.init(context)
            //sobot客服
            initSobot(context)
            //B站视频
            VideoViewManager.setConfig(
                VideoViewConfig.newBuilder()
                    //使用IjkPlayer解码
                    .setPlayerFactory(IjkPlayerFactory.create())
                    .build()
            )
        }

        /**
         * Initialises Sobot with the app key, passes true to setEvaluationCompletedExit, and turns
         * on new-message notifications using the two sobot string resources as text. It also keeps
         * the default avatar display.
         */
        private fun initSobot(context: Context) {
            ZCSobotApi.initSobotSDK(
                context,  //智子账号中的 appkey
                "YOUR_SOBOT_APP_KEY",  //智子账号中的  密钥   没有可不填
                ""
            )
            //设置是否客服评价最优先
            ZCSobotApi.setEvaluationCompletedExit(context, true)
            //设置消息通知栏提示
            //内容-文字自己设定
            ZCSobotApi.setNotificationFlag(
                SobotApp.getApplicationContext(), true,
                R.string.sobot_new_message,
                R.string.sobot_post_message
            )
            //设置原有Sobot图标
            ZCSobotApi.setChatAvatarDisplayMode(context, SobotChatAvatarDisplayMode.Default,
                null, false)
        }

        /**
         * Returns the same instance on each call; the lazy delegate is synchronized by default, so
         * concurrent first calls still build only one object.
         */
        fun getInstance(): MoudleStartup {
            return instanceLazy.value
        }
    }
}
