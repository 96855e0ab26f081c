/*
 * Wires AlterPswActivity's layout views into its fields and sends taps on the code button and the
 * submit button to onViewClicked. The constructor looks up each view by id in source and fails if
 * any view is missing or has the wrong type. Between construction and unbind the instance holds
 * the target and the two clickable views. unbind undoes all of this and may run only once.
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

public class AlterPswActivity_ViewBinding implements Unbinder {
  private AlterPswActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view that tvCode points to.
   */
  private View tvCodeView;

  private View submitView;

  @UiThread
  public AlterPswActivity_ViewBinding(final AlterPswActivity target, View source) {
    this.target = target;

    View view;
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.editPswOld = Utils.findRequiredViewAsType(source, R.id.edit_psw_old, "field 'editPswOld'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // Both listeners pass the tapped view to onViewClicked, so the activity tells the code button
    // from submit by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view gets no field on the target; only its click is routed.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    AlterPswActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.editPswOld = null;
    target.editPsw = null;
    target.editPsw2 = null;
    target.editCode = null;
    target.tvCode = null;

    // Listeners are removed so the views no longer reach back to the unbound activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
