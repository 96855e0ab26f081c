/*
 * Process-wide helpers that all work through one Application object, found by reflection when
 * AndroidUtils is first accessed. String, color, display-metric, configuration and system-service
 * lookups read through that object. mainThreadId and mainHandler are also set at that first
 * access. The handler always targets the main looper, but the thread id is that of whichever
 * thread touched the object first.
 */
package com.xp.core.common.tools.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.util.DisplayMetrics
import android.widget.TextView

object AndroidUtils {
    /**
     * 获取应用程序的 context
     */
    val app:Application = Class.forName("android.app.ActivityThread")
            .getMethod("currentActivityThread").invoke(null)
            .let {
                // getApplication() is invoked on the ActivityThread returned by the static
                // currentActivityThread(), which is called with a null receiver. A null result
                // fails the cast, and the object's initialization fails with it.
                Class.forName("android.app.ActivityThread")
                        .getMethod("getApplication")
                        .invoke(it)
            } as Application

    /**
     * 主界面的线程id
     */
    val mainThreadId = android.os.Process.myTid()

    /**
     * 主线程的 Handler
     */
    val mainHandler = Handler(android.os.Looper.getMainLooper())

    /**
     * 判断程序是否处于前台状态
     *
     * @return true --> 前台，false --> 后台
     */
    fun isAppForeground(): Boolean {
        val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = am.runningAppProcesses
        // A null or empty process list is treated as being in the background.
        if (runningAppProcesses == null || runningAppProcesses.size == 0) {
            return false
        }

        // The loop decides on the first foreground process it finds. For example, if another
        // foreground process named "x" comes first in the list, the result is false even when this
        // app is also in the foreground.
        for (appProcess in runningAppProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return appProcess.processName == app.packageName
            }
        }
        return false
    }

    /**
     * 获取系统服务
     *
     * @param name 服务的 name
     * @return 根据 name 获取相应的服务
     */
    fun getService(name: String): Any {
        // Casting to non-null Any throws if getSystemService returns null for an unknown name.
        return app.getSystemService(name) as Any
    }

    /**
     * 获取字符串
     *
     * @param stringId 字符串 id
     * @return [String] stringId 对应的 String
     */
    fun getString(stringId: Int): String {
        // If resources were null, toString() would turn the null into the text "null" instead of
        // throwing.
        return app.resources?.getString(stringId).toString()
    }

    /**
     * 获取颜色
     *
     * @param colorId 颜色 id
     * @return colorId 对应的 Color
     */
    fun getColor(colorId: Int): Int {
        // The single-argument Resources.getColor resolves the color without a theme.
        return app.resources.getColor(colorId)
    }

    /**
     * 获取像素密度
     *
     * @return [DisplayMetrics] 像素密度的实例
     */
    fun getDisplayMetrics(): DisplayMetrics {
        // The !! throws if resources is null, so callers never receive null.
        return app.resources?.displayMetrics!!
    }

    /**
     * 获取配置
     *
     * @return [Configuration] 应用配置的实例
     */
    fun getConfiguration(): Configuration {
        return app.resources.configuration
    }


    enum class IntrinsicBounds {
        LEFT, TOP, RIGHT, BOTTOM
    }

    fun setCompoundDrawables(textView: TextView, bounds: IntrinsicBounds, drawableId: Int) {
        // Each branch puts drawableId on one side and passes 0 for the others, which removes any
        // drawable already on those three sides.
        when (bounds) {
            IntrinsicBounds.LEFT -> textView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
            IntrinsicBounds.TOP -> textView.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0)
            IntrinsicBounds.RIGHT -> textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0)
            IntrinsicBounds.BOTTOM -> textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawableId)
        }
    }

}
