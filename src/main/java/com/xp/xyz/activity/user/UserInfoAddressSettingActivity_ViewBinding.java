/*
 * Fills the address-setting screen's edit field and count label from the layout, and clears them
 * again later. The constructor looks up both views under the given source view, and unbind
 * reverses this once.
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

public class UserInfoAddressSettingActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the binding as spent.
     */
    private UserInfoAddressSettingActivity target;

    @UiThread
    public UserInfoAddressSettingActivity_ViewBinding(UserInfoAddressSettingActivity target,
                                                      View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain both views.
        target.etUserInfoSettingAddress = Utils.findRequiredViewAsType(source, R.id.etUserInfoSettingAddress, "field 'etUserInfoSettingAddress'", EditText.class);
        target.tvUserInfoSettingAddressCount = Utils.findRequiredViewAsType(source, R.id.tvUserInfoSettingAddressCount, "field 'tvUserInfoSettingAddressCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoAddressSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUserInfoSettingAddress = null;
        target.tvUserInfoSettingAddressCount = null;
    }
}
