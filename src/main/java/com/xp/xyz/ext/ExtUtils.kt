/*
 * Adds shorthand extensions that hide or show a view-holder child by resource id, and make any
 * View visible.
 */
@file:JvmName("ExtUtils")

package com.xp.xyz.ext

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

fun BaseViewHolder.setGone(resId: Int) {
    setGone(resId, true)
}

fun BaseViewHolder.setVisible(resId: Int) {
    setVisible(resId, true)
}

fun View.visible() {
    this.visibility = View.VISIBLE
}
