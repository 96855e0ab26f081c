/*
 * Binds the update dialog's message text, two buttons and ignore checkbox into the dialog, and
 * routes taps on both buttons to its onClick through debounced listeners. unbind may run only
 * once; it nulls the four fields and then removes both listeners.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class AppUpdateDialog_ViewBinding implements Unbinder {

    private AppUpdateDialog target;

    private View ignoreView;

    private View submitView;

    @UiThread
    public AppUpdateDialog_ViewBinding(AppUpdateDialog target, View source) {
        this.target = target;

        View view;
        target.tvAppUpdateMessage = Utils.findRequiredViewAsType(source, R.id.tvAppUpdateMessage, "field 'tvAppUpdateMessage'", TextView.class);
        // One lookup serves two uses: castView checks the view's class for the field, and the same
        // view receives the click listener.
        view = Utils.findRequiredView(source, R.id.btAppUpdateIgnore, "field 'btAppUpdateIgnore' and method 'onClick'");
        target.btAppUpdateIgnore = Utils.castView(view, R.id.btAppUpdateIgnore, "field 'btAppUpdateIgnore'", AppCompatButton.class);

        // Saved because unbind must detach this listener after the dialog's field has been nulled.
        ignoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btAppUpdateSubmit, "field 'btAppUpdateSubmit' and method 'onClick'");
        target.btAppUpdateSubmit = Utils.castView(view, R.id.btAppUpdateSubmit, "field 'btAppUpdateSubmit'", AppCompatButton.class);

        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The checkbox is looked up last. If any earlier id is missing, construction aborts before
        // this point and leaves the dialog partly bound.
        target.cbIgnoreUpdate = Utils.findRequiredViewAsType(source, R.id.cbIgnoreUpdate, "field 'cbIgnoreUpdate'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppUpdateDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAppUpdateMessage = null;
        target.btAppUpdateIgnore = null;
        target.btAppUpdateSubmit = null;
        target.cbIgnoreUpdate = null;

        // The saved references are used here, not the dialog's fields, because those fields were
        // nulled just above.
        ignoreView.setOnClickListener(null);
        ignoreView = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
