/*
 * Connects CodeLoginActivity to its inflated layout. The constructor looks up the two input fields
 * and four clickable views in source, writes them into the activity's fields, and gives each
 * clickable view a debounced listener that passes the clicked view to onViewClicked, which tells
 * them apart by id. unbind() clears the fields, removes the listeners and marks the binding as
 * used, so it must run at most once.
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

public class CodeLoginActivity_ViewBinding implements Unbinder {
    private CodeLoginActivity target;

    /**
     * Each clickable view is held here as well as in the activity, because unbind nulls the
     * activity fields first and still needs these references to detach the listeners.
     */
    private View btnCodeView;
    private View btnLoginView;
    private View tvAccountPwsLoginView;
    private View tvPrefixView;

    @UiThread
    public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
        this.target = target;

        View view;
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.editMobile, "field 'editMobile'", EditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
        // findRequiredView throws an exception quoting this field and method description if the
        // layout lacks the id, and castView does the same when the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.btnCode, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btnCode, "field 'btnCode'", Button.class);
        btnCodeView = view;
        // DebouncingOnClickListener ignores clicks until a reset posted to the main thread after
        // the previous click has run, and that flag is shared by all such listeners, so a quick
        // double tap on the send-code button fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAccountPwsLogin, "field 'tvAccountPwsLogin' and method 'onViewClicked'");
        target.tvAccountPwsLogin = Utils.castView(view, R.id.tvAccountPwsLogin, "field 'tvAccountPwsLogin'", TextView.class);
        tvAccountPwsLoginView = view;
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
        CodeLoginActivity target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws instead of
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editMobile = null;
        target.editCode = null;
        target.btnCode = null;
        target.btnLogin = null;
        target.tvAccountPwsLogin = null;
        target.tvPrefix = null;

        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvAccountPwsLoginView.setOnClickListener(null);
        tvAccountPwsLoginView = null;
        tvPrefixView.setOnClickListener(null);
        tvPrefixView = null;
    }
}
