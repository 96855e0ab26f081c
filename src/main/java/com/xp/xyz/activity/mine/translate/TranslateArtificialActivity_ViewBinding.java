/*
 * Wires the form screen's views. The list and the shadow layout are found by id and assigned to
 * the activity's fields, and the submit button is both assigned and given a click listener that
 * forwards to onClick. unbind nulls those fields, detaches the listener, and throws if called a
 * second time.
 */
package com.xp.xyz.activity.mine.translate;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.enjoytoday.shadow.ShadowLayout;

public class TranslateArtificialActivity_ViewBinding implements Unbinder {
    private TranslateArtificialActivity activity;
    /**
     * Kept apart from the activity's fields so unbind can still remove the listener after those
     * fields are nulled.
     */
    private View submitView;

    @UiThread
    public TranslateArtificialActivity_ViewBinding(TranslateArtificialActivity activity, View view) {
        this.activity = activity;
        activity.rvArtificialTranslate = Utils.findRequiredViewAsType(view, 2131297064, "field 'rvArtificialTranslate'", RecyclerView.class);
        activity.slWithdraw = Utils.findRequiredViewAsType(view, 2131297198, "field 'slWithdraw'", ShadowLayout.class);
        submitView = Utils.findRequiredView(view, 2131296365, "field 'btArtificialTranslateSubmit' and method 'onClick'");
        // castView checks that the found view is a Button, so a different widget under this id
        // fails at bind time rather than at first use.
        activity.btArtificialTranslateSubmit = Utils.castView(submitView, 2131296365, "field 'btArtificialTranslateSubmit'", Button.class);
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TranslateArtificialActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        target.rvArtificialTranslate = null;
        target.slWithdraw = null;
        target.btArtificialTranslateSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
