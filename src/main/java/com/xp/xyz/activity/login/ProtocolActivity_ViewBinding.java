/*
 * Fills ProtocolActivity's WebView and ProgressBar fields from a root view and nulls them in
 * unbind. Each lookup throws if the view is missing or has a different type. Only field references
 * are handled here.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProtocolActivity_ViewBinding implements Unbinder {
    private ProtocolActivity target;

    @UiThread
    public ProtocolActivity_ViewBinding(ProtocolActivity target, View source) {
        this.target = target;
        target.wvProtocol = Utils.findRequiredViewAsType(source, 2131298254, "field 'wvProtocol'", WebView.class);
        target.pbProtocol = Utils.findRequiredViewAsType(source, 2131296968, "field 'pbProtocol'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Checking target for null makes unbind usable once; any later call throws.
        ProtocolActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.wvProtocol = null;
            target.pbProtocol = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
