/*
 * Wires a VerifyCodeActivity to its layout. The constructor finds the code input, the get-code
 * text, the verify button and the phone-number text in the given source view and stores them in
 * the activity's fields. It sends clicks on the get-code text and the verify button to the
 * activity's onClick. unbind reverses this once, clearing the fields and detaching both listeners;
 * a second call throws.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class VerifyCodeActivity_ViewBinding implements Unbinder {

  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private VerifyCodeActivity target;

  /**
   * Keeps the get-code view so unbind can still remove its click listener after the activity's
   * fields are cleared.
   */
  private View view2131297256;

  private View view2131296354;

  @UiThread
  public VerifyCodeActivity_ViewBinding(final VerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verify, "field 'etVerifyCode'", EditText.class);
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.tv_verify_getcode, "field 'tvVerifyGetCode' and method 'onClick'");
    target.tvVerifyGetCode = Utils.castView(view, R.id.tv_verify_getcode, "field 'tvVerifyGetCode'", TextView.class);
    view2131297256 = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_verify, "field 'btVerify' and method 'onClick'");
    target.btVerify = Utils.castView(view, R.id.bt_verify, "field 'btVerify'", AppCompatButton.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCodeActivity target = this.target;
    // Throwing here makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerifyCode = null;
    target.tvVerifyGetCode = null;
    target.btVerify = null;
    target.tvPhoneNumber = null;

    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
