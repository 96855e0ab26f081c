/*
 * A Runnable whose run does nothing, for callbacks that need no follow-up action.
 */
package com.xp.xyz.fragment.main

object EmptyRunnable : Runnable {
    override fun run() {
    }
}
