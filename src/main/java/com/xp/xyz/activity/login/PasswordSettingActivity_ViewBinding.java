/*
 * Binds a PasswordSettingActivity's views from a root view into its fields and sends clicks on
 * five of them to the activity's single onClick. unbind later clears all of this. The constructor
 * runs on the UI thread once the layout behind source exists. Each lookup is required and fails at
 * once if its view is absent. The clickable views are also kept in this binder's own fields so
 * unbind can detach their listeners. An instance can be unbound once; a second call throws.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasswordSettingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and a later unbind uses that null to detect the
     * repeat call.
     */
    private PasswordSettingActivity target;
    private View viewPassToggle;
    private View viewPassConfirmToggle;
    private View viewSubmit;
    private View viewProtocol;
    /**
     * The activity has no field for this view, so this is the only reference unbind has for
     * removing its listener.
     */
    private View viewLoginCancel;

    @UiThread
    public PasswordSettingActivity_ViewBinding(final PasswordSettingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field if the view is
        // missing or is not an EditText, so a layout mismatch fails here and not at first use.
        target.etPasswordSettingPass = Utils.findRequiredViewAsType(source, 2131296542, "field 'etPasswordSettingPass'", EditText.class);
        // The view is looked up once, untyped, so the same instance can be cast into the activity
        // field and also given a listener.
        View view = Utils.findRequiredView(source, 2131296738, "field 'ivPasswordSettingPassToggle' and method 'onClick'");
        target.ivPasswordSettingPassToggle = Utils.castView(view, 2131296738, "field 'ivPasswordSettingPassToggle'", ImageView.class);
        this.viewPassToggle = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // is re-enabled by a posted main-thread task. Every bound view calls the same onClick,
        // which must tell the views apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etPasswordSettingPassConfirm = Utils.findRequiredViewAsType(source, 2131296543, "field 'etPasswordSettingPassConfirm'", EditText.class);
        View view2 = Utils.findRequiredView(source, 2131296737, "field 'ivPasswordSettingPassConfirmToggle' and method 'onClick'");
        target.ivPasswordSettingPassConfirmToggle = Utils.castView(view2, 2131296737, "field 'ivPasswordSettingPassConfirmToggle'", ImageView.class);
        this.viewPassConfirmToggle = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(source, 2131296388, "field 'btPasswordSettingSubmit' and method 'onClick'");
        target.btPasswordSettingSubmit = Utils.castView(view3, 2131296388, "field 'btPasswordSettingSubmit'", Button.class);
        this.viewSubmit = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, 2131297980, "field 'tvPasswordSettingProtocol' and method 'onClick'");
        target.tvPasswordSettingProtocol = Utils.castView(view4, 2131297980, "field 'tvPasswordSettingProtocol'", TextView.class);
        this.viewProtocol = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The description names only the method, so only a listener is attached and the activity
        // gets no reference to this view.
        View view5 = Utils.findRequiredView(source, 2131297976, "method 'onClick'");
        this.viewLoginCancel = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before any other step makes a repeated unbind take the throw path.
        PasswordSettingActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.etPasswordSettingPass = null;
            target.ivPasswordSettingPassToggle = null;
            target.etPasswordSettingPassConfirm = null;
            target.ivPasswordSettingPassConfirmToggle = null;
            target.btPasswordSettingSubmit = null;
            target.tvPasswordSettingProtocol = null;
            this.viewPassToggle.setOnClickListener(null);
            this.viewPassToggle = null;
            this.viewPassConfirmToggle.setOnClickListener(null);
            this.viewPassConfirmToggle = null;
            this.viewSubmit.setOnClickListener(null);
            this.viewSubmit = null;
            this.viewProtocol.setOnClickListener(null);
            this.viewProtocol = null;
            this.viewLoginCancel.setOnClickListener(null);
            this.viewLoginCancel = null;
            return;
        }
        // Reached only when unbind has already run.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
