/*
 * Binds ModifyPasswordAct's three EditTexts and its submit Button, and routes the button's clicks
 * to onViewClicked. The button view is kept in a field so unbind can detach the listener and drop
 * all references.
 */
package com.xp.xyz.ui.mine.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class ModifyPasswordAct_ViewBinding implements Unbinder {
  private ModifyPasswordAct target;

  /**
   * Held only so unbind can remove the click listener from this exact view.
   */
  private View btnSubmitView;

  public ModifyPasswordAct_ViewBinding(ModifyPasswordAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordAct_ViewBinding(final ModifyPasswordAct target, View source) {
    this.target = target;

    target.edtOldPws = Utils.findRequiredViewAsType(source, R.id.edt_old_pws, "field 'edtOldPws'", EditText.class);
    target.edtNewPws = Utils.findRequiredViewAsType(source, R.id.edt_new_pws, "field 'edtNewPws'", EditText.class);
    target.edtRepeatPws = Utils.findRequiredViewAsType(source, R.id.edt_repeat_pws, "field 'edtRepeatPws'", EditText.class);
    View view;
    // A single lookup serves both the field and the click handler, so the message names both in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Butterknife's debouncing listener filters rapid repeated taps, which keeps the password
    // request from being sent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPasswordAct target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtOldPws = null;
    target.edtNewPws = null;
    target.edtRepeatPws = null;
    target.btnSubmit = null;

    // Removing the listener releases the anonymous class that holds the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
