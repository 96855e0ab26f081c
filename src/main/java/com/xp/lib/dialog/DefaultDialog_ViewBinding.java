/*
 * Wires a DefaultDialog's message, cancel, other and OK text views to views in its layout, and
 * clears them again on unbind. The one-argument constructor searches the dialog window's decor
 * view and hands it to the two-argument constructor, which stores the target and fills the four
 * fields. unbind nulls those fields, and a second call throws.
 */
package com.xp.lib.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.lib.R;

public class DefaultDialog_ViewBinding implements Unbinder {

    private DefaultDialog target;

    @UiThread
    public DefaultDialog_ViewBinding(DefaultDialog target) {
        // getWindow() must return a window at this point, or the decor-view lookup fails before
        // any field is bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DefaultDialog_ViewBinding(DefaultDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView; the quoted text
        // names the field in that error.
        target.tvDialogMessage = Utils.findRequiredViewAsType(source, R.id.tvDialogMessage, "field 'tvDialogMessage'", TextView.class);
        target.tvDialogCancel = Utils.findRequiredViewAsType(source, R.id.tvDialogCancel, "field 'tvDialogCancel'", TextView.class);
        target.tvDialogOther = Utils.findRequiredViewAsType(source, R.id.tvDialogOther, "field 'tvDialogOther'", TextView.class);
        target.tvDialogOk = Utils.findRequiredViewAsType(source, R.id.tvDialogOk, "field 'tvDialogOk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DefaultDialog target = this.target;
        // Because target is nulled first, calling unbind a second time reaches this exception
        // instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDialogMessage = null;
        target.tvDialogCancel = null;
        target.tvDialogOther = null;
        target.tvDialogOk = null;
    }
}
