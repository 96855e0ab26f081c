/*
 * Binds the password-recovery screen's views into FindPswAct fields and sends taps on three of
 * them to the activity's single onViewClicked handler. Each lookup by id fails during construction
 * if the view is missing or has another type. unbind later clears the fields and detaches the
 * listeners, and it may run only once.
 */
package com.xp.xyz.ui.login.act;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class FindPswAct_ViewBinding implements Unbinder {
  private FindPswAct target;

  /**
   * These view references are kept apart from the activity's fields so that unbind can still reach
   * them to remove listeners after those fields are nulled.
   */
  private View btnGetCodeView;

  private View btnSaveView;

  private View tvPrefixView;

  public FindPswAct_ViewBinding(FindPswAct target) {
    // This uses the window's decor view as the root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FindPswAct_ViewBinding(final FindPswAct target, View source) {
    this.target = target;

    View view;
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // All three clickable views call the same onViewClicked, so the activity must tell them apart
    // by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prefix, "field 'tvPrefix' and method 'onViewClicked'");
    target.tvPrefix = Utils.castView(view, R.id.tv_prefix, "field 'tvPrefix'", TextView.class);
    tvPrefixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindPswAct target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMobile = null;
    target.editCode = null;
    target.btnGetCode = null;
    target.editPsw = null;
    target.editPsw2 = null;
    target.btnSave = null;
    target.tvPrefix = null;

    // Clearing each listener drops the anonymous class, which captures the activity, so the views
    // no longer hold a reference to it.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvPrefixView.setOnClickListener(null);
    tvPrefixView = null;
  }
}
