/*
 * Binds the three password boxes and the submit button of ModifyPasswordActivity by id and sends
 * submit taps to onViewClicked. The constructor fails if any view is missing or has the wrong
 * type. unbind clears the fields and removes the click listener. unbind can run only once, because
 * it clears the stored target on the first call.
 */
package com.xp.xyz.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Kept so unbind can remove the listener from the same view that btnSubmit points to.
   */
  private View submitView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.edtOldPws = Utils.findRequiredViewAsType(source, R.id.edt_old_pws, "field 'edtOldPws'", EditText.class);
    target.edtNewPws = Utils.findRequiredViewAsType(source, R.id.edt_new_pws, "field 'edtNewPws'", EditText.class);
    target.edtRepeatPws = Utils.findRequiredViewAsType(source, R.id.edt_repeat_pws, "field 'edtRepeatPws'", EditText.class);
    // One lookup serves both the btnSubmit field and the click listener, so the cast and the
    // listener act on the same view.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap starts a
    // single password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.edtOldPws = null;
    target.edtNewPws = null;
    target.edtRepeatPws = null;
    target.btnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
