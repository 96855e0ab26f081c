/*
 * Connects FindPswActivity to its layout: the constructor finds the mobile, code and two password
 * fields plus three clickable views (get-code button, save button and country prefix) in source,
 * stores all of them in the activity and routes debounced clicks on the clickable ones to
 * onViewClicked(View). unbind() nulls those fields, detaches the three listeners, and throws if
 * called a second time.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class FindPswActivity_ViewBinding implements Unbinder {
    private FindPswActivity target;

    /**
     * Only views that received a listener are kept here; the four EditTexts need no cleanup beyond
     * nulling the activity fields.
     */
    private View btnGetCodeView;
    private View btnSaveView;
    private View tvPrefixView;

    @UiThread
    public FindPswActivity_ViewBinding(final FindPswActivity target, View source) {
        this.target = target;

        View view;
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnGetCode, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btnGetCode, "field 'btnGetCode'", Button.class);
        btnGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Lookups run in declaration order, so a missing id stops binding at that point with an
        // exception quoting the field description, leaving later fields unset.
        target.editPsw = Utils.findRequiredViewAsType(source, R.id.editPsw, "field 'editPsw'", EditText.class);
        target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.editPsw2, "field 'editPsw2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrefix, "field 'tvPrefix' and method 'onViewClicked'");
        target.tvPrefix = Utils.castView(view, R.id.tvPrefix, "field 'tvPrefix'", TextView.class);
        tvPrefixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPswActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else means a repeated call hits the null check above
        // rather than running the cleanup twice.
        this.target = null;

        target.editMobile = null;
        target.editCode = null;
        target.btnGetCode = null;
        target.editPsw = null;
        target.editPsw2 = null;
        target.btnSave = null;
        target.tvPrefix = null;

        // Removing the listeners drops their references to the activity, which each anonymous
        // listener captured from the final constructor parameter.
        btnGetCodeView.setOnClickListener(null);
        btnGetCodeView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        tvPrefixView.setOnClickListener(null);
        tvPrefixView = null;
    }
}
