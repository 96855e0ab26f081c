/*
 * Binds the one-click login screen's views to fields on a LoginOneClickActivity and routes their
 * clicks to that activity. The constructor looks up each view by id from the source view, stores
 * it on the target, and attaches a click listener. Every listener forwards to the same
 * target.onClick, so the activity tells the eight clickable views apart by id. The view fields
 * keep the clicked views so that unbind can detach their listeners and drop every reference.
 */
package com.xp.xyz.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xp.xyz.R;

public class LoginOneClickActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: it is non-null from construction until the first unbind,
   * and unbind throws once it is null.
   */
  private LoginOneClickActivity target;

  /**
   * Each of the eight view fields holds one clickable view only so unbind can remove its listener
   * later.
   */
  private View view2131296353;

  private View view2131296552;

  private View view2131297234;

  private View view2131297250;

  private View view2131296553;

  private View view2131296549;

  private View view2131296550;

  private View view2131296606;

  @UiThread
  public LoginOneClickActivity_ViewBinding(LoginOneClickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view has another type, so a layout change shows up at bind time rather than as a
    // later null.
    target.etMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'etMobilePhone'", EditText.class);
    // The view is looked up once and then used twice: cast into the typed field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bt_submit_one_click_login, "field 'btSubmitOneClickLogin' and method 'onClick'");
    target.btSubmitOneClickLogin = Utils.castView(view, R.id.bt_submit_one_click_login, "field 'btSubmitOneClickLogin'", AppCompatButton.class);
    view2131296353 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, which keeps a double tap from starting the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "field 'ivLoginWechat' and method 'onClick'");
    target.ivLoginWechat = Utils.castView(view, R.id.iv_login_wechat, "field 'ivLoginWechat'", ImageView.class);
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prefix, "field 'tvPrefix' and method 'onClick'");
    target.tvPrefix = Utils.castView(view, R.id.tv_prefix, "field 'tvPrefix'", TextView.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_phone_number, "field 'ivModifyPhoneNumber' and method 'onClick'");
    target.ivModifyPhoneNumber = Utils.castView(view, R.id.iv_modify_phone_number, "field 'ivModifyPhoneNumber'", ImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_fingerprint, "field 'ivLoginFingerprint' and method 'onClick'");
    target.ivLoginFingerprint = Utils.castView(view, R.id.iv_login_fingerprint, "field 'ivLoginFingerprint'", ImageView.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The account-login and back views have no field on the activity, so this binding's own field
    // is the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.iv_login_account_login, "method 'onClick'");
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_back, "method 'onClick'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run at most once, on the UI thread, before the activity's views are discarded; a second
   * call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginOneClickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast instead of detaching listeners
    // from views that were already released.
    this.target = null;

    // Nulling the activity's fields stops it from holding views of a layout that is going away.
    target.etMobilePhone = null;
    target.btSubmitOneClickLogin = null;
    target.ivLoginWechat = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.tvPrefix = null;
    target.ivModifyPhoneNumber = null;
    target.ivLoginFingerprint = null;

    // Each listener is removed before its field is nulled, because once the field is null the view
    // can no longer be reached from here.
    view2131296353.setOnClickListener(null);
    view2131296353 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
  }
}
