/*
 * Progress task given to the player's timer; each run only logs a line.
 */
package com.xp.xyz.activity.download

import com.xp.lib.baseutil.Logs

internal object UpdateProgressTask : Runnable {
    override fun run() {
        Logs.i("setUpdateProgressTask")
    }
}
