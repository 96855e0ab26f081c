/*
 * Animates view height, rotation and circular reveals through static helpers. collapse, expand and
 * expandView change the layout height on every frame, request a layout and switch visibility at
 * the ends. The two rotate helpers turn an ImageView a quarter turn and then swap in a new
 * drawable at zero rotation. The reveal entry points pick a center, check the current visibility
 * and call showView or hideView, which grow or shrink a clipping circle over 300 ms.
 */
package com.xp.xyz.util;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.xp.xyz.R;

import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.listener.AnimatorEventListener;

public class AnimationUtil {
    /**
     * view点击收缩和展开动画
     *
     * @param view view
     */
    public static void collapse(final View view) {
        // Starts from the current measured height, so the view should already be laid out; for
        // example, 200 px at interpolatedTime 0.25 gives 200 - 50 = 150.
        final int initialHeight = view.getMeasuredHeight();

        final Animation anim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame hides the view instead of setting height 0, so the layout height
                // keeps its last partial value; expand sets it back to 0 before showing the view
                // again.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                // Reporting changing bounds tells the animation framework that the view's size
                // changes while it runs.
                return true;
            }
        };
        anim.setDuration(300);
        view.startAnimation(anim);
    }

    /**
     * set or add rotate anim
     *
     * @param target        set/add rotate anim to this image view
     * @param collapseImage if use set roateImage
     */
    public static void collapseRotate(final ImageView target, @DrawableRes final int collapseImage) {
        // Turns the icon a quarter turn counter-clockwise over 200 ms; when it ends, the rotation
        // snaps back to 0 and the new drawable is set. A cancelled run keeps its partial angle and
        // the old image.
        ViewCompat.animate(target)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .rotation(-90)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        target.setRotation(0f);
                        target.setImageResource(collapseImage);
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).start();
    }

    /**
     * 点击收缩和展开动画
     *
     * @param v v
     */
    public static void expand(final View v) {
        // Measures at the parent's exact width with unconstrained height to find the natural
        // height, so the parent must be a View that has already been laid out.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, heightSpec);
        final int targetHeight = v.getMeasuredHeight();

        // Height is zeroed before the view becomes visible, so it never appears at full size for a
        // frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT so the view can resize with its content
                // afterwards; earlier frames scale, for example 300 px at 0.5 gives 150.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(300);
        v.startAnimation(a);
    }

    /**
     * set or add rotate anim
     *
     * @param target      set/add rotate anim to this image view
     * @param expandImage if use set roateImage
     */
    public static void expandRotate(final ImageView target, @DrawableRes final int expandImage) {
        // Same as collapseRotate, but the quarter turn before the image swap is clockwise.
        ViewCompat.animate(target)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .rotation(90)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        target.setRotation(0f);
                        target.setImageResource(expandImage);
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).start();
    }

    /**
     * 控制view的展开和收缩，如果展开则逐渐展开,否则逐渐缩小
     */
    public static void expandView(final View view, boolean isExpand, int expandedHeight) {
        ValueAnimator valueAnimator;
        if (isExpand) {
            // Animates between 0 and expandedHeight in the requested direction, running for 500 ms
            // after a 500 ms delay.
            valueAnimator = ValueAnimator.ofFloat(0, expandedHeight);
        } else {
            valueAnimator = ValueAnimator.ofFloat(expandedHeight, 0);
        }
        valueAnimator.setDuration(500);
        valueAnimator.setStartDelay(500);
        valueAnimator.addUpdateListener(animation -> {
            float height = (Float) animation.getAnimatedValue();
            view.getLayoutParams().height = (int) height;
            // Visibility follows the truncated height on each frame: any value below 1, including
            // the final 0 of a collapse, makes the view GONE, and any other value makes it
            // VISIBLE.
            if (view.getLayoutParams().height == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            view.requestLayout();
        });
        valueAnimator.start();
    }

    public static void hideView(int cx, int cy, final View animView) {
        // The radius shrinks from hypot(cx, cy), the center's distance to the view's top-left
        // corner, down to 0; with the center at the view's middle, that distance is half the
        // diagonal and reaches every corner. The view becomes INVISIBLE only when the animation
        // ends.
        Animator hideAnimator = ViewAnimationUtils.createCircularReveal(animView, cx, cy, (float) Math.hypot(cx, cy), 0)
                .setDuration(300);
        hideAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        hideAnimator.addListener(new AnimatorEventListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animView.setVisibility(View.INVISIBLE);
            }
        });
        hideAnimator.start();
    }

    public static boolean startCircularRevealAnim(View animView) {
        int w = UiUtil.getScreenWidth();
        int h = UiUtil.getStateBarHeight();
        double diagonalLength = Math.sqrt(w * w + h * h);  // 直角三角形的斜边
        // The circle is centered a set dimension in from the screen's right edge and a set
        // dimension below the status bar.
        int cx = (int) UiUtil.getScreenWidth() - UiUtil.getDimens(R.dimen.px_52); //圆心坐标
        int cy = (int) UiUtil.getStateBarHeight() + UiUtil.getDimens(R.dimen.px_28);
        // A GONE or INVISIBLE view is revealed and true is returned; a VISIBLE view is hidden and
        // false is returned.
        if (animView.getVisibility() == View.GONE
                || animView.getVisibility() == View.INVISIBLE) {
            showView(cx, cy, animView);
            return true;
        } else if (animView.getVisibility() == View.VISIBLE) {
            hideView(cx, cy, animView);
        }
        return false;
    }

    public static void showView(int cx, int cy, final View animView) {
        Logs.i("showView", "cx == " + cx + "  cy == " + cy);
        Animator showAnimator = ViewAnimationUtils.createCircularReveal(animView, cx, cy, 0, (float) Math.hypot(cx, cy))
                .setDuration(300);
        showAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        showAnimator.addListener(new AnimatorEventListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The view is made visible when the animation starts so the growing circle can be
                // seen; the radius grows from 0 to hypot(cx, cy).
                animView.setVisibility(View.VISIBLE);
            }
        });
        showAnimator.start();
    }

    public static void startRevealAnimWithView(View animView) {
        // Centers on the view's middle, so the view must already be laid out; only INVISIBLE views
        // are shown, so a GONE view does nothing here, unlike in startCircularRevealAnim.
        int cx = animView.getWidth() / 2;
        int cy = animView.getHeight() / 2;
        if (animView.getVisibility() == View.INVISIBLE)
            showView(cx, cy, animView);
        else if (animView.getVisibility() == View.VISIBLE)
            hideView(cx, cy, animView);
    }

    /**
     * cx and cy are in the view's own coordinates, and the radius reaches only as far as the
     * distance from that point to the view's top-left corner.
     */
    public static void startRevealAnimWithView(View animView, int cx, int cy) {
        if (animView.getVisibility() == View.INVISIBLE)
            showView(cx, cy, animView);
        else if (animView.getVisibility() == View.VISIBLE)
            hideView(cx, cy, animView);
    }
}
