/*
 * Binds LoginActivity's layout to six of its fields and forwards clicks on eight views to the
 * activity's onClick(View). Five clickable views are stored both in an activity field and in a
 * View field of this binding. The other three, with ids tv_jiguang_protocol, iv_login_password and
 * iv_login_verification, are bound for clicks only: no activity field is set for them, and this
 * binding's View fields are its only references to them. unbind clears the six activity fields and
 * all eight listeners, and can run once.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvLoginPrefixView;

  private View ivLoginModifyMobileView;

  private View tvLoginProtocolView;

  private View btLoginSubmitView;

  private View ivLoginFingerPrintView;

  private View jiguangProtocolView;

  private View loginPasswordView;

  private View loginVerificationView;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class throws
   * IllegalStateException with the quoted description.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_prefix, "field 'tvLoginPrefix' and method 'onClick'");
    target.tvLoginPrefix = Utils.castView(view, R.id.tv_login_prefix, "field 'tvLoginPrefix'", TextView.class);
    tvLoginPrefixView = view;
    // Debounced: clicks that arrive before the listener's posted re-enable runnable has run are
    // dropped, so one tap cannot trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etLoginMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_modify_mobile, "field 'ivLoginModifyMobile' and method 'onClick'");
    target.ivLoginModifyMobile = Utils.castView(view, R.id.iv_login_modify_mobile, "field 'ivLoginModifyMobile'", ImageView.class);
    ivLoginModifyMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_protocol, "field 'tvLoginProtocol' and method 'onClick'");
    target.tvLoginProtocol = Utils.castView(view, R.id.tv_login_protocol, "field 'tvLoginProtocol'", TextView.class);
    tvLoginProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_submit, "field 'btLoginSubmit' and method 'onClick'");
    target.btLoginSubmit = Utils.castView(view, R.id.bt_login_submit, "field 'btLoginSubmit'", Button.class);
    btLoginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fingerprint view is cast to ImageView, so any other class in the layout fails here.
    view = Utils.findRequiredView(source, R.id.iv_login_finger_print, "field 'ivLoginFingerPrint' and method 'onClick'");
    target.ivLoginFingerPrint = Utils.castView(view, R.id.iv_login_finger_print, "field 'ivLoginFingerPrint'", ImageView.class);
    ivLoginFingerPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because nothing is assigned to the activity. An absent
    // id still throws, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.tv_jiguang_protocol, "method 'onClick'");
    jiguangProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_password, "method 'onClick'");
    loginPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_verification, "method 'onClick'");
    loginVerificationView = view;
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
    // Reading target into a local and then nulling the field makes unbind one-shot: a repeat call
    // throws at the check.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six views with activity fields are nulled here. The three click-only views are
    // released below through this binding's own fields.
    target.tvLoginPrefix = null;
    target.etLoginMobile = null;
    target.ivLoginModifyMobile = null;
    target.tvLoginProtocol = null;
    target.btLoginSubmit = null;
    target.ivLoginFingerPrint = null;

    tvLoginPrefixView.setOnClickListener(null);
    tvLoginPrefixView = null;
    ivLoginModifyMobileView.setOnClickListener(null);
    ivLoginModifyMobileView = null;
    tvLoginProtocolView.setOnClickListener(null);
    tvLoginProtocolView = null;
    btLoginSubmitView.setOnClickListener(null);
    btLoginSubmitView = null;
    ivLoginFingerPrintView.setOnClickListener(null);
    ivLoginFingerPrintView = null;
    // The listeners capture target, so removing them keeps these views from holding on to the
    // activity.
    jiguangProtocolView.setOnClickListener(null);
    jiguangProtocolView = null;
    loginPasswordView.setOnClickListener(null);
    loginPasswordView = null;
    loginVerificationView.setOnClickListener(null);
    loginVerificationView = null;
  }
}
