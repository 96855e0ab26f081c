/*
 * Binds the profile screen's round head image and menu list to the activity's fields, and clears
 * them on unbind. No click listeners are attached here, so unbind only nulls the two fields.
 */
package com.xp.xyz.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xp.lib.widget.CircleImageView;
import com.xp.xyz.R;

public class UserInfoSettingActivity_ViewBinding implements Unbinder {

    private UserInfoSettingActivity target;

    @UiThread
    public UserInfoSettingActivity_ViewBinding(UserInfoSettingActivity target, View source) {
        this.target = target;

        target.ivUserInfoHead = Utils.findRequiredViewAsType(source, R.id.ivUserInfoHead, "field 'ivUserInfoHead'", CircleImageView.class);
        target.rvUserInfoMenu = Utils.findRequiredViewAsType(source, R.id.rvUserInfoMenu, "field 'rvUserInfoMenu'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled first, so a second unbind call fails the check
        // and throws instead of clearing twice.
        UserInfoSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserInfoHead = null;
        target.rvUserInfoMenu = null;
    }
}
