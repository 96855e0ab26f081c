package com.xp.xyz.widget.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xp.xyz.R;

/**
 * The one floating sales-service button: added to an activity's content at its lower right edge (above
 * a course page's buy bar and scroll button, clear of its tabs), hidden
 * until show(), taken out again by remove(). Taps go to the listener set last.
 */
public class FloatingViewManager {

    private static final FloatingViewManager INSTANCE = new FloatingViewManager();

    private FloatingMagnetView magnetView;
    private FloatingClickListener clickListener;

    public static FloatingViewManager getInstance() {
        return INSTANCE;
    }

    /**
     * Puts the button into the activity's content view (moving it from another activity if
     * needed), still hidden.
     */
    public FloatingViewManager add(Activity activity) {
        if (magnetView == null) {
            magnetView = new FloatingMagnetView(activity.getApplicationContext());
            ImageView icon = new ImageView(activity.getApplicationContext());
            icon.setImageResource(R.mipmap.ic_service_helper);
            int size = activity.getResources().getDimensionPixelSize(R.dimen.px_120);
            magnetView.addView(icon, new FrameLayout.LayoutParams(size, size));
            magnetView.setFloatingClickListener(clickListener);
            magnetView.setVisibility(View.GONE);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (magnetView.getParent() != content) {
            if (magnetView.getParent() != null) {
                ((ViewGroup) magnetView.getParent()).removeView(magnetView);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
            params.bottomMargin = activity.getResources().getDimensionPixelSize(R.dimen.px_120) * 2;
            content.addView(magnetView, params);
        }
        return this;
    }

    public FloatingViewManager show() {
        if (magnetView != null) {
            magnetView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Takes the button out of the activity, if it is there.
     */
    public FloatingViewManager remove(Activity activity) {
        if (magnetView != null && magnetView.getParent() == activity.findViewById(android.R.id.content)) {
            ((ViewGroup) magnetView.getParent()).removeView(magnetView);
        }
        return this;
    }

    public FloatingViewManager setFloatingClickListener(FloatingClickListener listener) {
        clickListener = listener;
        if (magnetView != null) {
            magnetView.setFloatingClickListener(listener);
        }
        return this;
    }
}
