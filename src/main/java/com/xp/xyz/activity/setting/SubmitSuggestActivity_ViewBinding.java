/*
 * Binds SubmitSuggestActivity's message and contact inputs and its counter text. Clicks on the
 * send view go to the activity's no-argument onViewClicked, and unbind clears all of it once.
 */
package com.xp.xyz.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

/**
 * 意见反馈
 */
public class SubmitSuggestActivity_ViewBinding implements Unbinder {
    private SubmitSuggestActivity target;

    private View viewTvSend;

    @UiThread
    public SubmitSuggestActivity_ViewBinding(final SubmitSuggestActivity target, View source) {
        this.target = target;

        View view;
        target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
        target.tvSumFont = Utils.findRequiredViewAsType(source, R.id.tv_sum_font, "field 'tvSumFont'", TextView.class);
        target.editContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'editContact'", EditText.class);
        // The send view has no field on the target. It is looked up only to attach the click
        // handler, and it is kept locally so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
        viewTvSend = view;
        // Debouncing keeps a fast double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitSuggestActivity target = this.target;
        // Calling unbind again throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editMessage = null;
        target.tvSumFont = null;
        target.editContact = null;

        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
    }
}
