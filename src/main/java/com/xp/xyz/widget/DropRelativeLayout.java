/*
 * Lets the user drag this RelativeLayout around the screen with one finger. onMeasure caches the
 * view's own size and the screen bounds. onTouchEvent then moves the view on each move event by
 * the raw finger delta, clamps the new box to those bounds, and applies it through layoutView,
 * which rewrites the layout params as parent-aligned margins. While dragging, the children with
 * ids center, left_colse and right_colse are toggled so that one of them shows whether the view
 * touches the left edge, the right edge, or neither. Dragging relies on onMeasure having run
 * first, because the clamping reads the values it caches.
 */
package com.xp.xyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.xp.lib.baseutil.Logs;
import com.xp.xyz.R;

public class DropRelativeLayout extends RelativeLayout {
    /**
     * Raw screen coordinates of the previous event. Each move is measured from here rather than
     * from the down point, so one event's delta is never applied twice.
     */
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Raw coordinates at ACTION_DOWN, compared with the release position on ACTION_UP.
     */
    private float downX;
    private float downY;
    /**
     * Screen-space limits for the right and bottom edges, refreshed on every measure pass.
     */
    private int maxBottom;
    private int maxRight;
    public ClickListener clickListener;
    private boolean isClick = false;
    private final Context context;
    /**
     * Measured size, used to rebuild the far edge after clamping so the view keeps its size.
     */
    private int viewWidth;
    private int viewHeight;

    public interface ClickListener {

    }

    public DropRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Reads the default display's metrics in pixels, so it needs only a Context and no attached
     * view.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Places v at the given box inside its parent. Width and height come from the box, and margins
     * pin it in place: left and top as given, and right and bottom as the parent's size minus
     * right and bottom. For example, a parent 1080 wide with left 100 and right 400 gives a left
     * margin of 100 and a right margin of 680. The parent must be a View that is already laid out,
     * since its width and height are read.
     */
    private void layoutView(final View v, final int left, final int top, final int right, final int bottom) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(right - left,
                bottom - top);
        // 对齐父布局四边，再用 margin 定位
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        View rootView = (View) v.getParent();
        params.setMargins(left, top, rootView.getWidth() - right, rootView.getHeight() - bottom);
        v.setLayoutParams(params);

    }

    /**
     * Returns 0 when the system has no config_showNavigationBar resource (getIdentifier gives 0).
     * Otherwise it returns the platform's navigation_bar_height dimension in pixels.
     */
    public int getNavigationBarHeight() {
        int result = 0;
        //获取系统界面的配置id
        int resourceId = getResources()
                .getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            //获取当前导航栏高度
            int id = this.context.getResources().
                    getIdentifier("navigation_bar_height",
                            "dimen", "android");
            result = this.context.getResources().
                    getDimensionPixelSize(id);
        }
        return result;
    }
    /**
     * Looks up the platform status_bar_height dimension by name and returns it in pixels.
     */
    public int getStatusBarHeight() {
        int id = this.getResources().
                getIdentifier("status_bar_height",
                        "dimen", "android");
        return this.getResources().
                getDimensionPixelSize(id);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        maxRight = getScreenWidth(context);
        // The bottom limit is the screen height minus the status bar. For example, a 2400 px
        // screen with an 80 px status bar gives maxBottom 2320.
        maxBottom = getScreenHeight(context) - getStatusBarHeight();
    }
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // The super result is ignored. Every action except a disabled view returns true, so this
        // view keeps receiving the rest of the gesture.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isClick = false;
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
                downX = event.getRawX();
                downY = event.getRawY();
                // Raises this view above its siblings in the parent's drawing order, so other
                // views do not cover it while it is dragged.
                bringToFront();
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are raw screen pixels truncated to int.
                int disX = (int) (event.getRawX() - lastTouchX);
                int disY = (int) (event.getRawY() - lastTouchY);
                Logs.e( "-X-" + disX + "-Y-" + disY);
                // Candidate box: the current layout position shifted by the delta.
                int l = getLeft() + disX;
                int r = getRight() + disX;
                int t = getTop() + disY;
                int b = getBottom() + disY;

                // Past the left edge the box snaps to 0 and keeps its width. Past maxRight it
                // snaps so that its right edge equals maxRight. For example, maxRight 1080,
                // viewWidth 200 and r 1100 give r 1080 and l 880.
                if (l < 0) {
                    l = 0;
                    r = l + viewWidth;
                    // findViewById returns null for an absent id. The catch absorbs the resulting
                    // exception so the move still happens.
                    try {
                        findViewById(R.id.center).setVisibility(INVISIBLE);
                        findViewById(R.id.left_colse).setVisibility(VISIBLE);
                        findViewById(R.id.right_colse).setVisibility(INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (r > maxRight) {
                    r = maxRight;
                    l = r - viewWidth;
                    try {
                        findViewById(R.id.center).setVisibility(INVISIBLE);
                        findViewById(R.id.left_colse).setVisibility(INVISIBLE);
                        findViewById(R.id.right_colse).setVisibility(VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        findViewById(R.id.center).setVisibility(VISIBLE);
                        findViewById(R.id.left_colse).setVisibility(INVISIBLE);
                        findViewById(R.id.right_colse).setVisibility(INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Vertical clamping works the same way, independent of the horizontal clamp, so
                // the view can slide along an edge.
                if (t < 0) {
                    t = 0;
                    b = t + viewHeight;
                } else if (b > maxBottom) {
                    b = maxBottom;
                    t = b - viewHeight;
                }
                layoutView(this, l, t, r, b);
                // Resets the reference point so the next delta is taken from this event.
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int x = (int) (event.getRawX() - downX);
                int y = (int) (event.getRawY() - downY);
                isClick = Math.abs(x) < 10 || Math.abs(y) < 10;
                break;
            case MotionEvent.ACTION_CANCEL:
                // Only the pressed state is cleared; the view stays where the last move left it.
                setPressed(false);
                break;
            default:
                break;
        }
        return true;
    }

    public void setOnClickListener(final ClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
