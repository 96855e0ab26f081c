/*
 * Looks up the name-setting screen's input field and character count label and stores them in the
 * activity; unbind reverses this once.
 */
package com.xp.xyz.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class UserNameSettingActivity_ViewBinding implements Unbinder {

    private UserNameSettingActivity target;

    @UiThread
    public UserNameSettingActivity_ViewBinding(UserNameSettingActivity target, View source) {
        this.target = target;

        // Both views are required: a missing id aborts construction with an exception naming the
        // field.
        target.etUserInfoSettingName = Utils.findRequiredViewAsType(source, R.id.etUserInfoSettingName, "field 'etUserInfoSettingName'", EditText.class);
        target.tvUserInfoSettingNameCount = Utils.findRequiredViewAsType(source, R.id.tvUserInfoSettingNameCount, "field 'tvUserInfoSettingNameCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserNameSettingActivity target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserInfoSettingName = null;
        target.tvUserInfoSettingNameCount = null;
    }
}
