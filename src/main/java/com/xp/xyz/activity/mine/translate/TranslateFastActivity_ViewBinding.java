/*
 * Connects the quick translation screen to its layout. Seven views are found by id and stored in
 * the activity's fields, and the source label, swap icon, target label and submit button also get
 * click listeners that all forward to the single onClick. The four clickable views are kept here
 * too, so unbind can detach their listeners after nulling the activity fields. unbind runs once; a
 * second call throws.
 */
package com.xp.xyz.activity.mine.translate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.enjoytoday.shadow.ShadowLayout;

public class TranslateFastActivity_ViewBinding implements Unbinder {
    private TranslateFastActivity activity;
    /**
     * Kept apart from the activity's fields, which unbind nulls first, so the listeners can still
     * be removed afterwards.
     */
    private View fromLanguageView;
    private View swapView;
    private View toLanguageView;
    private View submitView;

    @UiThread
    public TranslateFastActivity_ViewBinding(TranslateFastActivity activity, View view) {
        this.activity = activity;
        activity.llLanguageSelect = Utils.findRequiredViewAsType(view, 2131296841, "field 'llLanguageSelect'", LinearLayout.class);
        // Each clickable view is found once and then cast, so one lookup serves both the field and
        // the listener. A missing id or a wrong widget type fails here, at bind time.
        fromLanguageView = Utils.findRequiredView(view, 2131298105, "field 'tvTranslateFastFrom' and method 'onClick'");
        activity.tvTranslateFastFrom = Utils.castView(fromLanguageView, 2131298105, "field 'tvTranslateFastFrom'", TextView.class);
        fromLanguageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        swapView = Utils.findRequiredView(view, 2131296695, "field 'ivLanguageSwitch' and method 'onClick'");
        activity.ivLanguageSwitch = Utils.castView(swapView, 2131296695, "field 'ivLanguageSwitch'", ImageView.class);
        swapView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        toLanguageView = Utils.findRequiredView(view, 2131298108, "field 'tvTranslateFastTo' and method 'onClick'");
        activity.tvTranslateFastTo = Utils.castView(toLanguageView, 2131298108, "field 'tvTranslateFastTo'", TextView.class);
        toLanguageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        // The text input and the shadow layout get no listener here; the activity attaches its own
        // text watcher.
        activity.etTranslateFrom = Utils.findRequiredViewAsType(view, 2131296553, "field 'etTranslateFrom'", EditText.class);
        submitView = Utils.findRequiredView(view, 2131296399, "field 'btTranslateSubmit' and method 'onClick'");
        activity.btTranslateSubmit = Utils.castView(submitView, 2131296399, "field 'btTranslateSubmit'", Button.class);
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
        activity.slSubmit = Utils.findRequiredViewAsType(view, 2131297197, "field 'slSubmit'", ShadowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after the field is nulled, so this same call
        // can clear its view fields.
        TranslateFastActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        target.llLanguageSelect = null;
        target.tvTranslateFastFrom = null;
        target.ivLanguageSwitch = null;
        target.tvTranslateFastTo = null;
        target.etTranslateFrom = null;
        target.btTranslateSubmit = null;
        target.slSubmit = null;

        // Removing the listeners drops their hold on the activity, so these views no longer
        // forward clicks to it.
        fromLanguageView.setOnClickListener(null);
        fromLanguageView = null;
        swapView.setOnClickListener(null);
        swapView = null;
        toLanguageView.setOnClickListener(null);
        toLanguageView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
