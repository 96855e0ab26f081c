/*
 * Binds the introduction screen's text input and its count label into the activity, and releases
 * them again on unbind. Binding runs on the UI thread, with a source view whose layout holds both
 * ids.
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

public class UserIntroductionSettingActivity_ViewBinding implements Unbinder {

    private UserIntroductionSettingActivity target;

    @UiThread
    public UserIntroductionSettingActivity_ViewBinding(UserIntroductionSettingActivity target,
                                                       View source) {
        this.target = target;

        // The string argument describes the field in the exception thrown when the view is absent
        // or has the wrong class.
        target.etUserInfoSettingIntroduction = Utils.findRequiredViewAsType(source, R.id.etUserInfoSettingIntroduction, "field 'etUserInfoSettingIntroduction'", EditText.class);
        target.tvUserInfoSettingIntroductionCount = Utils.findRequiredViewAsType(source, R.id.tvUserInfoSettingIntroductionCount, "field 'tvUserInfoSettingIntroductionCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserIntroductionSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so the activity must
        // not use them after this.
        target.etUserInfoSettingIntroduction = null;
        target.tvUserInfoSettingIntroductionCount = null;
    }
}
