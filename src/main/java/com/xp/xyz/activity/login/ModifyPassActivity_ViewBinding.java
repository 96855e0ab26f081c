/*
 * Binds ModifyPassActivity's three password edit fields, their three toggle views and the submit
 * button to its fields. Clicks on the toggles and the button go to the activity's onClick(View).
 * The edit fields are only stored; the four clickable views are also kept here so unbind can
 * detach their listeners. unbind nulls all seven activity fields, then clears the listeners, and
 * works only once.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class ModifyPassActivity_ViewBinding implements Unbinder {
  private ModifyPassActivity target;

  private View ivModifyPassOldPassToggleView;

  private View ivModifyPassPassToggleView;

  private View ivModifyPassPassConfirmToggleView;

  private View btModifyPassSubmitView;

  /**
   * Must run on the main thread. Every id is required and typed, and a mismatch throws
   * IllegalStateException quoting the field name given.
   */
  @UiThread
  public ModifyPassActivity_ViewBinding(final ModifyPassActivity target, View source) {
    this.target = target;

    // Each edit field is bound with its type in one call. The toggle after it is found as a View,
    // cast for the activity, kept for unbind and given a listener.
    View view;
    target.etModifyPassOldPass = Utils.findRequiredViewAsType(source, R.id.et_modify_pass_old_pass, "field 'etModifyPassOldPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_pass_old_pass_toggle, "field 'ivModifyPassOldPassToggle' and method 'onClick'");
    target.ivModifyPassOldPassToggle = Utils.castView(view, R.id.iv_modify_pass_old_pass_toggle, "field 'ivModifyPassOldPassToggle'", ImageView.class);
    ivModifyPassOldPassToggleView = view;
    // Every listener forwards to the same onClick, so the activity decides by the clicked view.
    // The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etModifyPassPass = Utils.findRequiredViewAsType(source, R.id.et_modify_pass_pass, "field 'etModifyPassPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_pass_pass_toggle, "field 'ivModifyPassPassToggle' and method 'onClick'");
    target.ivModifyPassPassToggle = Utils.castView(view, R.id.iv_modify_pass_pass_toggle, "field 'ivModifyPassPassToggle'", ImageView.class);
    ivModifyPassPassToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etModifyPassPassConfirm = Utils.findRequiredViewAsType(source, R.id.et_modify_pass_pass_confirm, "field 'etModifyPassPassConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_modify_pass_pass_confirm_toggle, "field 'ivModifyPassPassConfirmToggle' and method 'onClick'");
    target.ivModifyPassPassConfirmToggle = Utils.castView(view, R.id.iv_modify_pass_pass_confirm_toggle, "field 'ivModifyPassPassConfirmToggle'", ImageView.class);
    ivModifyPassPassConfirmToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_modify_pass_submit, "field 'btModifyPassSubmit' and method 'onClick'");
    // Typed as android.widget.Button, so the layout's view must be a Button or a subclass.
    target.btModifyPassSubmit = Utils.castView(view, R.id.bt_modify_pass_submit, "field 'btModifyPassSubmit'", Button.class);
    btModifyPassSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target first makes a second unbind throw at the next check.
    ModifyPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etModifyPassOldPass = null;
    target.ivModifyPassOldPassToggle = null;
    target.etModifyPassPass = null;
    target.ivModifyPassPassToggle = null;
    target.etModifyPassPassConfirm = null;
    target.ivModifyPassPassConfirmToggle = null;
    target.btModifyPassSubmit = null;

    // Clearing each listener drops the captured target reference the view has held since
    // construction.
    ivModifyPassOldPassToggleView.setOnClickListener(null);
    ivModifyPassOldPassToggleView = null;
    ivModifyPassPassToggleView.setOnClickListener(null);
    ivModifyPassPassToggleView = null;
    ivModifyPassPassConfirmToggleView.setOnClickListener(null);
    ivModifyPassPassConfirmToggleView = null;
    btModifyPassSubmitView.setOnClickListener(null);
    btModifyPassSubmitView = null;
  }
}
