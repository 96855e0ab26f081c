/*
 * Binds the withdraw form to WithdrawActivity. The constructor fills the account texts, currency
 * unit, amount input and tips, then binds the submit button both as a field and as a click source
 * that forwards to target.onClick. unbind nulls the six fields, then removes the submit listener
 * through the separately kept view, and it throws if called twice.
 */
package com.xp.xyz.activity.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Held here because target.btWithdrawSubmit is nulled before the listener is removed.
   */
  private View btWithdrawSubmitView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvWithdrawWechat = Utils.findRequiredViewAsType(source, 2131298130, "field 'tvWithdrawWechat'", TextView.class);
    target.tvWithdrawWechatName = Utils.findRequiredViewAsType(source, 2131298131, "field 'tvWithdrawWechatName'", TextView.class);
    target.tvMoneyUnit = Utils.findRequiredViewAsType(source, 2131297895, "field 'tvMoneyUnit'", TextView.class);
    target.etWithDrawTotal = Utils.findRequiredViewAsType(source, 2131296557, "field 'etWithDrawTotal'", EditText.class);
    target.tvWithdrawTips = Utils.findRequiredViewAsType(source, 2131298128, "field 'tvWithdrawTips'", TextView.class);
    // One lookup serves both the field and the listener, and castView then checks that the view is
    // an AppCompatButton.
    view = Utils.findRequiredView(source, 2131296402, "field 'btWithdrawSubmit' and method 'onClick'");
    target.btWithdrawSubmit = Utils.castView(view, 2131296402, "field 'btWithdrawSubmit'", AppCompatButton.class);
    btWithdrawSubmitView = view;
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
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawWechat = null;
    target.tvWithdrawWechatName = null;
    target.tvMoneyUnit = null;
    target.etWithDrawTotal = null;
    target.tvWithdrawTips = null;
    target.btWithdrawSubmit = null;

    // Detaching frees the activity captured by the anonymous listener.
    btWithdrawSubmitView.setOnClickListener(null);
    btWithdrawSubmitView = null;
  }
}
