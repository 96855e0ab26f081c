/*
 * Fills PickCountryActivity's list and search fields from a root view and nulls them again in
 * unbind. Both lookups are required, so a missing view or a wrong type throws in the constructor.
 * No listeners are set here.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PickCountryActivity_ViewBinding implements Unbinder {
    private PickCountryActivity target;

    @UiThread
    public PickCountryActivity_ViewBinding(PickCountryActivity target, View source) {
        this.target = target;
        target.rvPick = Utils.findRequiredViewAsType(source, 2131297158, "field 'rvPick'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, 2131296558, "field 'etSearch'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing the field first means a second unbind finds null and throws.
        PickCountryActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.rvPick = null;
            target.etSearch = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
