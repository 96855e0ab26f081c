/*
 * App Startup entry that runs MoudleStartup.init with the given context and returns its singleton.
 * It declares no other initializers as dependencies.
 */
package com.xp.xyz.startup

import android.content.Context
import androidx.startup.Initializer

class MoudleInitializer : Initializer<MoudleStartup> {

    override fun create(context: Context): MoudleStartup {
        MoudleStartup.init(context)
        return MoudleStartup.getInstance()
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
