/*
 * Static helpers that start one-shot animations on views: a circular reveal of a new background, a
 * rotate-and-slide for an expandable menu, a scale pop, X or Y translation, a fade, a horizontal
 * shake, a stepped height expand or collapse driven by a Handler, and a chained slide of two
 * views. Each call builds new animators and starts them at once, so where sizes are read (measured
 * height, width, height) the views must already be laid out. End notifications go through the
 * nested OnAnimatorListener, whose parameters here may be null. The height animation keeps its
 * progress in fields of its own Handler.
 */
package com.xp.lib.baseutil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.DrawableRes;

/**
 * 动画
 *
 */
public class AnimationUtil {

    /**
     * Default shake length in milliseconds, spread over the eight back-and-forth segments built by
     * sharkView.
     */
    private static final int DEFAULT_SHARK_DURATION = 500;

    /**
     * Default shake offset in pixels: the view moves between translationX +8 and -8 and ends at 0.
     */
    private static final int DEFAULT_SHARK_WIDTH = 8;

    /**
     * 改变背景色
     *
     * @param view      需要改变的view
     * @param drawalbeId 背景色
     */
    public static void changeBackground(final View view, @DrawableRes final int drawalbeId) {
        // The background is set before the reveal starts, so the growing circle uncovers the view
        // with its new drawable over one second.
        view.setBackgroundResource(drawalbeId);
        final int[] location = new int[2];
        // The circle's centre is the view's position in window coordinates, handed straight to
        // createCircularReveal. The end radius is the view's diagonal, e.g. 300x400 gives 500,
        // which covers the whole view even from a corner.
        view.getLocationInWindow(location);
        Animator anim = ViewAnimationUtils.createCircularReveal(view, location[0], location[1],
                0, (float) Math.hypot(view.getWidth(), view.getHeight()));
        anim.setDuration(1000);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.start();
    }

    /**
     * 旋转view
     *
     * @param main     旋转的view
     * @param submenu  平移的子菜单
     * @param expand   是否展开
     * @param listener 监听器
     */
    public static void rotateView(View main, View submenu, boolean expand, AnimatorListenerAdapter listener) {
        int transFrom = 0;
        int transTo = 0;
        float rotateFrom = 0.0f;
        float rotateTo = 0.0f;
        // Expanding turns main from 0 to 135 degrees and slides submenu up by its measured height
        // (120 px gives translationY 0 to -120). Collapsing plays the same values in reverse. If
        // submenu has not been measured, the slide distance is 0.
        if (expand) {
            transTo = -submenu.getMeasuredHeight();
            rotateTo = 135.0f;
        } else {
            transFrom = -submenu.getMeasuredHeight();

            rotateFrom = 135.0f;
        }
        ObjectAnimator animimageView = ObjectAnimator.ofFloat(main, "rotation", rotateFrom, rotateTo);
        ObjectAnimator animLinearLayout = ObjectAnimator.ofFloat(submenu, "translationY", transFrom, transTo);
        AnimatorSet animSetXY = new AnimatorSet();
        // Only the slide overshoots, and the rotation keeps the default interpolator. The set's
        // 300 ms duration applies to both children.
        animLinearLayout.setInterpolator(new AnticipateOvershootInterpolator());
        animSetXY.setDuration(300);
        // The listener is registered on the set, so it hears the start and end of the combined
        // animation, not of each child.
        animSetXY.addListener(listener);
        animSetXY.playTogether(animimageView, animLinearLayout);
        animSetXY.start();
    }

    /**
     * 放缩动画
     *
     * @param button 按钮
     */
    public static void setScaleAnimate(View button) {
        // The view pops from half size to full size in 200 ms. Only the Y axis overshoots, so the
        // height briefly stretches past 1.0 while the width does not.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(button, "scaleX", 0.5f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(button, "scaleY", 0.5f, 1.0f);
        scaleY.setInterpolator(new AnticipateOvershootInterpolator());
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.playTogether(scaleX, scaleY);
        animSetXY.setDuration(200);
        animSetXY.start();
    }

    public static void setTranslationAnimate(View view, float from, float to) {
        setTranslationAnimate(view, from, to, null);
    }

    /**
     * Animates translationX from from to to over duration ms, then calls listener.onAnimationEnd
     * if listener is not null.
     */
    public static void setTranslationXAnimate(View view, float from, float to, int duration, final OnAnimatorListener listener) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX", from, to);
        translation.setDuration(duration);
        translation.start();
        translation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
    }

    public static void sharkView(View view) {
        sharkView(view, DEFAULT_SHARK_WIDTH, DEFAULT_SHARK_DURATION);
    }

    /**
     * 开始淡入或淡出动画
     *
     * @param view     view
     * @param fadein   true 淡入，false 淡出
     * @param listener 监听器
     */
    public static void startViewAlphaAnim(View view, boolean fadein, final OnAnimatorListener listener) {
        // Fade in runs alpha 0 to 1 and fade out runs 1 to 0, both over 500 ms, starting from that
        // value whatever the current alpha is.
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "alpha", fadein ? 0.0F : 1.0F, fadein ? 1.0F : 0.0F);
        translation.setDuration(500);
        translation.start();
        translation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
    }

    /**
     * Changes the view's layout height in 10 px steps, one message per step, each posted 1 ms
     * after the last. Speed therefore depends on message delivery, not on a fixed duration. With
     * isZoomOut true the height grows from 0 to rawHeight, and with false it shrinks from
     * rawHeight to 0.
     */
    public static void startViewShowHideAnim(final int rawHeight, final boolean isZoomOut, final View view) {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        Handler handler = new Handler() {
            // These counters live in the Handler, so each call keeps its own progress and two
            // calls do not share steps.
            private int showHeight = 0;
            private int hideHeight = rawHeight;

            // 每次改变 10 像素的高度，直到展开或收起完成
            @Override
            public void handleMessage(Message msg) {
                if (isZoomOut) {
                    showHeight += 10;
                    // With rawHeight 25, expanding sets 10, then 20, then 30 reaches the limit, so
                    // the height is clamped to 25 and the loop ends. Collapsing goes 15, then 5,
                    // then -5, which is clamped to 0.
                    if (showHeight >= rawHeight) {
                        removeMessages(0);
                        lp.height = rawHeight;
                        view.setLayoutParams(lp);
                        return;
                    }
                    lp.height = showHeight;
                    view.setLayoutParams(lp);
                } else {
                    hideHeight -= 10;
                    if (hideHeight <= 0) {
                        removeMessages(0);
                        lp.height = 0;
                        view.setLayoutParams(lp);
                        return;
                    }
                    lp.height = hideHeight;
                    view.setLayoutParams(lp);
                }
                // The Handler re-posts to itself, so the loop stops only through the two returns
                // above.
                this.sendEmptyMessageDelayed(0, 1);
            }
        };
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the UI thread.
        handler.sendEmptyMessage(0);
    }

    public static void transView(final View view, final View frame, boolean slideIn) {
        // Sliding in moves both views from translationY equal to view's measured height up to 0,
        // and sliding out goes the other way. frame uses view's height too, not its own.
        float fromY = view.getMeasuredHeight();
        float toY = 0f;
        if (!slideIn) {
            toY = fromY;
            fromY = 0f;
        }
        ObjectAnimator animTrans = ObjectAnimator.ofFloat(view, "translationY", fromY, toY);
        ObjectAnimator animTrans2 = ObjectAnimator.ofFloat(frame, "translationY", fromY, toY);
        final AnimatorSet animSetXY = new AnimatorSet();
        animTrans.setInterpolator(new AnticipateOvershootInterpolator());
        animTrans2.setInterpolator(new AnticipateOvershootInterpolator());
        // frame starts moving only after view's slide ends. With 200 ms per child, the whole run
        // takes about 400 ms.
        animSetXY.play(animTrans2).after(animTrans);
        animSetXY.setDuration(200);
        animSetXY.start();
    }

    public static void setTranslationAnimate(View view, float from, float to, OnAnimatorListener animatorListener) {
        setTranslationAnimate(view, from, to, 200, animatorListener);
    }

    public static void sharkView(View view, int sharkWidth, int sharkDuration) {
        // Nine keyframes give eight segments. With the defaults the view visits 8, -8, ... and
        // ends at 0, each segment taking about 62.5 ms of the 500 ms.
        float[] sharkFloats = new float[]{
                sharkWidth, -sharkWidth, sharkWidth, -sharkWidth,
                sharkWidth, -sharkWidth, sharkWidth, -sharkWidth, 0
        };
        ObjectAnimator.ofFloat(view, "translationX", sharkFloats).setDuration(sharkDuration).start();
    }

    /**
     * Animates translationY. The three- and four-argument overloads end up here with 200 ms.
     */
    public static void setTranslationAnimate(final View view, float from, float to, int duration, final OnAnimatorListener listener) {
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationY", from, to);
        translation.setDuration(duration);
        translation.start();
        translation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
    }

    /**
     * Callback for the methods that report only the end of an animation and pass no Animator.
     */
    public interface OnAnimatorListener {

        void onAnimationEnd();
    }

    /**
     * 旋转view
     *
     * @param durMillis 时长
     * @param degree    度数
     */
    public static void rotateView(View view, int degree, int durMillis) {
        // Tweened rotation from 0 to degree around the view's top-left corner, since the
        // two-argument constructor pivots at (0, 0). Only the drawing rotates, not the view's
        // rotation property, and without fillAfter the view snaps back when the animation ends.
        RotateAnimation animation = new RotateAnimation(0, degree);
        animation.setDuration(durMillis);
        view.startAnimation(animation);
    }

}
