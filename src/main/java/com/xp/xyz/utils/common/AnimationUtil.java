/*
 * Plays circular reveal animations that show or hide a view depending on its current visibility.
 * Each public entry point picks a centre and a radius and passes them to the private show or hide
 * helper. That helper starts a 500 ms reveal, either growing from zero to the radius or shrinking
 * from the radius to zero. A view being shown becomes VISIBLE as the animation starts, and a view
 * being hidden becomes GONE only when it ends.
 */
package com.xp.xyz.utils.common;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import lib.frame.common.util.log.Logger;

import com.xp.frame.dialog.helper.AppHelper;

/**
 * 动画特效
 */
public class AnimationUtil {

    /**
     * 圆形揭露动画隐藏view
     */
    private static void hideView(int cx, int cy, final View view, float radius) {
        // Shrinking from the radius to 0 clips the view away, but it stays VISIBLE until
        // onAnimationEnd sets it to GONE.
        Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, radius, 0).setDuration(500L);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }
    /**
     * 圆形揭露动画显示view
     */
    private static void showView(int cx, int cy, final View view, float radius) {
        Logger.logWithTag("showView", "cx == "+ cx + "  cy == " + cy);
        Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, radius).setDuration(500L);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The view is made visible at the start so the growing circle has content to
                // reveal.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    // 执行动画
    public static boolean startCircularRevealAnim(final View view, int x, int y) {
        int w = AppHelper.getScreenWidth();
        int h = AppHelper.getScreenHeight();
        // The radius is the screen diagonal, so the circle covers the view from any centre on
        // screen; 1080 by 1920 gives about 2203.
        float radius = (float) Math.sqrt(w * w + h * h);

        // Returns true when the view is being shown, and false when it is being hidden or is in
        // any other state.
        if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
            showView(x,y,view,radius);
            return true;
        } else if (view.getVisibility() == View.VISIBLE) {
            hideView(x,y,view,radius);
            return false;
        }
        return false;
    }


    /**
     * 从当前view延伸出来
     */
    public static void startRevealAnimWithView(final View view){
        // The centre comes from the view's own size, in the view's coordinates.
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        // Half the diagonal reaches the corners: a 200 by 100 view gives centre 100,50 and a
        // radius of about 111.8.
        float radius = (float) Math.hypot(x, y);
        // Here only GONE leads to showing, so an INVISIBLE view matches neither branch.
        if (view.getVisibility() == View.GONE) {
            showView(x,y,view,radius);
        }else if (view.getVisibility() == View.VISIBLE) {
            hideView(x,y,view,radius);
        }
    }

}
