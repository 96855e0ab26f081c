/*
 * Provides static view animations for expanding and collapsing content and for circular reveals.
 * collapse and expand animate layout height over 300 ms by rewriting LayoutParams on each frame,
 * and expandView does the same with a ValueAnimator toward a height the caller gives. The rotate
 * helpers turn an icon and then swap its drawable. showView and hideView run a circular reveal
 * from a point, and the remaining methods choose one of them from the view's current visibility.
 */
package com.xp.xyz.util.view;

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

import com.xp.lib.baseutil.Logs;
import com.xp.lib.baseutil.UiUtil;
import com.xp.xyz.R;
import com.xp.xyz.listener.EmptyAnimatorListener;

public class AnimationUtil {
    /**
     * 带动画的关闭视图
     */
    public static void collapse(final View v) {
        // The height is read before any change, so the view must already have been measured. A
        // view that was never laid out starts from zero and only ends up GONE.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the final frame the view is hidden rather than left at height zero. Before
                // that the height shrinks with the interpolated time, e.g. 200 px at 0.25 gives
                // 200 - 50 = 150.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // 动画时长，单位ms
        a.setDuration(300);
        v.startAnimation(a);
    }

    /**
     * 带动画旋转并切换为收起图标
     */
    public static void collapseRotate(final ImageView imageView, @DrawableRes final int collapseImage) {
        // Rotates by -90 degrees, then resets rotation to 0 and sets the new drawable, so the last
        // frame shows that drawable unrotated.
        ViewCompat.animate(imageView)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .rotation(-90)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        imageView.setRotation(0);
                        imageView.setImageResource(collapseImage);
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).start();
    }


    /**
     * 带动画的展开视图
     */
    public static void expand(final View v) {
        // Measures with the parent's exact width and an unbounded height to find the full content
        // height, so the parent must already have a width.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // The height is set to zero before the view becomes visible, so it does not appear at full
        // size before the first frame.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame switches to WRAP_CONTENT, so the view can later resize with its
                // content instead of staying at the measured height.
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
        // 动画时长，单位ms
        a.setDuration(300);
        v.startAnimation(a);
    }


    /**
     * 带动画旋转并切换为展开图标
     */
    public static void expandRotate(final ImageView imageView, @DrawableRes final int expandImage) {
        ViewCompat.animate(imageView)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .rotation(90)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        imageView.setRotation(0);
                        imageView.setImageResource(expandImage);
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).start();
    }

    /**
     * Unlike expand, the target height comes from the caller, and both directions wait 500 ms
     * before running a 500 ms animation.
     */
    public static void expandView(final View view, boolean isExpend, final int height) {
        //设置动画
        ValueAnimator animator;
        if (isExpend) {
            animator = ValueAnimator.ofFloat(0f, height);//高度0~height
        } else {
            animator = ValueAnimator.ofFloat(height, 0f);//高度height~0
        }
        animator.setDuration(500);
        animator.setStartDelay(500);
        //设置更新监听
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            //因为上面设置的起始值是浮点类型，得到的结果也是浮点类型，这里设置的时候需要取整,否则显示效果不对
            view.getLayoutParams().height = (int) value;
            // Visibility follows the truncated height, so any value below 1 hides the view and
            // anything larger shows it. Collapsing from 120 therefore ends GONE.
            if ((int) value == 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            view.requestLayout();
        });
        animator.start();
    }

    public static void showView(int cx, int cy, final View animView) {
        // 显示聊天视图的动效
        Logs.i("showView", "cx == " + cx + "  cy == " + cy);
        // The end radius is the distance from the reveal point to the view's top-left corner. For
        // cx 300 and cy 400 it is 500.
        Animator revealAnim = ViewAnimationUtils.createCircularReveal(animView, cx, cy, 0, (float) Math.hypot(cx, cy)).setDuration(300);
        revealAnim.setInterpolator(new LinearOutSlowInInterpolator());
        revealAnim.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is set when the animation starts, because a hidden view would not
                // show the reveal.
                animView.setVisibility(View.VISIBLE);
            }
        });
        revealAnim.start();
    }

    public static void hideView(int cx, int cy, final View animView) {
        // Shrinks the circle to radius zero and only then makes the view INVISIBLE, which keeps
        // its place in layout.
        Animator revealAnim = ViewAnimationUtils.createCircularReveal(animView, cx, cy, (float) Math.hypot(cx, cy), 0).setDuration(300);
        revealAnim.setInterpolator(new LinearOutSlowInInterpolator());
        revealAnim.addListener(new EmptyAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //设置不可见
                animView.setVisibility(View.INVISIBLE);
            }
        });
        revealAnim.start();
    }


    /**
     * Returns true when it started a show, and false when it started a hide or did nothing. The
     * reveal point sits near the top-right, inset from the screen's right edge and placed below
     * the status bar.
     */
    public static boolean startCircularRevealAnim(View view) {
        int endradius = UiUtil.getScreenWidth();
        int anim = UiUtil.getStateBarHeight();
        double hypot = Math.sqrt(endradius * endradius + anim * anim);
        int x = UiUtil.getScreenWidth() - UiUtil.getDimens(R.dimen.padding_common_10);
        int y = UiUtil.getStateBarHeight() + UiUtil.getDimens(R.dimen.padding_common_30);
        // GONE and INVISIBLE both count as hidden here, unlike the startRevealAnimWithView
        // overloads, which leave GONE views unchanged.
        if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
            showView(x, y, view);
            return true;
        } else if (view.getVisibility() == View.VISIBLE) {
            hideView(x, y, view);
        }
        return false;
    }


    public static void startRevealAnimWithView(View viewRoulette) {
        // Reveals from the view's centre. For a 200 by 100 view the point is (100, 50) and the
        // radius is about 111.8.
        int x = viewRoulette.getWidth() / 2;
        int y = viewRoulette.getHeight() / 2;
        if (viewRoulette.getVisibility() == View.INVISIBLE) {
            showView(x, y, viewRoulette);
        } else if (viewRoulette.getVisibility() == View.VISIBLE) {
            hideView(x, y, viewRoulette);
        }
    }

    public static void startRevealAnimWithView(View viewRoulette, int x, int y) {
        // Same toggle with a point the caller chooses; a GONE view is left unchanged.
        if (viewRoulette.getVisibility() == View.INVISIBLE) {
            showView(x, y, viewRoulette);
        } else if (viewRoulette.getVisibility() == View.VISIBLE) {
            hideView(x, y, viewRoulette);
        }
    }
}
