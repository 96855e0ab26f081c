/*
 * Action handed to LoginCheckUtil.isLogin that opens MineCourseActivity with the menu bundle
 * through the listener's fragment.
 */
package com.xp.xyz.fragment.main

import android.os.Bundle

import com.xp.xyz.activity.mine.course.MineCourseActivity

class OpenMineCourseRunnable(private val bundle: Bundle, private val listener: MenuItemClickListener) : Runnable {

    override fun run() {
        listener.fragment.switchToActivity(MineCourseActivity::class.java, bundle)
    }
}
