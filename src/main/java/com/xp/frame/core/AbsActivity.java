/*
 * Base activity that inflates its layout through data binding, registers itself with
 * ActivityManager and passes activity and permission results on to the ConfirmDialog singleton.
 * onCreate calls initBinding and then initData, so an initData override runs with the binding
 * already set and the activity registered.
 */
package com.xp.frame.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lib.frame.common.helper.ActivityUtils;

public abstract class AbsActivity<VB extends ViewDataBinding> extends AppCompatActivity {

    private VB binding;

    protected ActivityManager activityManager;

    protected void initData(Bundle savedInstanceState) {

    }

    protected abstract int getLayoutId();

    private void initBinding() {
        activityManager = ActivityManager.getInstance();
        // Registered before the content is set; unregistration happens in finish() and in
        // onDestroy().
        activityManager.register(this);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Runs after setContentView, so the layout is already in place when it is applied.
        ActivityUtils.apply(this);
        binding.getRoot();
    }
    @Override
    public void finish() {
        super.finish();
        activityManager.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The super call comes first, so fragments still receive the result before ConfirmDialog
        // sees it.
        ConfirmDialog.getInstance().handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityManager.unregister(this);
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are likewise passed on after the default handling.
        ConfirmDialog.getInstance().handlePermissionResult(requestCode, permissions, grantResults);
    }
}
