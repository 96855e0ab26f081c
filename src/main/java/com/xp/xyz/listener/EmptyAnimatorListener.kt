/*
 * Gives empty bodies for all four AnimatorListener callbacks, so a subclass overrides only the
 * ones it needs.
 */
package com.xp.xyz.listener

import android.animation.Animator

/**
 * Des:属性动画监听空实现
 */
open class EmptyAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
