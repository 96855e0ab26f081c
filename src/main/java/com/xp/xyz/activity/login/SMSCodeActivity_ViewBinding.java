/*
 * Binds SMSCodeActivity's views from a root view into its fields and routes clicks on four of them
 * to the activity's onClick. The constructor must run on the UI thread after the layout is in
 * place, because every lookup is required and throws when its view is missing or has the wrong
 * type. The four clickable views are stored again in this binder so unbind can remove their
 * listeners. unbind nulls the activity's seven view fields, detaches the listeners and throws if
 * called again.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SMSCodeActivity_ViewBinding implements Unbinder {
    private SMSCodeActivity target;
    /**
     * Kept only so unbind can detach the listener set on each of these views.
     */
    private View viewPrefix;
    private View viewGetCode;
    private View viewSubmit;
    private View viewMobileClear;

    @UiThread
    public SMSCodeActivity_ViewBinding(final SMSCodeActivity target, View source) {
        this.target = target;
        // Fetched untyped so that one instance can both fill the activity field and receive a
        // click listener.
        View view = Utils.findRequiredView(source, 2131298050, "field 'tvSMSCodePrefix' and method 'onClick'");
        target.tvSMSCodePrefix = Utils.castView(view, 2131298050, "field 'tvSMSCodePrefix'", TextView.class);
        this.viewPrefix = view;
        // Rapid repeat taps are debounced, and each tap reaches onClick once with this view as v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two input fields and the error text are bound as fields only; they get no listener
        // and need no tracking for unbind.
        target.etSMSCodeMobile = Utils.findRequiredViewAsType(source, 2131296546, "field 'etSMSCodeMobile'", EditText.class);
        target.etSMSCodeVerifyCode = Utils.findRequiredViewAsType(source, 2131296547, "field 'etSMSCodeVerifyCode'", EditText.class);
        View view2 = Utils.findRequiredView(source, 2131298049, "field 'tvSMSCodeGetCode' and method 'onClick'");
        target.tvSMSCodeGetCode = Utils.castView(view2, 2131298049, "field 'tvSMSCodeGetCode'", TextView.class);
        this.viewGetCode = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSMSCodeErrorText = Utils.findRequiredViewAsType(source, 2131298048, "field 'tvSMSCodeErrorText'", TextView.class);
        // The field type is AppCompatButton, so castView throws if the layout supplies another
        // class for this view.
        View view3 = Utils.findRequiredView(source, 2131296394, "field 'btSMSCode' and method 'onClick'");
        target.btSMSCode = Utils.castView(view3, 2131296394, "field 'btSMSCode'", AppCompatButton.class);
        this.viewSubmit = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, 2131296765, "field 'ivSMSCodeMobileClear' and method 'onClick'");
        target.ivSMSCodeMobileClear = Utils.castView(view4, 2131296765, "field 'ivSMSCodeMobileClear'", ImageView.class);
        this.viewMobileClear = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SMSCodeActivity target = this.target;
        if (target != null) {
            // target is cleared first so a repeated unbind reaches the throw below.
            this.target = null;
            target.tvSMSCodePrefix = null;
            target.etSMSCodeMobile = null;
            target.etSMSCodeVerifyCode = null;
            target.tvSMSCodeGetCode = null;
            target.tvSMSCodeErrorText = null;
            target.btSMSCode = null;
            target.ivSMSCodeMobileClear = null;
            // Removing the listeners drops the anonymous listeners that hold the activity as
            // target.
            this.viewPrefix.setOnClickListener(null);
            this.viewPrefix = null;
            this.viewGetCode.setOnClickListener(null);
            this.viewGetCode = null;
            this.viewSubmit.setOnClickListener(null);
            this.viewSubmit = null;
            this.viewMobileClear.setOnClickListener(null);
            this.viewMobileClear = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
