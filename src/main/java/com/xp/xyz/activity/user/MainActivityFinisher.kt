/*
 * Finishes every MainActivity on the shared activity stack and does nothing when the stack is
 * null; SettingActivity posts it after a delay.
 */
package com.xp.xyz.activity.user

import androidx.appcompat.app.AppCompatActivity

import com.xp.lib.baseutil.LibLoader
import com.xp.xyz.activity.main.MainActivity

internal object MainActivityFinisher : Runnable {

    override fun run() {
        LibLoader.getActivityStack()?.forEach {
            val activity = it as AppCompatActivity
            if(activity is MainActivity){
                activity.finish()
            }
        }
    }
}
