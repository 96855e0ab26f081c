/*
 * Binds OpinionFeedbackActivity's two input fields, its counter text and its submit button to
 * views found under a root view. Clicks on submit go to the activity's no-argument onViewClicked.
 * unbind undoes all of this and may run only once.
 */
package com.xp.xyz.activity.setting;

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

public class OpinionFeedbackActivity_ViewBinding implements Unbinder {
    private OpinionFeedbackActivity target;

    /**
     * Kept so unbind can still detach the click listener after the target's btnSubmit field has
     * been cleared.
     */
    private View viewBtnSubmit;

    @UiThread
    public OpinionFeedbackActivity_ViewBinding(final OpinionFeedbackActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if the id is missing from source or the view has the
        // wrong type.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        target.tvWriteNum = Utils.findRequiredViewAsType(source, R.id.tv_write_num, "field 'tvWriteNum'", TextView.class);
        target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        // The debouncing listener drops repeat clicks that arrive before the first one is handled,
        // so a quick double tap calls onViewClicked once.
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
        OpinionFeedbackActivity target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtContent = null;
        target.tvWriteNum = null;
        target.edtContact = null;
        target.btnSubmit = null;

        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
