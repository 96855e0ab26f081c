/*
 * Connects BindMobileSuccessActivity to its layout: the constructor finds the mobile TextView and
 * the login button inside source, stores the TextView in the activity's field and forwards
 * debounced clicks on the button to onViewClicked(). unbind() reverses both steps and may run only
 * once.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class BindMobileSuccessActivity_ViewBinding implements Unbinder {
    private BindMobileSuccessActivity target;

    private View clickView;

    @UiThread
    public BindMobileSuccessActivity_ViewBinding(final BindMobileSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        // The button has no field in the activity, so its view is kept in clickView only so that
        // unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindMobileSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMobile = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
