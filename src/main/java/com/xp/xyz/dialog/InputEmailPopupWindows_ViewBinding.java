/*
 * Assigns the email field, send view and close view of InputEmailPopupWindows from the inflated
 * view and clears them in unbind. It sets no click listeners, because the popup attaches its own
 * in initListener, so unbind has none to detach. A second unbind throws IllegalStateException.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class InputEmailPopupWindows_ViewBinding implements Unbinder
{
    private InputEmailPopupWindows target;

    @UiThread
    public InputEmailPopupWindows_ViewBinding(InputEmailPopupWindows target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or of the wrong type, naming the field in the
        // message.
        target.etEmail = Utils.findRequiredViewAsType(source, 2131296529, "field 'etEmail'", EditText.class);
        target.tvSendEmail = Utils.findRequiredViewAsType(source, 2131298070, "field 'tvSendEmail'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputEmailPopupWindows target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etEmail = null;
        target.tvSendEmail = null;
        target.ivClose = null;

    }
}
