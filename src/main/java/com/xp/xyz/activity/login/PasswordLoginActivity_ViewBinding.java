/*
 * Binds PasswordLoginActivity's layout to its twelve fields and sends clicks on seven of them to
 * the activity's onClick(View). Two LinearLayout containers, the logo, the phone field and the
 * password field are bound without listeners. The seven clickable views are also stored in this
 * binding's own View fields, so unbind can remove their listeners after nulling the activity's
 * fields. Calling unbind a second time throws.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private PasswordLoginActivity target;

  private View tvPasswordLoginPrefixView;

  private View ivPasswordLoginClearPhoneView;

  private View ivPasswordLoginPasswordToggleView;

  private View btPasswordLoginSubmitView;

  private View tvPasswordLoginProtocolView;

  private View tvPasswordJiguangProtocolView;

  private View tvPasswordLoginForgetPassView;

  /**
   * Must run on the main thread. Each lookup is required: a missing id or a view of another class
   * throws IllegalStateException whose message quotes the description string.
   */
  @UiThread
  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // Views bound with findRequiredViewAsType get no listener and no copy here, since unbind only
    // needs to null the activity's field.
    target.ivPasswordLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_password_login_logo, "field 'ivPasswordLoginLogo'", ImageView.class);
    target.llPasswordLoginMobile = Utils.findRequiredViewAsType(source, R.id.ll_password_login_mobile, "field 'llPasswordLoginMobile'", LinearLayout.class);
    // Clickable views take two steps: findRequiredView returns a plain View to keep and attach a
    // listener to, then castView produces the activity's typed field.
    view = Utils.findRequiredView(source, R.id.tv_password_login_prefix, "field 'tvPasswordLoginPrefix' and method 'onClick'");
    target.tvPasswordLoginPrefix = Utils.castView(view, R.id.tv_password_login_prefix, "field 'tvPasswordLoginPrefix'", TextView.class);
    tvPasswordLoginPrefixView = view;
    // The listener captures target and forwards every click to one onClick, so the activity tells
    // the sources apart by the view passed in. Clicks that arrive before the debouncer's posted
    // re-enable runs are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPasswordLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_password_login_phone, "field 'etPasswordLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_login_clear_phone, "field 'ivPasswordLoginClearPhone' and method 'onClick'");
    target.ivPasswordLoginClearPhone = Utils.castView(view, R.id.iv_password_login_clear_phone, "field 'ivPasswordLoginClearPhone'", ImageView.class);
    ivPasswordLoginClearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPasswordLoginPass = Utils.findRequiredViewAsType(source, R.id.ll_password_login_pass, "field 'llPasswordLoginPass'", LinearLayout.class);
    target.etPasswordLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_password_login_password, "field 'etPasswordLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_login_password_toggle, "field 'ivPasswordLoginPasswordToggle' and method 'onClick'");
    target.ivPasswordLoginPasswordToggle = Utils.castView(view, R.id.iv_password_login_password_toggle, "field 'ivPasswordLoginPasswordToggle'", ImageView.class);
    ivPasswordLoginPasswordToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_password_login_submit, "field 'btPasswordLoginSubmit' and method 'onClick'");
    // The submit view must be an AppCompatButton or a subclass, or castView throws.
    target.btPasswordLoginSubmit = Utils.castView(view, R.id.bt_password_login_submit, "field 'btPasswordLoginSubmit'", AppCompatButton.class);
    btPasswordLoginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login_protocol, "field 'tvPasswordLoginProtocol' and method 'onClick'");
    target.tvPasswordLoginProtocol = Utils.castView(view, R.id.tv_password_login_protocol, "field 'tvPasswordLoginProtocol'", TextView.class);
    tvPasswordLoginProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Uses its own id, tv_password_jiguang_protocol, separate from the tv_jiguang_protocol id
    // bound in the other login screens.
    view = Utils.findRequiredView(source, R.id.tv_password_jiguang_protocol, "field 'tvPasswordJiguangProtocol' and method 'onClick'");
    target.tvPasswordJiguangProtocol = Utils.castView(view, R.id.tv_password_jiguang_protocol, "field 'tvPasswordJiguangProtocol'", TextView.class);
    tvPasswordJiguangProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login_forget_pass, "field 'tvPasswordLoginForgetPass' and method 'onClick'");
    target.tvPasswordLoginForgetPass = Utils.castView(view, R.id.tv_password_login_forget_pass, "field 'tvPasswordLoginForgetPass'", TextView.class);
    tvPasswordLoginForgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a second call
    // fails fast at the check.
    PasswordLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve activity fields are nulled, including the five that have no listeners.
    target.ivPasswordLoginLogo = null;
    target.llPasswordLoginMobile = null;
    target.tvPasswordLoginPrefix = null;
    target.etPasswordLoginPhone = null;
    target.ivPasswordLoginClearPhone = null;
    target.llPasswordLoginPass = null;
    target.etPasswordLoginPassword = null;
    target.ivPasswordLoginPasswordToggle = null;
    target.btPasswordLoginSubmit = null;
    target.tvPasswordLoginProtocol = null;
    target.tvPasswordJiguangProtocol = null;
    target.tvPasswordLoginForgetPass = null;

    // Each clickable view loses its listener, and with it the captured activity reference, before
    // this binding drops its own reference to the view.
    tvPasswordLoginPrefixView.setOnClickListener(null);
    tvPasswordLoginPrefixView = null;
    ivPasswordLoginClearPhoneView.setOnClickListener(null);
    ivPasswordLoginClearPhoneView = null;
    ivPasswordLoginPasswordToggleView.setOnClickListener(null);
    ivPasswordLoginPasswordToggleView = null;
    btPasswordLoginSubmitView.setOnClickListener(null);
    btPasswordLoginSubmitView = null;
    tvPasswordLoginProtocolView.setOnClickListener(null);
    tvPasswordLoginProtocolView = null;
    tvPasswordJiguangProtocolView.setOnClickListener(null);
    tvPasswordJiguangProtocolView = null;
    tvPasswordLoginForgetPassView.setOnClickListener(null);
    tvPasswordLoginForgetPassView = null;
  }
}
