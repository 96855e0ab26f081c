/*
 * Connects a SubmitPhonePopupWindows to its inflated layout. The constructor finds the etMobile
 * EditText and the tvSubmit and tvCancel views in the source view, stores the text field on the
 * target, and routes both clicks to the target's single onClick. unbind reverses all of this and
 * may run only once per binding.
 */
package com.xp.xyz.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class SubmitPhonePopupWindows_ViewBinding implements Unbinder {
  private SubmitPhonePopupWindows target;

  /**
   * Kept only so unbind can detach the click listener, because the target has no field for this
   * view.
   */
  private View submitView;

  private View cancelView;

  @UiThread
  public SubmitPhonePopupWindows_ViewBinding(final SubmitPhonePopupWindows target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    submitView = view;
    // Both buttons share target.onClick, which must tell them apart by the clicked view's id;
    // DebouncingOnClickListener filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    cancelView = view;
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
    SubmitPhonePopupWindows target = this.target;
    // The first unbind clears this.target, so a second call throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;

    submitView.setOnClickListener(null);
    submitView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
