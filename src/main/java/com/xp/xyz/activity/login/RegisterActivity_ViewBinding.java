/*
 * Binds the registration screen's views to fields on a RegisterActivity and sends clicks from five
 * views to its onViewClicked. The mobile, two password, code, and protocol checkbox views are
 * field-only. The get-code button, protocol text, submit button, and prefix label each get both a
 * field and a listener, and the back view gets a listener only. The five view fields keep the
 * clickable views until unbind detaches their listeners and clears all nine activity fields.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which relies on it to reject a second call.
   */
  private RegisterActivity target;

  /**
   * Each of these five fields holds a clicked view so its listener can be removed at unbind time.
   */
  private View view2131296362;

  private View view2131297350;

  private View view2131296370;

  private View view2131297344;

  private View view2131297317;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    // These five views get fields but no listener; a missing id or wrong type throws here with the
    // quoted field in the message.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editPsw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'editPsw'", EditText.class);
    target.editPsw2 = Utils.findRequiredViewAsType(source, R.id.edit_psw2, "field 'editPsw2'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view2131296362 = view;
    // All five listeners call the same onViewClicked, so the activity must tell the views apart by
    // id; the debouncing listener drops a repeat click arriving before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id tv_register_prefix is stored in the activity field tvPrefix, so the id and
    // field names differ here.
    view = Utils.findRequiredView(source, R.id.tv_register_prefix, "field 'tvPrefix' and method 'onViewClicked'");
    target.tvPrefix = Utils.castView(view, R.id.tv_register_prefix, "field 'tvPrefix'", TextView.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131297317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Single use: it clears the target before anything else, so a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine activity fields set by the constructor are nulled, including the four that also
    // have listeners.
    target.editMobile = null;
    target.editPsw = null;
    target.editPsw2 = null;
    target.editCode = null;
    target.cbProtocol = null;
    target.btnGetCode = null;
    target.tvProtocol = null;
    target.btnSubmit = null;
    target.tvPrefix = null;

    // Each listener is removed before its reference is dropped, since the view cannot be reached
    // afterwards.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
  }
}
