/*
 * Binds the withdraw confirmation screen to WithdrawSuccessActivity. Two text fields are filled,
 * and one view without a field forwards debounced clicks to target.onClick. unbind reverses both
 * steps and fails if called twice.
 */
package com.xp.xyz.activity.mine.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawSuccessActivity_ViewBinding implements Unbinder {
  private WithdrawSuccessActivity target;

  /**
   * This is the only reference to the clickable view, and unbind needs it to detach the listener.
   */
  private View clickView;

  @UiThread
  public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvWithdrawWeChatName = Utils.findRequiredViewAsType(source, 2131298129, "field 'tvWithdrawWeChatName'", TextView.class);
    target.tvWithDrawAmount = Utils.findRequiredViewAsType(source, 2131298127, "field 'tvWithDrawAmount'", TextView.class);
    view = Utils.findRequiredView(source, 2131296370, "method 'onClick'");
    clickView = view;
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
    WithdrawSuccessActivity target = this.target;
    // target is null after the first unbind, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawWeChatName = null;
    target.tvWithDrawAmount = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
