/*
 * Binds a ProgressDialog's progress bar field to its layout view and clears it on unbind. By
 * default it searches the dialog window's decor view.
 */
package com.xp.lib.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.lib.R;

public class ProgressDialog_ViewBinding implements Unbinder {

    private ProgressDialog target;

    @UiThread
    public ProgressDialog_ViewBinding(ProgressDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
        this.target = target;
        // The lookup throws if pbDownload is missing or is not a ProgressBar.
        target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pbDownload, "field 'pbDownload'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgressDialog target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbDownload = null;
    }
}
