/*
 * Binds five views of a TranslateActivity layout, found by id in the given root view, so that a
 * click on any of them reaches the activity's onClick with the clicked view. unbind later detaches
 * those listeners and drops every reference. The constructor must run once on the UI thread after
 * the layout is inflated, and unbind may be called only once after that.
 */
package com.xp.xyz.activity.mine.translate;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TranslateActivity_ViewBinding implements Unbinder {
    /**
     * Held only so the listeners can reach the activity; unbind sets it to null, which also marks
     * the bindings as cleared.
     */
    private TranslateActivity activity;
    private View firstClickView;
    private View secondClickView;
    private View thirdClickView;
    private View fourthClickView;
    private View fifthClickView;

    @UiThread
    public TranslateActivity_ViewBinding(TranslateActivity activity, View view) {
        this.activity = activity;
        // findRequiredView fails at once if the id is absent from the layout, and the description
        // string names the target in that error. All five listeners call the same onClick, so that
        // method has to tell the views apart by id.
        firstClickView = Utils.findRequiredView(view, 2131296789, "method 'onClick'");
        firstClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        secondClickView = Utils.findRequiredView(view, 2131296788, "method 'onClick'");
        secondClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        thirdClickView = Utils.findRequiredView(view, 2131296790, "method 'onClick'");
        thirdClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        fourthClickView = Utils.findRequiredView(view, 2131297888, "method 'onClick'");
        fourthClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        fifthClickView = Utils.findRequiredView(view, 2131297887, "method 'onClick'");
        fifthClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws rather than doing nothing, because by then the view fields below
        // are already null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        // Clearing each listener breaks the link from the view back to the activity, so a view
        // that outlives the activity cannot call it.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
        fourthClickView.setOnClickListener(null);
        fourthClickView = null;
        fifthClickView.setOnClickListener(null);
        fifthClickView = null;
    }
}
